/*
 * Starts LiveActivity with a push URL and an info page URL. When the caller passes a null or empty
 * push URL, TextUtils.isEmpty swaps in the signed URL from PushAuth.wrapAuthUrl.
 */
package com.privezo.live;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class LiveOpener {

	/** 打开直播间：推流地址为空时用 PushAuth 生成 */
	public void openLiveRoom(Activity activity, String pushUrl, String infoUrl) {
		Intent intent = new Intent(activity, LiveActivity.class);
		intent.putExtra("pushUrl", TextUtils.isEmpty(pushUrl) ? PushAuth.wrapAuthUrl() : pushUrl);
		intent.putExtra("infoUrl", infoUrl);
		activity.startActivity(intent);
	}
}
