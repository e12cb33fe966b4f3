package com.alipay.sdk.app;

import android.app.Activity;
import java.util.*;

/** Stand-in for Alipay billing: answers unpaid (6001); only a test sets another status. */
public class PayTask {

	public static String resultStatus = "6001";

	/**
	 * orderInfo is ignored here; Alipay's own PayTask submits it for payment.
	 */
	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		return Collections.singletonMap("resultStatus", resultStatus);
	}
}
