/*
 * Hosts the app in one X5 WebView that loads the home_url resource and exposes an InitData bridge
 * to page scripts under the name "android". Results of activities started for the page are handed
 * back by calling global JavaScript functions. Window insets are watched so the bridge knows
 * whether the soft keyboard is showing.
 */
package com.privezo.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.view.*;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.privezo.R;
import com.tencent.smtt.sdk.WebView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class MainActivity extends FragmentActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());
		final InitData initData = new InitData(this, this, webView);
		webView.addJavascriptInterface(initData, "android");
		ViewCompat.setOnApplyWindowInsetsListener(webView, (view, insets) -> {
			// Reports 1 while the IME is visible and 0 otherwise; returning the insets unchanged
			// keeps default inset handling.
			initData.setKeyboardState(insets.isVisible(WindowInsetsCompat.Type.ime()) ? 1 : 0);
			return insets;
		});
		webView.loadUrl(getString(R.string.home_url));
	}

	public void shootVideo() {
		// Request code 1025 sends the recorded video's URI to videoResult in onActivityResult.
		startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1025);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result calls no page function at all.
		if (resultCode != RESULT_OK || data == null) return;
		// Code 1024 is the scanner's request, and the decoded text is read from
		// CaptureActivity.RESULT_STRING.
		if (requestCode == 1024) {
			loadJs("scanResult", data.getStringExtra(CaptureActivity.RESULT_STRING));
		} else if (requestCode == 1025) {
			loadJs("videoResult", String.valueOf(data.getData()));
		}
	}

	private void loadJs(String function, String value) {
		// Gson writes the value as a quoted, escaped JSON string, so "hello" gives
		// javascript:scanResult("hello") and quotes inside the value cannot break the call.
		webView.loadUrl("javascript:" + function + "(" + new Gson().toJson(value) + ")");
	}
}
