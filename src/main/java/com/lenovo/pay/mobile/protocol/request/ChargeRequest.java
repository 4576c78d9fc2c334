package com.lenovo.pay.mobile.protocol.request;

/**
 * A card order or card charge (game cards, prepaid phone cards). The card password goes out
 * encrypted with the session key by the caller. Sent as an order and as a pay command.
 */
public class ChargeRequest extends PayCommandRequest {

	public int amount;
	public int rawAmount;
	public int type;
	public int payType;
	public int cardAmount;
	public int chargeAmount;
	public int chargePoint;
	public int denomination;
	public int faceValue;
	public int payAmount;
	public int price;
	public String orderId;
	public String orderNo;
	public String priceId;
	public String goodsId;
	public String queryOrderId;
	public String signature;
	public String transId;
	public String cardNo;
	public String cardNum;
	/**
	 * The value is stored exactly as given, so the caller must encrypt it first. cardPassword and
	 * cardPwd are separate fields and each must be set on its own.
	 */
	public String cardPassword;
	public String cardPwd;
	public String cardType;
	public String cardTypeId;
	public String cardTypeKey;
	public String channel;
	public String payChannel;
	public String lenovoId;
	public String userId;
}
