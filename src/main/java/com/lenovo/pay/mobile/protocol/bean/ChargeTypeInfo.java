package com.lenovo.pay.mobile.protocol.bean;

/**
 * A recharge type offered in the charge list, with its least recharge amount.
 */
public class ChargeTypeInfo {

	public int payAccount;
	public String payAccountDesc;
	public int minRechargeFee;

	public int getPayAccount() {
		return payAccount;
	}
}
