package com.lenovo.pay.mobile.protocol.response;

/**
 * The reply to binding the pay user to an account.
 */
public class UserInfoResponse extends BaseResponse {

	public int balance;
	/**
	 * This is an int flag, so a JSON boolean under ActiveFlag makes parsing throw.
	 */
	public int activeFlag;
	public String appUserId;
}
