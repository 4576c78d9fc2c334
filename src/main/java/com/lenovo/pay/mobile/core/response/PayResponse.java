package com.lenovo.pay.mobile.core.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.pay.exception.DataParseException;
import com.lenovo.pay.mobile.protocol.response.ChargeResponse;

/**
 * The reply to a pay command: the payment status, and the token of the last payment, which the
 * callers read from the class.
 */
public class PayResponse extends ChargeResponse {

	/**
	 * Static, so every parse overwrites it for all instances. It becomes null when the reply has
	 * no PayToken.
	 */
	public static String payToken;

	public int status;

	@Override
	public void parse(JSONObject json) throws JSONException, DataParseException {
		super.parse(json);
		payToken = json.optString("PayToken", null);
	}
}
