package com.alivc.live.pusher;

import android.view.SurfaceView;

/** Stand-in for the live pusher (camera, RTMP server): takes rtmp:// urls only. */
public class AlivcLivePusher {

	private String pushUrl;

	/**
	 * Shows nothing here, unlike the real pusher, which previews the camera.
	 */
	public void startPreview(SurfaceView preview) {
	}

	public void startPush(String url) {
		if (url == null || !url.startsWith("rtmp://")) throw new IllegalArgumentException("推流地址无效：" + url);
		pushUrl = url;
	}

	public String getPushUrl() {
		return pushUrl;
	}
}
