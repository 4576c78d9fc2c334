/*
 * Checks that toJsonArray writes only fields that have a value, so UserName is written and the
 * empty email is skipped, and that QuestionID, here 0, is added anyway. getParamCount matches the
 * array's length.
 */
package com.lenovo.pay.mobile.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterInfoTest {

	@Test
	public void registerParamsSkipEmptyFieldsAndAlwaysCarryQuestionId() throws Exception {
		RegisterInfo info = new RegisterInfo();
		info.userName = "player1";
		info.email = "";
		JSONArray params = info.toJsonArray();

		assertEquals(2, params.length());
		assertEquals("UserName", params.getJSONObject(0).getString("ParamName"));
		assertEquals("player1", params.getJSONObject(0).getString("ParamValue"));
		assertEquals("QuestionID", params.getJSONObject(1).getString("ParamName"));
		assertEquals(0, params.getJSONObject(1).getInt("ParamValue"));
		assertEquals(2, info.getParamCount());
	}
}
