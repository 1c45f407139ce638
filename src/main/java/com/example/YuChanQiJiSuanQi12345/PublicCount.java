/*
 * Base for the calculator screens, which share one layout of two number fields, a button and a
 * result line. A subclass passes its two field hints up and implements Count. On each click both
 * fields are parsed to doubles, and Count runs only when both are positive. A null result, or
 * skipping Count, shows a toast naming both hints and empties the result line.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.MessageOper;
import android.Wei.StringOper;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/* 四个计算器共用的界面：两个输入框、计算按钮和结果 */
public abstract class PublicCount extends Activity {

	/**
	 * Used as a field hint and also joined into the error toast text.
	 */
	private final String Hint1;
	private final String Hint2;

	/**
	 * Android creates activities through a no-argument constructor, so each subclass passes its
	 * fixed hints from its own no-argument constructor.
	 */
	public PublicCount(String Hint1, String Hint2) {
		this.Hint1 = Hint1;
		this.Hint2 = Hint2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.count);
		final EditText EditText01 = findViewById(R.id.EditText01);
		final EditText EditText02 = findViewById(R.id.EditText02);
		final TextView TextView01 = findViewById(R.id.TextView01);
		EditText01.setHint(Hint1);
		EditText02.setHint(Hint2);
		findViewById(R.id.Button01).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				double a = StringOper.ToDouble(EditText01.getText().toString());
				double b = StringOper.ToDouble(EditText02.getText().toString());
				// Count never receives a zero or negative argument, so subclasses may divide by
				// either value.
				String result = a > 0 && b > 0 ? Count(a, b) : null;
				if (result == null) {
					MessageOper.LocatableMessage(PublicCount.this, "请正确输入"
							+ Hint1 + "和" + Hint2, 0, 200, 1);
				}
				// Runs on failure too, so setting null clears the text left by an earlier
				// successful click instead of leaving it shown.
				TextView01.setText(result);
			}
		});
	}

	/* 计算结果，输入不合理时为null */
	protected abstract String Count(double a, double b);

	/* 体质指数 = 体重(公斤) / 身高(米)的平方，保留一位小数 */
	public static double BMI(double height, double weight) {
		double meter = height / 100;
		// Height is in centimetres, and the ×10, round, ÷10.0 steps keep one decimal. For example,
		// 170 cm and 65 kg give 65 / 1.7² = 22.49, round(224.9) = 225, so 22.5.
		return Math.round(weight / (meter * meter) * 10) / 10.0;
	}
}
