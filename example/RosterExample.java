/*
 * Writes a three-person roster workbook to the path given as the first argument.
 */
import felica.makeExl;

public class RosterExample {
	public static void main(String[] args) throws Exception {
		String[] id = {"A001", "A002", "A003"};
		String[] names = {"山田太郎", "鈴木花子", "佐藤次郎"};
		makeExl.makeBook("2026年12月10日", "林業会館", "森林協会", "森林計画研修", id, names, args[0]);
	}
}
