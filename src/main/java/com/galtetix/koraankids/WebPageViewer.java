package com.galtetix.koraankids;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page named by the "address" extra (a file:///android_asset/... page) in a WebView.
 */
public class WebPageViewer extends Activity {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getExtras().getString("address"));
	}
}
