/*
 * Runs an Alipay order on a worker thread and turns the returned resultStatus into a toast and a
 * listener callback on the main thread. setListener has to be called before pay, because the 9000,
 * 8000 and 6001 branches all call the listener.
 */
package com.privezo.alipay;

import android.app.Activity;
import android.os.*;
import com.alipay.sdk.app.PayTask;
import com.privezo.util.ToastUtils;
import java.util.Map;

public class Alipay {

	public interface OnAlipayListener {
		void onSuccess();

		void onWait();

		void onCancel();
	}

	private final Activity activity;
	private OnAlipayListener listener;

	public Alipay(Activity activity) {
		this.activity = activity;
	}

	public void setListener(OnAlipayListener listener) {
		this.listener = listener;
	}

	public void pay(final String orderInfo) {
		new Thread(() -> {
			// payV2 blocks while the SDK handles the order, which is why it runs on a new thread
			// rather than the main one.
			Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
			// Toasts and listener callbacks touch the UI, so the status is posted back to the main
			// looper.
			new Handler(Looper.getMainLooper()).post(() -> onResult(result.get("resultStatus")));
		}).start();
	}

	private void onResult(String resultStatus) {
		if ("9000".equals(resultStatus)) {
			ToastUtils.showToast(activity, "支付成功");
			listener.onSuccess();
		} else if ("8000".equals(resultStatus)) {
			ToastUtils.showToast(activity, "支付结果确认中");
			listener.onWait();
		} else if ("6001".equals(resultStatus)) {
			ToastUtils.showToast(activity, "支付已取消");
			listener.onCancel();
		} else {
			ToastUtils.showToast(activity, "支付失败");
		}
	}
}
