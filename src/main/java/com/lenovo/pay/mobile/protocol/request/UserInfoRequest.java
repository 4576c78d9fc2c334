package com.lenovo.pay.mobile.protocol.request;

/**
 * Binds the pay user to an account after a login: type 5 with the account ST.
 */
public class UserInfoRequest {

	public int type;
	public String st;

	public void setType(int type) {
		this.type = type;
	}

	public void setSt(String st) {
		this.st = st;
	}
}
