package com.lenovo.pay.mobile.protocol.request;

/**
 * Pays the priced order from the user's coin balance (pay type 7).
 */
public class BalanceRequest extends PayCommandRequest {

	public String payOrderNo;
	public String orderId;
	public String priceId;
	public int amount;
	public int payType;

	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** Marks the command as a balance payment, once the fields are set. */
	public void build() {
		// This only sets payType and reads no other field, so calling it before or after the
		// setters gives the same command. If it is never called, payType stays 0.
		payType = 7;
	}
}
