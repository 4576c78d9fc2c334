package com.lenovo.pay.mobile.protocol.request;

/**
 * A Tenpay charge of the priced order.
 */
public class CardChargeRequest {

	public int amount;
	public String orderId;
	public String productInfo;
	public String priceId;
	public String orderNo;
	public int type;
}
