package com.lenovo.pay.mobile.protocol.data;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.model.PayAccount;
import com.lenovo.pay.mobile.pay.exception.DataParseException;
import com.lenovo.pay.mobile.protocol.bean.ChargeTypeInfo;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * The recharge list: the recharge types, and the user's pay accounts to charge with.
 */
public class ChargeListData extends BaseResponse {

	public ArrayList<ChargeTypeInfo> items = new ArrayList<ChargeTypeInfo>();
	public ArrayList<PayAccount> accounts = new ArrayList<PayAccount>();
	public int count;

	public ArrayList getItems() {
		return items;
	}

	public void setAccounts(ArrayList accounts) {
		this.accounts = accounts;
		count = accounts.size();
	}

	@Override
	public void parse(JSONObject json) throws JSONException, DataParseException {
		super.parse(json);
		items = readList(json, "ChargeTypes", ChargeTypeInfo.class);
		setAccounts(readList(json, "PayAccounts", PayAccount.class));
	}
}
