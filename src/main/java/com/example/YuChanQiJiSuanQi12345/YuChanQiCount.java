/*
 * Computes a due date from the last period's first day, typed as a yyyyMMdd number, and the cycle
 * length in days.
 */
package com.example.YuChanQiJiSuanQi12345;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class YuChanQiCount extends PublicCount {

	public YuChanQiCount() {
		super("末次月经第一天(如20160101)", "月经周期(天)");
	}

	/* 预产期 = 末次月经第一天 + 280天 + (月经周期 - 28)天 */
	@Override
	protected String Count(double date, double cycle) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// Strict parsing rejects impossible dates such as 20161332 (month 13) instead of rolling
		// them over, and Count then returns null.
		format.setLenient(false);
		Calendar c = Calendar.getInstance();
		try {
			// The double is cut to a long so that it prints as 20160101. String.valueOf on the
			// double itself would give 2.0160101E7.
			c.setTime(format.parse(String.valueOf((long) date)));
		} catch (ParseException e) {
			return null;
		}
		// For example, 2016-01-01 with a 30-day cycle adds 280 + 30 - 28 = 282 days, which gives
		// 2016年10月9日.
		c.add(Calendar.DAY_OF_MONTH, 280 + (int) cycle - 28);
		return "预产期："
				+ new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(c.getTime());
	}
}
