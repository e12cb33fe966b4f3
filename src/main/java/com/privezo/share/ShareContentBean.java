/*
 * Mutable share payload that UmShareUtil reads when a platform is picked.
 */
package com.privezo.share;

public class ShareContentBean {
	/** 朋友圈链接 */
	public String content;
	public String subject;
	public String shareUrlQQ;
	public String shareUrlWeChat;
	public String imageUrl;
}
