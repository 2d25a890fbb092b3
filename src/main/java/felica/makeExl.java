/*
 * Builds a one-sheet binary .xls workbook with Apache POI and saves it to a file. The sheet is a
 * roster form: a large merged heading, a block of date, place, title and host fields, a bordered
 * table with one row per entry of the id and names arrays, and a blank bordered memo box.
 * Everything happens in one static call. The table's running index decides where the memo rows
 * start. Every merged region and bordered row lies within columns 0 to 8.
 */
package felica;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Holds only the static builder and keeps no state between calls.
 */
public class makeExl {
	/**
	 * Writes the workbook to fileName and replaces any existing file, since the stream is opened
	 * without append; file and write errors propagate as the declared exceptions. id must hold at
	 * least one entry, and names at least as many as id, because names is read at the same
	 * indexes. date, place, name and title are written as plain text cells.
	 */
	public static void makeBook(String date, String place, String name, String title, String[] id, String[] names, String fileName)throws FileNotFoundException, IOException{
		// HSSFWorkbook yields the binary .xls format, which is what wb.write emits at the end.
		Workbook wb = new HSSFWorkbook();

		// This is the only sheet; every row below is created on it by zero-based row index.
		Sheet sh = wb.createSheet("参加者名簿");
		{
			Row row1 = sh.createRow(0);
			{
				Cell cell_title = row1.createCell(0);
				cell_title.setCellValue("森林分野CPDプログラム参加者名簿");
				Font font_title = wb.createFont();
				font_title.setFontHeightInPoints((short)20);
				CellStyle style_title = wb.createCellStyle();
				style_title.setFont(font_title);
				style_title.setAlignment(CellStyle.ALIGN_CENTER);
				style_title.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
				cell_title.setCellStyle(style_title);
				// The heading covers rows 0 to 2 across columns 0 to 8, so the centered 20-point
				// text sits in a three-row, nine-column block; the next content starts at row 4,
				// leaving row 3 empty.
				sh.addMergedRegion(new CellRangeAddress(0,2,0,8));
			}
			Row row5 = sh.createRow(4);
			Cell cell_day = row5.createCell(6);
			cell_day.setCellValue("日時");
			// style_center and style_right are reused by the place row below, so the labels in
			// column 6 are centered and the values in columns 7 to 8 are right-aligned in both
			// rows.
			CellStyle style_center = wb.createCellStyle();
			style_center.setAlignment(CellStyle.ALIGN_CENTER);
			cell_day.setCellStyle(style_center);
			Cell cell_date = row5.createCell(7);
			cell_date.setCellValue(date);
			CellStyle style_right = wb.createCellStyle();
			style_right.setAlignment(CellStyle.ALIGN_RIGHT);
			cell_date.setCellStyle(style_right);
			// The date value is merged over columns 7 and 8, so it gets two columns of width.
			sh.addMergedRegion(new CellRangeAddress(4,4,7,8));
			Row row6 = sh.createRow(5);
			{
				Cell cell_program = row6.createCell(0);
				cell_program.setCellValue("プログラム名");
			}
			{
				Cell cell_locale = row6.createCell(6);
				cell_locale.setCellValue("場所");
				cell_locale.setCellStyle(style_center);
			}
			{
				Cell cell_place = row6.createCell(7);
				cell_place.setCellValue(place);
				cell_place.setCellStyle(style_right);
				sh.addMergedRegion(new CellRangeAddress(5, 5, 7, 8));
			}
			Row row7 = sh.createRow(6);
			{
				Cell cell_program_name = row7.createCell(0);
				cell_program_name.setCellValue(title);
				Font font_program_name = wb.createFont();
				font_program_name.setFontHeightInPoints((short)14);
				CellStyle style_program_name = wb.createCellStyle();
				style_program_name.setFont(font_program_name);
				style_program_name.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
				cell_program_name.setCellStyle(style_program_name);
				// The title spans rows 6 and 7 and columns 0 to 5, so row 7 below only adds cells
				// in columns 6 to 8, beside the merged title rather than inside it.
				sh.addMergedRegion(new CellRangeAddress(6,7,0,5));
			}
			Row row8 = sh.createRow(7);
			Cell cell_host = row8.createCell(6);
			cell_host.setCellValue("主催");
			CellStyle style_host = wb.createCellStyle();
			style_host.setAlignment(CellStyle.ALIGN_CENTER);
			// The thin bottom border underlines the host label and its value as one line.
			style_host.setBorderBottom(CellStyle.BORDER_THIN);
			cell_host.setCellStyle(style_host);
			{
				Cell cell_host_name = row8.createCell(7);
				// Column 8 gets a styled cell even though it holds no value, because a merged
				// area's border is drawn from its underlying cells; without it the underline would
				// stop at column 7.
				Cell cell_host_name_right = row8.createCell(8);
				cell_host_name.setCellValue(name);
				cell_host_name.setCellStyle(style_host);
				cell_host_name_right.setCellStyle(style_host);
				sh.addMergedRegion(new CellRangeAddress(7,7,7,8));
			}
		}
		// Row 9 is the table header: number in column 0, id in 1 to 2, name in 3 to 5, remarks in
		// 6 to 8. Medium borders on the top, the bottom and the outer left and right edges frame
		// the table, while thin right borders separate the inner columns.
		Row row10 = sh.createRow(9);
		{
			{
				Cell cell_num = row10.createCell(0);
				cell_num.setCellValue("受付番号");
				CellStyle style_num = wb.createCellStyle();
				style_num.setAlignment(CellStyle.ALIGN_CENTER);
				style_num.setBorderTop(CellStyle.BORDER_MEDIUM);
				style_num.setBorderRight(CellStyle.BORDER_THIN);
				style_num.setBorderBottom(CellStyle.BORDER_MEDIUM);
				style_num.setBorderLeft(CellStyle.BORDER_MEDIUM);
				cell_num.setCellStyle(style_num);
			}
			Cell cell_id = row10.createCell(1);
			Cell cell_id_right = row10.createCell(2);
			cell_id.setCellValue("会員番号");
			CellStyle style_id = wb.createCellStyle();
			style_id.setAlignment(CellStyle.ALIGN_CENTER);
			style_id.setBorderTop(CellStyle.BORDER_MEDIUM);
			style_id.setBorderRight(CellStyle.BORDER_THIN);
			style_id.setBorderBottom(CellStyle.BORDER_MEDIUM);
			cell_id.setCellStyle(style_id);
			// style_id is shared by the id and name header blocks; each underlying cell of a
			// merged block gets it, so the medium top and bottom edges span the whole block.
			cell_id_right.setCellStyle(style_id);
			sh.addMergedRegion(new CellRangeAddress(9,9,1,2));
			{
				Cell cell_name = row10.createCell(3);
				Cell cell_name_mid = row10.createCell(4);
				Cell cell_name_right = row10.createCell(5);
				cell_name.setCellValue("氏名");
				cell_name.setCellStyle(style_id);
				cell_name_mid.setCellStyle(style_id);
				cell_name_right.setCellStyle(style_id);
				sh.addMergedRegion(new CellRangeAddress(9,9,3,5));
			}
			{
				Cell cell_other = row10.createCell(6);
				Cell cell_other_mid = row10.createCell(7);
				Cell cell_other_right = row10.createCell(8);
				cell_other.setCellValue("備考");
				CellStyle style_other = wb.createCellStyle();
				style_other.setAlignment(CellStyle.ALIGN_CENTER);
				style_other.setBorderTop(CellStyle.BORDER_MEDIUM);
				style_other.setBorderRight(CellStyle.BORDER_MEDIUM);
				style_other.setBorderBottom(CellStyle.BORDER_MEDIUM);
				cell_other.setCellStyle(style_other);
				cell_other_mid.setCellStyle(style_other);
				cell_other_right.setCellStyle(style_other);
				sh.addMergedRegion(new CellRangeAddress(9,9,6,8));
			}
		}
		// These three body styles are created once and shared by every data row, so the workbook's
		// style count does not grow with the number of participants. They draw thin bottom
		// borders, with a medium left edge on column 0 and a medium right edge on the remarks
		// block to continue the frame.
		CellStyle style_num_body = wb.createCellStyle();
		style_num_body.setAlignment(CellStyle.ALIGN_CENTER);
		style_num_body.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		style_num_body.setBorderRight(CellStyle.BORDER_THIN);
		style_num_body.setBorderBottom(CellStyle.BORDER_THIN);
		style_num_body.setBorderLeft(CellStyle.BORDER_MEDIUM);
		CellStyle style_id_body = wb.createCellStyle();
		style_id_body.setAlignment(CellStyle.ALIGN_CENTER);
		style_id_body.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		style_id_body.setBorderRight(CellStyle.BORDER_THIN);
		style_id_body.setBorderBottom(CellStyle.BORDER_THIN);
		CellStyle style_other_body = wb.createCellStyle();
		style_other_body.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		style_other_body.setBorderRight(CellStyle.BORDER_MEDIUM);
		style_other_body.setBorderBottom(CellStyle.BORDER_THIN);
		// index is shared by the table loop and the memo section. After the table it is id.length
		// - 2 for several entries and 0 for one entry, and the memo rows are placed from it.
		int index = 0;
		// Row 10 is always the first data row and gets body styles before the branch. The branch
		// then fills in its values and, with a single entry, restyles it as the bottom row. Every
		// data row is twice the default height.
		Row row11 = sh.createRow(10);
		row11.setHeightInPoints(2 * sh.getDefaultRowHeightInPoints());
		{
			Cell cell_num_1 = row11.createCell(0);
			cell_num_1.setCellStyle(style_num_body);
			Cell cell_id_1 = row11.createCell(1);
			Cell cell_id_1_right = row11.createCell(2);
			cell_id_1.setCellStyle(style_id_body);
			cell_id_1_right.setCellStyle(style_id_body);
			sh.addMergedRegion(new CellRangeAddress(10, 10, 1, 2));
			Cell cell_name_1 = row11.createCell(3);
			Cell cell_name_1_mid = row11.createCell(4);
			Cell cell_name_1_right = row11.createCell(5);
			cell_name_1.setCellStyle(style_id_body);
			cell_name_1_mid.setCellStyle(style_id_body);
			cell_name_1_right.setCellStyle(style_id_body);
			sh.addMergedRegion(new CellRangeAddress(10, 10, 3, 5));
			Cell cell_other_1 = row11.createCell(6);
			Cell cell_other_1_mid = row11.createCell(7);
			Cell cell_other_1_right = row11.createCell(8);
			cell_other_1.setCellValue("");
			cell_other_1.setCellStyle(style_other_body);
			cell_other_1_mid.setCellStyle(style_other_body);
			cell_other_1_right.setCellStyle(style_other_body);
			sh.addMergedRegion(new CellRangeAddress(10, 10, 6, 8));
/*			More than one people*/
			if(1 != id.length){
				cell_num_1.setCellValue(1);
				cell_id_1.setCellValue(id[0]);
				cell_name_1.setCellValue(names[0]);
				// The loop writes only the middle rows. It runs id.length - 2 times, placing
				// entries 1 to id.length - 2 from row 11, because entry 0 is already in row 10 and
				// the last entry needs the bottom-border styles. For id.length 2 it does not run
				// and index stays 0.
				for(index = 0; index < id.length - 2; index++){
					{
						Row row_body = sh.createRow(index + 11);
						row_body.setHeightInPoints(2 * sh.getDefaultRowHeightInPoints());
						Cell cell_num_body = row_body.createCell(0);
						// Shown numbers are 1-based, so array entry index+1 is numbered index+2.
						cell_num_body.setCellValue(index+2);
						cell_num_body.setCellStyle(style_num_body);
						Cell cell_id_body = row_body.createCell(1);
						Cell cell_id_body_right = row_body.createCell(2);
						cell_id_body.setCellValue(id[index+1]);
						cell_id_body.setCellStyle(style_id_body);
						cell_id_body_right.setCellStyle(style_id_body);
						sh.addMergedRegion(new CellRangeAddress(index + 11, index + 11, 1, 2));
						Cell cell_name_body = row_body.createCell(3);
						Cell cell_name_body_mid = row_body.createCell(4);
						Cell cell_name_body_right = row_body.createCell(5);
						cell_name_body.setCellValue(names[index+1]);
						cell_name_body.setCellStyle(style_id_body);
						cell_name_body_mid.setCellStyle(style_id_body);
						cell_name_body_right.setCellStyle(style_id_body);
						sh.addMergedRegion(new CellRangeAddress(index + 11, index + 11, 3, 5));
						Cell cell_other_body = row_body.createCell(6);
						Cell cell_other_body_mid = row_body.createCell(7);
						Cell cell_other_body_right = row_body.createCell(8);
						cell_other_body.setCellStyle(style_other_body);
						cell_other_body_mid.setCellStyle(style_other_body);
						cell_other_body_right.setCellStyle(style_other_body);
						sh.addMergedRegion(new CellRangeAddress(index + 11, index + 11, 6, 8));
					}
				}
				{
					// On exit index equals id.length - 2, so this row lands at row id.length + 9
					// and shows the last entry. With id.length 3, rows 10, 11 and 12 hold entries
					// 0, 1 and 2, numbered 1 to 3.
					Row row_bottom = sh.createRow(index + 11);
					row_bottom.setHeightInPoints(2 * sh.getDefaultRowHeightInPoints());
					Cell cell_num_bottom = row_bottom.createCell(0);
					cell_num_bottom.setCellValue(index + 2);
					// The bottom row gets its own styles with medium bottom edges to close the
					// frame; they are created once per call, as there is only one bottom row.
					CellStyle style_num_bottom = wb.createCellStyle();
					style_num_bottom.setAlignment(CellStyle.ALIGN_CENTER);
					style_num_bottom.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
					style_num_bottom.setBorderRight(CellStyle.BORDER_THIN);
					style_num_bottom.setBorderBottom(CellStyle.BORDER_MEDIUM);
					style_num_bottom.setBorderLeft(CellStyle.BORDER_MEDIUM);
					cell_num_bottom.setCellStyle(style_num_bottom);
					Cell cell_id_bottom = row_bottom.createCell(1);
					Cell cell_id_bottom_right = row_bottom.createCell(2);
					CellStyle style_id_bottom = wb.createCellStyle();
					style_id_bottom.setAlignment(CellStyle.ALIGN_CENTER);
					style_id_bottom.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
					style_id_bottom.setBorderRight(CellStyle.BORDER_THIN);
					style_id_bottom.setBorderBottom(CellStyle.BORDER_MEDIUM);
					cell_id_bottom.setCellValue(id[index+1]);
					cell_id_bottom.setCellStyle(style_id_bottom);
					cell_id_bottom_right.setCellStyle(style_id_bottom);
					sh.addMergedRegion(new CellRangeAddress(index + 11, index + 11, 1, 2));
					Cell cell_name_bottom = row_bottom.createCell(3);
					Cell cell_name_bottom_mid = row_bottom.createCell(4);
					Cell cell_name_bottom_right = row_bottom.createCell(5);
					cell_name_bottom.setCellValue(names[index+1]);
					cell_name_bottom.setCellStyle(style_id_bottom);
					cell_name_bottom_mid.setCellStyle(style_id_bottom);
					cell_name_bottom_right.setCellStyle(style_id_bottom);
					sh.addMergedRegion(new CellRangeAddress(index + 11, index + 11, 3, 5));
					Cell cell_other_bottom = row_bottom.createCell(6);
					Cell cell_other_bottom_mid = row_bottom.createCell(7);
					Cell cell_other_bottom_right = row_bottom.createCell(8);
					cell_other_bottom.setCellValue("");
					CellStyle style_other_bottom = wb.createCellStyle();
					style_other_bottom.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
					style_other_bottom.setBorderRight(CellStyle.BORDER_MEDIUM);
					style_other_bottom.setBorderBottom(CellStyle.BORDER_MEDIUM);
					cell_other_bottom.setCellStyle(style_other_bottom);
					cell_other_bottom_mid.setCellStyle(style_other_bottom);
					cell_other_bottom_right.setCellStyle(style_other_bottom);
					sh.addMergedRegion(new CellRangeAddress(index + 11, index + 11, 6, 8));
				}
			}else{
/*				only one person*/
				{
					// With exactly one entry, row 10 is both first and last row, so its cells are
					// restyled in place with medium bottom edges instead of adding a separate
					// bottom row; index stays 0.
					cell_num_1.setCellValue(1);
					cell_id_1.setCellValue(id[0]);
					cell_name_1.setCellValue(names[0]);
					CellStyle style_num_bottom = wb.createCellStyle();
					style_num_bottom.setAlignment(CellStyle.ALIGN_CENTER);
					style_num_bottom.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
					style_num_bottom.setBorderRight(CellStyle.BORDER_THIN);
					style_num_bottom.setBorderBottom(CellStyle.BORDER_MEDIUM);
					style_num_bottom.setBorderLeft(CellStyle.BORDER_MEDIUM);
					cell_num_1.setCellStyle(style_num_bottom);
					CellStyle style_id_bottom = wb.createCellStyle();
					style_id_bottom.setAlignment(CellStyle.ALIGN_CENTER);
					style_id_bottom.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
					style_id_bottom.setBorderRight(CellStyle.BORDER_THIN);
					style_id_bottom.setBorderBottom(CellStyle.BORDER_MEDIUM);
					cell_id_1.setCellStyle(style_id_bottom);
					cell_id_1_right.setCellStyle(style_id_bottom);
					cell_name_1.setCellStyle(style_id_bottom);
					cell_name_1_mid.setCellStyle(style_id_bottom);
					cell_name_1_right.setCellStyle(style_id_bottom);
					CellStyle style_other_bottom = wb.createCellStyle();
					style_other_bottom.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
					style_other_bottom.setBorderRight(CellStyle.BORDER_MEDIUM);
					style_other_bottom.setBorderBottom(CellStyle.BORDER_MEDIUM);
					cell_other_1.setCellStyle(style_other_bottom);
					cell_other_1_mid.setCellStyle(style_other_bottom);
					cell_other_1_right.setCellStyle(style_other_bottom);
				}
			}
		}
		{
			// The memo label goes at row index + 14. With id.length 3 that is row 15, three rows
			// below the table's last row 12. With one entry it is row 14, four rows below row 10.
			Row row_memo = sh.createRow(index + 14);
			Cell cell_memo = row_memo.createCell(0);
			cell_memo.setCellValue("メモ欄");
			// style_memo is applied only to the box cells below, not to this label cell, so the
			// label stays unbordered above the box.
			CellStyle style_memo = wb.createCellStyle();
			style_memo.setVerticalAlignment(CellStyle.VERTICAL_TOP);
			style_memo.setBorderTop(CellStyle.BORDER_THIN);
			style_memo.setBorderRight(CellStyle.BORDER_THIN);
			style_memo.setBorderBottom(CellStyle.BORDER_THIN);
			style_memo.setBorderLeft(CellStyle.BORDER_THIN);
			// last_pos is fixed before the loop reuses index as its row counter. The box covers
			// rows index+15 to index+26, twelve rows, merged across columns 0 to 8 into one
			// top-aligned area.
			int last_pos = index + 26;
			sh.addMergedRegion(new CellRangeAddress(index + 15, last_pos, 0, 8));
			// Every cell in the twelve rows and nine columns gets the thin-bordered style, so the
			// merged box shows a full outline. The loop leaves index one past last_pos, and it is
			// not read afterwards.
			for(index+=15; index <= last_pos; index++){
				Row row_memo_box = sh.createRow(index);
				Cell cell_memo_1 = row_memo_box.createCell(0);
				Cell cell_memo_2 = row_memo_box.createCell(1);
				Cell cell_memo_3 = row_memo_box.createCell(2);
				Cell cell_memo_4 = row_memo_box.createCell(3);
				Cell cell_memo_5 = row_memo_box.createCell(4);
				Cell cell_memo_6 = row_memo_box.createCell(5);
				Cell cell_memo_7 = row_memo_box.createCell(6);
				Cell cell_memo_8 = row_memo_box.createCell(7);
				Cell cell_memo_9 = row_memo_box.createCell(8);
				cell_memo_1.setCellStyle(style_memo);
				cell_memo_2.setCellStyle(style_memo);
				cell_memo_3.setCellStyle(style_memo);
				cell_memo_4.setCellStyle(style_memo);
				cell_memo_5.setCellStyle(style_memo);
				cell_memo_6.setCellStyle(style_memo);
				cell_memo_7.setCellStyle(style_memo);
				cell_memo_8.setCellStyle(style_memo);
				cell_memo_9.setCellStyle(style_memo);
			}
		}

		// This is the method's only I/O; the stream is closed after a successful write.
		FileOutputStream out = new FileOutputStream(fileName);
		wb.write(out);
		out.close();
	}
}
