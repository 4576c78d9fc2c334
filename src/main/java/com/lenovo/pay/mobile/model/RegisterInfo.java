/*
 * Builds the JSON array of {"ParamName", "ParamValue"} objects for a registration request.
 * toJsonArray adds one entry per non-empty string field, in declaration order. questionId is
 * included whenever it is zero or more. paramCount counts every entry added and is not reset
 * between calls.
 */
package com.lenovo.pay.mobile.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册信息
 */
public final class RegisterInfo implements Serializable {

	// 注册源
	public String regSource;
	// 手机号
	public String msisdn;
	// 邮箱地址
	public String email;
	// 用户名
	public String userName;
	// 密码
	public String password;
	// 支付密码
	public String payPwd;
	// 开启消息推送
	public String ifSmsNotify;

	/**
	 * 问题编号
	 */
	public int questionId;

	/**
	 * 密保答案
	 */
	public String pwdAns;
	/**
	 * The running total of entries added by toJsonArray, summed over all calls.
	 */
	private int paramCount;

	public final int getParamCount() {
		return paramCount;
	}

	/**
	 * Example: with userName "amy" and nothing else set, the result is
	 * [{"ParamName":"UserName","ParamValue":"amy"},{"ParamName":"QuestionID","ParamValue":0}] and
	 * paramCount rises by 2.
	 */
	public final JSONArray toJsonArray() throws JSONException {
		JSONArray nameValues = new JSONArray();
		if (regSource != null && !("".equals(regSource))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "RegSource");// 注册源
			nameValue.put("ParamValue", regSource);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (msisdn != null && !("".equals(msisdn))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "Msisdn");// 手机号码
			nameValue.put("ParamValue", msisdn);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (email != null && !("".equals(email))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "Email");// 邮箱地址
			nameValue.put("ParamValue", email);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (userName != null && !("".equals(userName))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "UserName");// 用户名
			nameValue.put("ParamValue", userName);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (password != null && !("".equals(password))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "Password");// 密码
			nameValue.put("ParamValue", password);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (payPwd != null && !("".equals(payPwd))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "PayPwd");// 支付密码
			nameValue.put("ParamValue", payPwd);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (ifSmsNotify != null && !("".equals(ifSmsNotify))) {
			JSONObject nameValue = new JSONObject();
			// Unlike the other names, this one starts with a lower-case letter, as the receiver
			// expects it.
			nameValue.put("ParamName", "ifSmsNotify");// 开启消息推送
			nameValue.put("ParamValue", ifSmsNotify);
			nameValues.put(nameValue);
			paramCount++;
		}

	
		// questionId is an int that defaults to 0, so this entry is sent as a JSON number unless
		// the field is set to a negative value.
		if (questionId >= 0) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "QuestionID");// 问题编号
			nameValue.put("ParamValue", questionId);
			nameValues.put(nameValue);
			paramCount++;
		}

		if (pwdAns != null && !("".equals(pwdAns))) {
			JSONObject nameValue = new JSONObject();
			nameValue.put("ParamName", "PwdAns");// 答案
			nameValue.put("ParamValue", pwdAns);
			nameValues.put(nameValue);
			paramCount++;
		}

		return nameValues;
	}

}
