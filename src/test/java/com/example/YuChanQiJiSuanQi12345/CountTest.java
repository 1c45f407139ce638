/*
 * Robolectric tests that drive each calculator from the main list through its two fields and its
 * button, then read the result text. Other tests call Count directly at band edges. count loads
 * the started component's class by name, so one helper serves every PublicCount screen the list
 * opens.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CountTest {

	/* 从主界面的第row行进入计算器，输入两个数并计算 */
	private static String count(int row, String a, String b) throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.getListView().performItemClick(null, row, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// asSubclass throws ClassCastException if the row opens a screen that is not a
		// PublicCount.
		PublicCount screen = Robolectric.buildActivity(Class.forName(intent.getComponent()
				.getClassName()).asSubclass(PublicCount.class), intent).setup().get();
		((EditText) screen.findViewById(R.id.EditText01)).setText(a);
		((EditText) screen.findViewById(R.id.EditText02)).setText(b);
		screen.findViewById(R.id.Button01).performClick();
		// Gives "" when no result was produced, because the click then sets null text.
		return ((TextView) screen.findViewById(R.id.TextView01)).getText().toString();
	}

	@Test
	public void dueDate() throws Exception {
		// 2016-01-01 plus 280 + (30 - 28) = 282 days is 2016-10-09.
		assertEquals("预产期：2016年10月9日", count(0, "20160101", "30"));
	}

	@Test
	public void boyOrGirl() throws Exception {
		// 49 - 26 + 3 + 19 = 45, which is odd.
		assertEquals("男孩", count(1, "26", "3"));
	}

	@Test
	public void pregnancyWeight() throws Exception {
		// 50 / 1.6² = 19.53, rounded to 19.5, which is in the 18.5-25 band.
		assertEquals("孕前体质指数：19.5\n孕期建议增重：11.5-16公斤", count(2, "160", "50"));
	}

	@Test
	public void bmi() throws Exception {
		// 65 / 1.7² = 22.49, rounded to 22.5, which is in the normal band.
		assertEquals("体质指数：22.5（正常）", count(4, "170", "65"));
	}

	@Test
	public void emptyOrUnreadableFieldPromptsAndShowsNoResult() throws Exception {
		// The empty height never reaches Count, so the toast names both hints of the BMI screen.
		assertEquals("", count(4, "", "65"));
		assertEquals("请正确输入身高(厘米)和体重(公斤)", ShadowToast.getTextOfLatestToast());
		// Month 13 fails strict date parsing.
		assertEquals("", count(0, "20161332", "28"));
		// Month 13 passes the positive check but is rejected by Count.
		assertEquals("", count(1, "26", "13"));
	}

	@Test
	public void tableBoundaries() {
		// Calls Count directly, bypassing the positive-input check: 49 - 25 + 3 + 19 = 46, which
		// is even.
		assertEquals("女孩", new ShengNanShengNvCount().Count(25, 3));
		// A height of 100 cm makes the BMI equal the weight, so each weight sits exactly on a band
		// edge.
		assertEquals("体质指数：24.0（超重）", new TiZhiZhiShuCount().Count(100, 24));
		assertEquals("体质指数：23.9（正常）", new TiZhiZhiShuCount().Count(100, 23.9));
		assertTrue(new YunFuTiZhongCount().Count(100, 18.5).endsWith("11.5-16公斤"));
		assertTrue(new YunFuTiZhongCount().Count(100, 18.4).endsWith("12.5-18公斤"));
		assertTrue(new YunFuTiZhongCount().Count(100, 30).endsWith("5-9公斤"));
	}
}
