/*
 * Displays the page named by the "Url" intent extra in a WebView that is built in code and set as
 * the whole content view. Tests therefore find it as the first child of the content frame.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlShow extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient()); // 链接在本页内打开
		webView.loadUrl(getIntent().getStringExtra("Url"));
		setContentView(webView);
	}
}
