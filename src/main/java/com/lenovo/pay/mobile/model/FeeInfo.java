/*
 * Serializable record of one billing option; toString lists every field for logs.
 */
package com.lenovo.pay.mobile.model;

import java.io.Serializable;

/**
 * 计费信息
 */
public final class FeeInfo implements Serializable {

	public String feeId;//计费代码
	public String feeUrl;//计费地址
	public String feeTip;//计费提示语
	public int feeType = 0;//计费方式
	public int price;//价格
	public int count;//数量
	public int unit;//单位
	public FeeInfo(){
		
	}
	/**
	 * feeType becomes 1 whatever byte is passed; the no-argument constructor keeps 0.
	 */
	public FeeInfo(byte payType){
		feeType = 1;
	}
	public final String getFeeId() {
		return feeId;
	}
	public final String getFeeTip() {
		return feeTip;
	}
	public final int getFeeType() {
		return feeType;
	}
	public final int getPrice() {
		return price;
	}
	/**
	 * 返回 计费代码 计费提示语 价格 数量
	 */
	public final String toString(){
		// Null fields print as "null"; feeId and feeUrl are not checked.
		return "FeeID:" + feeId + " FeeUrl:" + feeUrl + " FeeTip:" + feeTip
				+ " FeeType:" + feeType
				+ " Price:" + price
				+ " Count:" + count + " Unit:" + unit;
				
	}
}
