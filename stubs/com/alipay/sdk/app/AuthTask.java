package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Alipay's AuthTask (sign-in is not rebuilt): signs nobody in; only a test sets a result. */
public class AuthTask {

    public static String result = "";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", result.isEmpty() ? "6001" : "9000");
        answer.put("result", result);
        return answer;
    }
}
