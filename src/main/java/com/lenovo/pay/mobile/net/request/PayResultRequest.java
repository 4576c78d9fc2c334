package com.lenovo.pay.mobile.net.request;

/**
 * Polls the pay result of an order.
 */
public class PayResultRequest {

	/**
	 * This is the only field, since a poll needs just the order it asks about.
	 */
	public String orderId;
}
