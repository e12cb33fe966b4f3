package com.webank.facelight.ui;

/** Stand-in for the face SDK. */
public class FaceVerifyStatus {
	public enum Mode { ACT }
}
