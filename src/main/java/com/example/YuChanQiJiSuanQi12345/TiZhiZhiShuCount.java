/*
 * Shows body mass index from height in cm and weight in kg, with a weight class.
 */
package com.example.YuChanQiJiSuanQi12345;

public class TiZhiZhiShuCount extends PublicCount {

	public TiZhiZhiShuCount() {
		super("身高(厘米)", "体重(公斤)");
	}

	@Override
	protected String Count(double height, double weight) {
		double bmi = BMI(height, weight);
		String level;
		// The bands are half-open on the rounded value, so exactly 24.0 counts as overweight and
		// 23.9 as normal.
		if (bmi < 18.5) {
			level = "偏瘦";
		} else if (bmi < 24) {
			level = "正常";
		} else if (bmi < 28) {
			level = "超重";
		} else {
			level = "肥胖";
		}
		return "体质指数：" + bmi + "（" + level + "）";
	}
}
