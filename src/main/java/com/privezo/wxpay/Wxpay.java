/*
 * Builds a WeChat Pay request from order fields passed in, adds a fresh nonce and the current Unix
 * time in seconds, registers the app id with the WeChat SDK and sends the request. If the SDK
 * refuses to send, a toast asks the user to check that WeChat is installed.
 */
package com.privezo.wxpay;

import android.app.Activity;
import com.privezo.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.*;
import java.util.UUID;

public class Wxpay {

	private final Activity activity;

	public Wxpay(Activity activity) {
		this.activity = activity;
	}

	public void genPayReq(String appid, String partnerid, String packageValue, String prepayid, String sign) {
		PayReq req = new PayReq();
		req.appId = appid;
		req.partnerId = partnerid;
		req.packageValue = packageValue;
		req.prepayId = prepayid;
		// The nonce is 32 hex characters: a random UUID with its dashes removed.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// Milliseconds are cut down to whole seconds, so 12345678 ms becomes "12345".
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.sign = sign;
		IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
		api.registerApp(appid);
		if (!api.sendReq(req)) ToastUtils.showToast(activity, "无法调起微信支付，请确认已安装微信");
	}
}
