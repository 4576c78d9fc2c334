package com.lenovo.pay.mobile.protocol.request;

/**
 * Polls the state of a recharge order.
 */
public class BalanceQueryRequest {

	/**
	 * The id of the recharge order whose state is polled.
	 */
	public String orderId;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
