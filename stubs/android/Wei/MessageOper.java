/* Replacement for the author's android.Wei utility library (not served by any registry): only the members this app calls. */
package android.Wei;

import android.content.Context;
import android.text.format.Time;
import android.view.Gravity;
import android.widget.Toast;

public class MessageOper {

	/* 信息提醒(顶部居中，偏移X、Y，显示时长) */
	public static void LocatableMessage(Context context, String MessageContent,
			int X, int Y, int duration) {
		Toast toast = Toast.makeText(context, MessageContent, duration);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, X, Y);
		toast.show();
	}

	/* 按当前时间问好 */
	public static String WelcomeSpeech() {
		Time t = new Time();
		t.setToNow();
		if (t.hour < 6) {
			return "夜深了，注意休息！";
		} else if (t.hour < 12) {
			return "早上好！";
		} else if (t.hour < 18) {
			return "下午好！";
		}
		return "晚上好！";
	}
}
