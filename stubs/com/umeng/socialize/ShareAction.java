package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Stand-in for Umeng share: hands the link to the platform's app (ACTION_SEND). */
public class ShareAction {

	private final Activity activity;
	private SHARE_MEDIA platform;
	private UMWeb web;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction withMedia(UMWeb web) {
		this.web = web;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	public void share() {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName)
				.putExtra(Intent.EXTRA_SUBJECT, web.title).putExtra(Intent.EXTRA_TEXT, web.url)
				.putExtra("thumb", web.thumbUrl);
		try {
			activity.getPackageManager().getPackageInfo(platform.packageName, 0);
			// Unlike Umeng's ShareAction, which reports success to the listener, this stub reports
			// nothing once the app starts; only a missing app reaches onError.
			activity.startActivity(intent);
		} catch (PackageManager.NameNotFoundException e) {
			callback.onError(platform, new Throwable(platform + " 未安装"));
		}
	}
}
