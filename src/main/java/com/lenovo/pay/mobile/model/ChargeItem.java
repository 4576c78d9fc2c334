/*
 * Holds one charge item, filled by PayAccountInfo.parseItems from one comma-separated entry.
 */
package com.lenovo.pay.mobile.model;

/**
 * 充值信息
 */
public final class ChargeItem {

	
	public String itemName;
	//ID:编号
	public String itemId;
	//金额
	public String itemValue;
	
	public String itemExtra;
}
