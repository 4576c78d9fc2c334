package com.lenovo.pay.mobile.pay.exception;

/** Thrown when a server reply or a stored value cannot be parsed. */
public class DataParseException extends Exception {

	/**
	 * The message names the key that failed, or a reason such as "JSONObject is null".
	 */
	public DataParseException(String message) {
		super(message);
	}
}
