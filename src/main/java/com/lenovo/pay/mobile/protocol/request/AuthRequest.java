package com.lenovo.pay.mobile.protocol.request;

/**
 * Silent login: auth type 5 with the account ST, or 2 with the pay user id.
 */
public class AuthRequest {

	/**
	 * The value, 5 or 2, decides what credential must hold.
	 */
	public int authType;
	public String credential;

	public void setAuthType(int authType) {
		this.authType = authType;
	}

	public void setCredential(String credential) {
		this.credential = credential;
	}
}
