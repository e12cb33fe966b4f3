package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for Umeng sign-in: never succeeds. */
public class UMShareAPI {

	public static UMShareAPI get(Context context) {
		return new UMShareAPI();
	}

	/**
	 * Always fails here, whereas Umeng instead runs the platform sign-in.
	 */
	public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		listener.onError(platform, 0, new Throwable(platform + " 登录不可用"));
	}
}
