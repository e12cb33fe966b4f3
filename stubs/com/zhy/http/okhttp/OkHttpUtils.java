package com.zhy.http.okhttp;

import android.os.*;
import com.zhy.http.okhttp.callback.FileCallBack;
import java.io.*;
import okhttp3.*;

/** Stand-in for okhttputils: GET through okhttp3, callbacks on the main thread. */
public class OkHttpUtils {

	private static final OkHttpClient CLIENT = new OkHttpClient();

	private String url;

	public static OkHttpUtils get() {
		return new OkHttpUtils();
	}

	public OkHttpUtils url(String url) {
		this.url = url;
		return this;
	}

	public OkHttpUtils build() {
		return this;
	}

	/**
	 * inProgress is never called here, unlike okhttputils, which reports download progress through
	 * it.
	 */
	public void execute(final FileCallBack callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				main.post(() -> callback.onError(call, e, 0));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					File file = callback.saveFile(response);
					main.post(() -> callback.onResponse(file, 0));
				} catch (IOException e) {
					onFailure(call, e);
				}
			}
		});
	}
}
