package com.lenovo.pay.mobile.protocol.request;

/**
 * Asks for the recharge types; the IMSI is encrypted with the session key.
 */
public class ChargeQueryRequest {

	/**
	 * The caller sets this already encrypted; this holder does no encryption of its own.
	 */
	public String imsi;
}
