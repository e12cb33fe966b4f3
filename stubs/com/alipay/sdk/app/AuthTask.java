package com.alipay.sdk.app;

import android.app.Activity;
import java.util.*;

/** Stand-in for Alipay sign-in: signs nobody in; only a test sets a result. */
public class AuthTask {

	public static String result;

	public AuthTask(Activity activity) {
	}

	public Map<String, String> authV2(String authInfo, boolean showLoading) {
		// Only a "result" key; real authV2 also returns resultStatus.
		return Collections.singletonMap("result", result);
	}
}
