package com.lenovo.pay.mobile.protocol.request;

import com.lenovo.pay.mobile.model.DeviceInfo;

/**
 * Opens a session: the app id, the client's session key encrypted with the exchanged keys, and
 * the device.
 */
public class SessionRequest {

	public String appId;
	/**
	 * The caller encrypts this; it is stored exactly as given.
	 */
	public String encryptedData;
	public DeviceInfo deviceInfo;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setEncryptedData(String encryptedData) {
		this.encryptedData = encryptedData;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
}
