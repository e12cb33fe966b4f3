package com.webank.facelight.contants;

/** Stand-in for the face SDK. */
public class WbFaceError {

	private final String reason;

	public WbFaceError(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}
}
