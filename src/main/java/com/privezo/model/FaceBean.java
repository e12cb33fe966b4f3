/*
 * Read-only holder for the face verification parameters that a page sends. It has no setters, so
 * it is filled only by reflection, such as Gson's field mapping, which needs field names like
 * faceId and keyLicence to match the JSON keys.
 */
package com.privezo.model;

public class FaceBean {

	private String faceId;
	private String orderNo;
	private String appid;
	private String apiVersion;
	private String nonceStr;
	private String userId;
	private String sign;
	private String keyLicence;

	public String getFaceId() {
		return faceId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getAppid() {
		return appid;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getUserId() {
		return userId;
	}

	public String getSign() {
		return sign;
	}

	public String getKeyLicence() {
		return keyLicence;
	}
}
