package com.lenovo.pay.mobile.net.response;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * The state of an order or a recharge: status 0 pending, 1 paid, others failed; with the
 * user's balance after it.
 */
public class PayResultResponse extends BaseResponse {

	/**
	 * 0 means the order is still pending. Any value other than 0 or 1 is a failure.
	 */
	public int status;
	public int balance;

	public String getResultMessage() {
		return message;
	}
}
