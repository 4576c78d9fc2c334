package com.lenovo.pay.mobile.protocol.request;

/**
 * Asks the server to sign or place an order for a third-party pay type (Alipay, Tenpay, carrier
 * SMS, UnionPay, merchant, bank fast pay).
 */
public class ChargeInfo {

	public int amount;
	public int chargeAmount;
	/**
	 * The server signs for this type, and the reply is read as HanXinChargeResponse whatever the
	 * type is.
	 */
	public int payType;
	public String orderId;
	public String lastOrderId;
	public String queryOrderId;
	public String payTransId;
	public String goodsId;
	public String description;
	public String merchantAccount;
	public String signature;
	public String token;
	public String sessionToken;
	public String itemInfo;
	public String bindSn;
	public String waresDesc;
}
