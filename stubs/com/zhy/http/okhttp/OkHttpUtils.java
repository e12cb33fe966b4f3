package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for the okhttputils library: a GET through okhttp3, the callbacks on the main thread. */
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
                    main.post(() -> {
                        callback.inProgress(1f, file.length(), 0);
                        callback.onResponse(file, 0);
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
