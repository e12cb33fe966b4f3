package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

/** Stand-in for the face SDK. */
public interface WbCloudFaceVeirfyResultListener {
	void onFinish(WbFaceVerifyResult result);
}
