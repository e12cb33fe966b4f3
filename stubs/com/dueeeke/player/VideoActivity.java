package com.dueeeke.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

/** Stand-in for the dueeeke player: plays "url"; "direction", "autoplay", "full" are "1" for yes. */
public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setRequestedOrientation("1".equals(intent.getStringExtra("direction"))
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if ("1".equals(intent.getStringExtra("full"))) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		VideoView video = new VideoView(this);
		video.setVideoURI(Uri.parse(intent.getStringExtra("url")));
		setContentView(video);
		if ("1".equals(intent.getStringExtra("autoplay"))) video.start();
	}
}
