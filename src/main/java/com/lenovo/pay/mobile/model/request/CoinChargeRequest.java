package com.lenovo.pay.mobile.model.request;

/**
 * A recharge of the user's coin balance through Alipay or Tenpay.
 */
public class CoinChargeRequest {

	public int amount;
	public int price;
	public int payType;
	public String subject;
	public String userId;
}
