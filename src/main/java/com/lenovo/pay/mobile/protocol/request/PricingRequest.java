/*
 * Plain holder for the pricing request; each setter stores its argument as given, with no checks,
 * defaults or encryption, so values such as deviceInfo must already be in their final form.
 */
package com.lenovo.pay.mobile.protocol.request;

/**
 * Prices the app's order. The device info is the IMSI or IMEI, encrypted with the session key.
 */
public class PricingRequest {

	public String appId;
	/**
	 * waresId, quantity, price and payChannel are ints, so one that is never set holds 0, where an
	 * unset String field holds null.
	 */
	public int waresId;
	public int quantity;
	public int price;
	public String exOrderNo;
	public String signValue;
	public int payChannel;
	public String cpPrivateInfo;
	public String notifyUrl;
	public String acid;
	public String deviceInfo;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setWaresId(int waresId) {
		this.waresId = waresId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setExOrderNo(String exOrderNo) {
		this.exOrderNo = exOrderNo;
	}

	public void setSignValue(String signValue) {
		this.signValue = signValue;
	}

	public void setPayChannel(int payChannel) {
		this.payChannel = payChannel;
	}

	public void setCpPrivateInfo(String cpPrivateInfo) {
		this.cpPrivateInfo = cpPrivateInfo;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setAcid(String acid) {
		this.acid = acid;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
}
