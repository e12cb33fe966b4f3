package com.webank.facelight.ui;

/** Stand-in for the face SDK's verification modes. */
public class FaceVerifyStatus {
    public enum Mode { ACT }
}
