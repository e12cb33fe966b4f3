package com.alivc.live.pusher;

import android.view.SurfaceView;

/** Stand-in for the live pusher (camera and RTMP server are not rebuilt): keeps the preview and url; refuses non-rtmp urls. */
public class AlivcLivePusher {

    private SurfaceView preview;
    private String pushUrl;

    public void startPreview(SurfaceView preview) {
        this.preview = preview;
    }

    public void startPush(String url) {
        if (url == null || !url.startsWith("rtmp://")) throw new IllegalArgumentException("推流地址无效：" + url);
        pushUrl = url;
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
