/* Replacement for the author's android.Wei utility library (not served by any registry): only the members this app calls. */
package android.Wei;

public class StringOper {

	/* 转为整数，空或非数字时为0 */
	public static int ToInt(String text) {
		return (int) ToDouble(text);
	}

	/* 转为小数，空或非数字时为0 */
	public static double ToDouble(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
