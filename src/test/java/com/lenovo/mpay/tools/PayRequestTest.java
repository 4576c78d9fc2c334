package com.lenovo.mpay.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayRequestTest {

	private static Map<String, String> parse(String url) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : url.split("&")) {
			String[] kv = pair.split("=");
			map.put(kv[0], kv[1]);
		}
		return map;
	}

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
		String anyKey = "c3a51d7b:10001";
		assertFalse(PayRequest.isLegalSign("1234abcd", anyKey));
		assertFalse(PayRequest.isLegalSign(null, anyKey));
		assertFalse(PayRequest.isLegalSign("", anyKey));
		assertFalse(PayRequest.isLegalSign("1234abcd", "ISSUED_BY_PAY_PLATFORM"));
	}
}
