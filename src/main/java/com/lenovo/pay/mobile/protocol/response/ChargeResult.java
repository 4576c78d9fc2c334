package com.lenovo.pay.mobile.protocol.response;

/**
 * The signed order for the carrier and merchant pay types: the pay info the client hands on and
 * the order's own result code.
 */
public class ChargeResult extends OrderResult {

	public String payInfo;
	/**
	 * This is separate from retCode in BaseResponse, and both are read from the same reply.
	 */
	public int resultCode;
}
