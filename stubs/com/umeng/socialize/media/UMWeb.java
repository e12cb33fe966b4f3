package com.umeng.socialize.media;

/** Stand-in for Umeng. */
public class UMWeb {

	public final String url;
	public String title;
	public String thumbUrl;

	public UMWeb(String url) {
		this.url = url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setThumb(UMImage thumb) {
		thumbUrl = thumb.url;
	}
}
