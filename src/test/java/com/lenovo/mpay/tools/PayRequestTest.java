/*
 * Plain JUnit tests of PayRequest's signing and sign checking, with no Android runtime. One test
 * parses the signed parameter string back into a map and checks its fields, plus a 32-character
 * sign that changes with the key. The others pass isLegalSign forged signs, a null sign, a
 * non-numeric key, and signs made with an RSA pair generated in the test.
 */
package com.lenovo.mpay.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;

public class PayRequestTest {

	/**
	 * Splits a&b=c pairs. Each pair must have a key and a non-empty value, or kv[1] throws.
	 */
	private static Map<String, String> parse(String url) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : url.split("&")) {
			String[] kv = pair.split("=");
			map.put(kv[0], kv[1]);
		}
		return map;
	}

	/**
	 * quantity is never added here, so the quantity of 1 in the signed string comes from
	 * genSignedUrlParamString.
	 */
	private static PayRequest order() {
		PayRequest request = new PayRequest();
		request.addParam("appid", "10000001");
		request.addParam("waresid", "1");
		request.addParam("exorderno", "1001_1_42_1");
		request.addParam("price", 600);
		return request;
	}

	@Test
	public void signedStringCarriesTheFieldsThePayFlowParsesAndAKeyedSign() {
		Map<String, String> a = parse(order().genSignedUrlParamString("keyA"));
		assertEquals("600", a.get("price"));
		assertEquals("1", a.get("quantity"));
		assertEquals(32, a.get("signvalue").length());
		assertNotEquals(a.get("signvalue"), parse(order().genSignedUrlParamString("keyB")).get("signvalue"));
	}

	@Test
	public void resultSignIsRefusedWithoutThePlatformKey() {
		// A 1024-bit public part no one holds the private half of: every sign is forged.
		String publicPart = BigInteger.ONE.shiftLeft(1024).subtract(BigInteger.valueOf(105)) + ":65537";
		StringBuilder forged = new StringBuilder();
		// Produces 128 bytes as 256 hex digits, the size of a 1024-bit sign, with a fixed pattern.
		for (int i = 0; i < 128; i++) {
			forged.append(String.format("%02x", (i * 37 + 11) & 0x7f));
		}
		assertFalse(PayRequest.isLegalSign(forged.toString(), publicPart));
		assertFalse(PayRequest.isLegalSign(null, publicPart));
		assertFalse(PayRequest.isLegalSign(forged.toString(), "ISSUED_BY_PAY_PLATFORM"));
	}

	@Test
	public void onlyASuccessSignIsLegal() throws Exception {
		// A key pair of the test's own; the pay flow signs "exorderno&resultCode" with the private half.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		RSAPrivateKey key = (RSAPrivateKey) pair.getPrivate();
		// The app key has the form "modulus:exponent" in decimal, the same form as publicPart in
		// the forged-sign test.
		String appKey = key.getModulus() + ":" + ((RSAPublicKey) pair.getPublic()).getPublicExponent();
		String exponent = key.getPrivateExponent().toString();
		String modulus = key.getModulus().toString();

		// The sign covers "E1&1001". The same message with 1003 is refused even though the key is
		// right, because only 1001 counts as success.
		assertTrue(PayRequest.isLegalSign(DesProxy.encryptWithModulus("E1&1001", exponent, modulus), appKey));
		assertFalse(PayRequest.isLegalSign(DesProxy.encryptWithModulus("E1&1003", exponent, modulus), appKey));
	}
}
