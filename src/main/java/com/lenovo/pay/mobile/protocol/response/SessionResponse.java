package com.lenovo.pay.mobile.protocol.response;

/**
 * The session reply: the token (in BaseResponse), the pay user known for this device, and the
 * server's config version.
 */
public class SessionResponse extends BaseResponse {

	/**
	 * Stays null when the reply lacks UserId.
	 */
	public String userId;
	public String cfgVersion;

	public String getUserId() {
		return userId;
	}

	public String getCfgVersion() {
		return cfgVersion;
	}
}
