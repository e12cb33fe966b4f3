package com.zhy.http.okhttp.callback;

import java.io.*;
import java.nio.file.*;
import okhttp3.*;

/** Stand-in for okhttputils: saves the body as destFileDir/destFileName. */
public abstract class FileCallBack {

	private final String destFileDir;
	private final String destFileName;

	public FileCallBack(String destFileDir, String destFileName) {
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	public abstract void onError(Call call, Exception e, int id);

	public abstract void onResponse(File response, int id);

	public abstract void inProgress(float progress, long total, int id);

	public File saveFile(Response response) throws IOException {
		try (ResponseBody body = response.body()) {
			if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
			// Unlike okhttputils, this does not create a missing destFileDir, so the copy then
			// throws.
			File file = new File(destFileDir, destFileName);
			Files.copy(body.byteStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return file;
		}
	}
}
