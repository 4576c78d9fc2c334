package com.lenovo.pay.mobile.protocol.request;

/**
 * Key exchange: the client's DES key index and algorithm, and the key pair the server encrypts
 * the session key with.
 */
public class InitRequest {

	public String appId;
	public int desIndex;
	public int algorithm;
	public int keyLen;
	public String publicKey;
	public String signPubKey;
	public String clientVersion;

	/**
	 * All fields are set only here, since there are no setters.
	 */
	public InitRequest(String appId, int desIndex, int algorithm, int keyLen, String publicKey,
			String signPubKey, String clientVersion) {
		this.appId = appId;
		this.desIndex = desIndex;
		this.algorithm = algorithm;
		this.keyLen = keyLen;
		this.publicKey = publicKey;
		this.signPubKey = signPubKey;
		this.clientVersion = clientVersion;
	}
}
