/*
 * Reads the recharge list reply: the common fields through BaseResponse, then the PayAccounts
 * array as PayAccount holders.
 */
package com.lenovo.pay.mobile.protocol.data;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.model.PayAccount;
import com.lenovo.pay.mobile.pay.exception.DataParseException;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * The recharge list: the pay accounts the user can recharge with, each with its least recharge.
 */
public class ChargeListData extends BaseResponse {

	public ArrayList<PayAccount> accounts = new ArrayList<PayAccount>();
	public int count;

	public ArrayList getItems() {
		return accounts;
	}

	/**
	 * count is public, so super.parse may set it from a Count key, but parse then overwrites it
	 * here with the list size.
	 */
	public void setAccounts(ArrayList accounts) {
		this.accounts = accounts;
		count = accounts.size();
	}

	@Override
	public void parse(JSONObject json) throws JSONException, DataParseException {
		super.parse(json);
		setAccounts(readList(json, "PayAccounts", PayAccount.class));
	}
}
