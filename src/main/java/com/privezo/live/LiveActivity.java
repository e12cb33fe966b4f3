/*
 * Full-screen live room: a camera preview surface, with a transparent, JavaScript-enabled web page
 * stacked over it, and an AlivcLivePusher that streams the preview to the pushUrl extra. Both URLs
 * come from intent extras, which LiveOpener sets.
 */
package com.privezo.live;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import com.alivc.live.pusher.AlivcLivePusher;
import com.privezo.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

public class LiveActivity extends Activity {

	/**
	 * Package-private, so code in com.privezo.live, such as MediaTest, can read the push URL back.
	 */
	final AlivcLivePusher pusher = new AlivcLivePusher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout room = new FrameLayout(this);
		SurfaceView preview = new SurfaceView(this);
		// The preview is added first so that the info page added next draws above it.
		room.addView(preview);
		WebView info = new WebView(this);
		info.setBackgroundColor(Color.TRANSPARENT);
		info.getSettings().setJavaScriptEnabled(true);
		info.loadUrl(getIntent().getStringExtra("infoUrl"));
		room.addView(info);
		setContentView(room);
		pusher.startPreview(preview);
		try {
			pusher.startPush(getIntent().getStringExtra("pushUrl"));
		} catch (IllegalArgumentException e) {
			ToastUtils.showToast(this, e.getMessage());
		}
	}
}
