package com.lenovo.pay.mobile.protocol.response;

/**
 * The reply to an order or a charge: the server's order id, order number and transaction id.
 * The sign and command replies extend it with what their pay types read.
 */
public class ChargeResponse extends BaseResponse {

	/**
	 * Filled by readFields from OrderId, OrderNo and TransId.
	 */
	public String orderId;
	public String orderNo;
	public String transId;
}
