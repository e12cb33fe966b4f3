package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for Umeng. */
public interface UMShareListener {
	/**
	 * Umeng's listener also has onStart, onResult and onCancel.
	 */
	void onError(SHARE_MEDIA platform, Throwable t);
}
