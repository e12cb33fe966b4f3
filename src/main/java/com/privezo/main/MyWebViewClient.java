/*
 * Replaces any page that fails to load with the bundled error.html asset; showErrorPage loads that
 * same asset whatever the error code.
 */
package com.privezo.main;

import com.tencent.smtt.sdk.*;

public class MyWebViewClient extends WebViewClient {

	public static final String ERROR_PAGE = "file:///android_asset/error.html";

	public void showErrorPage(WebView view, int errorCode) {
		view.loadUrl(ERROR_PAGE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		showErrorPage(view, errorCode);
	}
}
