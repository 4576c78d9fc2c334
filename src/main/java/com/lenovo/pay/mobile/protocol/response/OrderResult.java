package com.lenovo.pay.mobile.protocol.response;

/**
 * The signed order for a wallet client (Alipay, Tenpay): the order and the request token.
 */
public class OrderResult extends ChargeResponse {

	/**
	 * Read from RequestToken, alongside the inherited order fields.
	 */
	public String requestToken;
}
