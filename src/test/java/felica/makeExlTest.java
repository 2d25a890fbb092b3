/*
 * Builds roster workbooks with makeExl.makeBook in a temporary folder, reads the first sheet back
 * with HSSF and checks cells at fixed positions. Each test goes through makeAndRead with parallel
 * id and name arrays, then inspects the returned sheet. The last test expects makeBook to pass on
 * FileNotFoundException when the target folder is missing.
 */
package felica;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class makeExlTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call creates roster.xls in the per-test folder, so a second call in the same test would
	 * fail because newFile rejects an existing name.
	 */
	private Sheet makeAndRead(String[] id, String[] names) throws IOException {
		File file = folder.newFile("roster.xls");
		makeExl.makeBook("2026年12月10日", "林業会館", "森林協会", "森林計画研修", id, names, file.getPath());
		FileInputStream in = new FileInputStream(file);
		try {
			return new HSSFWorkbook(in).getSheetAt(0);
		} finally {
			in.close();
		}
	}

	/**
	 * Columns 0, 1 and 3 hold the sequence number (read as a double and cast), the id and the
	 * name.
	 */
	private void assertParticipant(Row row, int num, String id, String name) {
		assertEquals(num, (int)row.getCell(0).getNumericCellValue());
		assertEquals(id, row.getCell(1).getStringCellValue());
		assertEquals(name, row.getCell(3).getStringCellValue());
	}

	@Test
	public void severalParticipants() throws IOException {
		Sheet sh = makeAndRead(new String[]{"A001", "A002", "A003"}, new String[]{"山田太郎", "鈴木花子", "佐藤次郎"});
		assertEquals("参加者名簿", sh.getSheetName());
		assertEquals("森林分野CPDプログラム参加者名簿", sh.getRow(0).getCell(0).getStringCellValue());
		assertEquals("2026年12月10日", sh.getRow(4).getCell(7).getStringCellValue());
		assertEquals("林業会館", sh.getRow(5).getCell(7).getStringCellValue());
		assertEquals("森林計画研修", sh.getRow(6).getCell(0).getStringCellValue());
		assertEquals("森林協会", sh.getRow(7).getCell(7).getStringCellValue());
		assertParticipant(sh.getRow(10), 1, "A001", "山田太郎");
		assertParticipant(sh.getRow(11), 2, "A002", "鈴木花子");
		assertParticipant(sh.getRow(12), 3, "A003", "佐藤次郎");
		// The last participant row, here row 12, is expected to carry a medium bottom border.
		assertEquals(CellStyle.BORDER_MEDIUM, sh.getRow(12).getCell(1).getCellStyle().getBorderBottom());
		assertEquals("メモ欄", sh.getRow(15).getCell(0).getStringCellValue());
	}

	@Test
	public void oneParticipant() throws IOException {
		Sheet sh = makeAndRead(new String[]{"B001"}, new String[]{"田中一郎"});
		assertParticipant(sh.getRow(10), 1, "B001", "田中一郎");
		assertEquals(CellStyle.BORDER_MEDIUM, sh.getRow(10).getCell(1).getCellStyle().getBorderBottom());
	}

	@Test(expected = FileNotFoundException.class)
	public void missingFolder() throws IOException {
		// The subfolder none is never created, so opening the output file fails.
		String fileName = new File(folder.getRoot(), "none/roster.xls").getPath();
		makeExl.makeBook("d", "p", "n", "t", new String[]{"C001"}, new String[]{"名前"}, fileName);
	}
}
