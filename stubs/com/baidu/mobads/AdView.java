/* Stand-in for the Baidu ad SDK's AdView, which no registry serves: a plain View that shows no ad. */
package com.baidu.mobads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
