package com.lenovo.pay.mobile.protocol.response;

/**
 * The key exchange reply: the key version and the two keys the server hands back.
 */
public class InitResponse extends BaseResponse {

	public String keyVersion;
	/**
	 * These stay null when the reply lacks KeyFirst or KeySecond.
	 */
	public String keyFirst;
	public String keySecond;
}
