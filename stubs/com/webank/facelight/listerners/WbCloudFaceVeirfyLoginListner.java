package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

/** Stand-in for the face SDK. */
public interface WbCloudFaceVeirfyLoginListner {
	void onLoginSuccess();

	void onLoginFailed(WbFaceError error);
}
