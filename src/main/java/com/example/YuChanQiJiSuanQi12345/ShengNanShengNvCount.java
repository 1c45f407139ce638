/*
 * Predicts boy or girl from the mother's nominal age and the conception month, using the parity
 * rule in Count.
 */
package com.example.YuChanQiJiSuanQi12345;

public class ShengNanShengNvCount extends PublicCount {

	public ShengNanShengNvCount() {
		super("受孕时母亲的虚岁", "受孕月份(1-12)");
	}

	/* 49 - 虚岁 + 受孕月份 + 19，单数为男孩，双数为女孩 */
	@Override
	protected String Count(double age, double month) {
		if (month > 12) {
			return null;
		}
		// The casts drop any fractions. For example, age 26 and month 3 give 49 - 26 + 3 + 19 =
		// 45, which is odd, so boy.
		return (49 - (int) age + (int) month + 19) % 2 != 0 ? "男孩" : "女孩";
	}
}
