package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.webank.facelight.contants.*;
import com.webank.facelight.listerners.*;
import com.webank.facelight.ui.FaceVerifyStatus;
import java.io.Serializable;

/** Stand-in for the face SDK: checks InputData; verifying needs the vendor's licence, so it always refuses. */
public class WbCloudFaceVerifySdk {

	private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

	public static class InputData implements Serializable {
		final String[] values;

		public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
						 String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
			values = new String[]{faceId, orderNo, appId, version, nonce, userId, sign, keyLicence};
		}
	}

	public static WbCloudFaceVerifySdk getInstance() {
		return INSTANCE;
	}

	public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
		InputData input = (InputData) data.getSerializable("inputData");
		for (String value : input.values) {
			if (TextUtils.isEmpty(value)) {
				listener.onLoginFailed(new WbFaceError("InputData 参数不全"));
				return;
			}
		}
		listener.onLoginSuccess();
	}

	public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
		listener.onFinish(new WbFaceVerifyResult(false, new WbFaceError("人脸核实需要服务商授权，本版本不可用")));
	}
}
