/*
 * main runs the single test through JUnitCore and exits with 0 on success and 1 otherwise. The
 * test renders each row through the adapter, prints its two text columns, then prints the latest
 * toast.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* Starts MainActivity on Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		ListView list = Robolectric.setupActivity(MainActivity.class).getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row, so rows can be read even
			// though the list is never laid out.
			android.view.View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.TextView01)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.TextView02)).getText());
		}
		System.out.println(ShadowToast.getTextOfLatestToast());
	}
}
