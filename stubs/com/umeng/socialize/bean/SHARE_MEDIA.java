package com.umeng.socialize.bean;

/** Stand-in for Umeng: platforms and their apps. */
public enum SHARE_MEDIA {
	/**
	 * Only three platforms here; Umeng's enum lists many more.
	 */
	WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), QQ("com.tencent.mobileqq");

	public final String packageName;

	SHARE_MEDIA(String packageName) {
		this.packageName = packageName;
	}
}
