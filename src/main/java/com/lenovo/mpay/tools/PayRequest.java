package com.lenovo.mpay.tools;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;

/**
 * The game's order for the pay SDK. genSignedUrlParamString gives the "k=v&...&signvalue=..."
 * string that the pay flow parses; isLegalSign checks the result signature the pay flow returns.
 *
 * The app key the pay platform issues is "modulus:publicExponent" in decimal. It signs the
 * request (MD5 of the parameters and the key) and verifies the result signature, which the pay
 * flow makes with the matching private key (RSA, PKCS#1 padding, hex).
 */
public class PayRequest {

	/**
	 * The signed string follows insertion order. Adding a key again keeps its first position and
	 * changes only its value.
	 */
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
			// Added before signing, so signvalue covers quantity=1. It goes last unless it was
			// added earlier.
			params.put("quantity", "1");
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(e.getKey()).append('=').append(e.getValue());
		}
		// For appid=1&quantity=1, the sign is the MD5 of "appid=1&quantity=1&key=" plus appKey.
		// The key itself never appears in the result.
		return content + "&signvalue=" + DesProxy.digest(content + "&key=" + appKey);
	}

	/**
	 * True when signValue opens with the app key's public part to "exorderno&1001", the text the
	 * pay flow signs for a success; a sign of any other result code is refused.
	 */
	public static boolean isLegalSign(String signValue, String appKey) {
		try {
			// A key without ':' or with non-numeric parts throws, and the catch turns that into
			// false.
			String[] key = appKey.split(":");
			RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(key[0].trim()),
					new BigInteger(key[1].trim()));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(spec));
			// Two hex digits make one byte, so "0aff" gives {0x0a, 0xff}. An odd last digit is
			// dropped.
			byte[] sign = new byte[signValue.length() / 2];
			for (int i = 0; i < sign.length; i++) {
				sign[i] = (byte) Integer.parseInt(signValue.substring(2 * i, 2 * i + 2), 16);
			}
			// The whole text must be one non-empty run without '&' followed by "&1001". For
			// example, "123&1001" passes and "123&1002" fails.
			return new String(cipher.doFinal(sign), "UTF-8").matches("[^&]+&1001");
		} catch (Exception e) {
			return false;
		}
	}
}
