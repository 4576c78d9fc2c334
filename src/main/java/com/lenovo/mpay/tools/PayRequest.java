package com.lenovo.mpay.tools;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's order for the pay SDK. genSignedUrlParamString gives the "k=v&...&signvalue=..."
 * string that the pay flow parses; isLegalSign checks the result signature the pay flow returns.
 *
 * The app key the pay platform issues is "modulus:publicExponent" in hex. It signs the request
 * (MD5 of the parameters and the key) and verifies the result signature (RSA).
 */
public class PayRequest {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public void addParam(String key, int value) {
		params.put(key, String.valueOf(value));
	}

	/** The parameters and their signvalue; one item is bought unless quantity is set. */
	public String genSignedUrlParamString(String appKey) {
		if (!params.containsKey("quantity")) {
			params.put("quantity", "1");
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(e.getKey()).append('=').append(e.getValue());
		}
		return content + "&signvalue=" + md5(content + "&key=" + appKey);
	}

	/**
	 * True when signValue (hex) opens with the app key's public part to "exorderno&resultCode",
	 * the text the pay flow signs.
	 */
	public static boolean isLegalSign(String signValue, String appKey) {
		try {
			String[] key = appKey.split(":");
			BigInteger modulus = new BigInteger(key[0], 16);
			BigInteger exponent = new BigInteger(key[1], 16);
			BigInteger sign = new BigInteger(signValue, 16);
			if (sign.signum() <= 0 || sign.compareTo(modulus) >= 0) {
				return false;
			}
			String text = new String(sign.modPow(exponent, modulus).toByteArray(), "UTF-8");
			return text.matches("[^&]+&\\d+");
		} catch (Exception e) {
			return false;
		}
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
