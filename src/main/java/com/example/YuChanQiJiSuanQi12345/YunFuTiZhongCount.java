/*
 * Recommends total pregnancy weight gain from the pre-pregnancy BMI.
 */
package com.example.YuChanQiJiSuanQi12345;

public class YunFuTiZhongCount extends PublicCount {

	public YunFuTiZhongCount() {
		super("身高(厘米)", "孕前体重(公斤)");
	}

	/* 按孕前体质指数给出整个孕期的建议增重 */
	@Override
	protected String Count(double height, double weight) {
		double bmi = BMI(height, weight);
		String gain;
		// The bands are half-open on the rounded BMI, so 18.5 falls in 11.5-16 and 30 falls in
		// 5-9. For example, 160 cm and 50 kg give 19.5.
		if (bmi < 18.5) {
			gain = "12.5-18";
		} else if (bmi < 25) {
			gain = "11.5-16";
		} else if (bmi < 30) {
			gain = "7-11.5";
		} else {
			gain = "5-9";
		}
		return "孕前体质指数：" + bmi + "\n孕期建议增重：" + gain + "公斤";
	}
}
