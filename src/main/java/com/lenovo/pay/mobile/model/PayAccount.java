/*
 * Serializable billing account with its fee rate, limits and minimum recharge amount. Only
 * payAccount has a getter; the rest are read directly. toString leaves out remark.
 */
package com.lenovo.pay.mobile.model;

import java.io.Serializable;

/**
 * 计费账户
 */
public final class PayAccount implements Serializable{

	public int payAccount;//计费账户
	public String payAccountDesc;//计费账户描述
	public String feeRate;//费率
	public int upperLimit;//大面值
	public int lowerLimit;//小面值
	public String remark;//备注
	public int minRechargeFee; //最小充值金额

	public final int getPayAccount() {
		return payAccount;
	}
	/**
	 * 返回 计费账户:计费描述 费率：大面值
	 */
	public final String toString(){
		return "PayAccount:" + payAccount + " PayAccountDesc:" + payAccountDesc
				+ " FeeRate:" + feeRate + " upperlimit:" + upperLimit 
				+ " lowerlimit:" + lowerLimit + " Minrechrfee:" + minRechargeFee;
	}
}
