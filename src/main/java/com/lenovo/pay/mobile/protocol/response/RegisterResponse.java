package com.lenovo.pay.mobile.protocol.response;

/**
 * The silent registration reply: the new pay user id.
 */
public class RegisterResponse extends BaseResponse {

	/**
	 * Stays null when the reply has no UserId.
	 */
	public String userId;
}
