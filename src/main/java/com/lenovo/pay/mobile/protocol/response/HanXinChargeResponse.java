package com.lenovo.pay.mobile.protocol.response;

/**
 * The sign reply as a whole, as PayManager returns it for every ChargeInfo: the bank plug-in
 * reads the order XML; the other pay types read it through the classes it extends.
 */
public class HanXinChargeResponse extends ChargeResult {

	/**
	 * Read from Xml; it stays null when the reply has no such key.
	 */
	public String xml;
}
