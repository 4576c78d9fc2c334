package com.lenovo.pay.mobile.protocol.response;

/**
 * The login reply: the pay user, whether the account is active, and its balance.
 */
public class AuthResponse extends BaseResponse {

	public int balance;
	/**
	 * This is an int flag, so a JSON boolean under IfActive makes readFields throw.
	 */
	public int ifActive;
	public String userName;
	public String userId;
}
