/*
 * Describes one payment method sent by the server and holds two fixed tables of account type ids.
 * parseFrom fills the fields from a JSON response and keeps the defaults for keys that are absent
 * or null. parseItems splits a '&'- and ','-separated string into ChargeItem objects.
 * isValidPayType and isValidRechargeType scan the two tables; every recharge id also appears in
 * the pay list.
 */
package com.lenovo.pay.mobile.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.pay.exception.DataParseException;

/**
 * 支付方式
 */
public final class PayAccountInfo implements Serializable {
	public int payAccount;// 计费账户
	public String payAccountDesc;// 计费账户描述
	public int amount;// 最低充值金额
	public int discount = 100;// 折扣
	public int ifSplit = 1;// 是否分档
	public int ifPrimary = 0;// 是否为缺省计费账户
	public int minPayFee = 0;// 最小支付金额
	/**
	 * 充值费率
	 */
	public int rechargeRate = 0;
	/** 费率 */
	public float rate;
	/** 计费账户信息 */
	public String payAccountInfo;
	/** 支持充值的计费账户 */
	public static final int[] validRechargeTypes = new int[] {1, 2, 4, 5, 7, 8, 9, 11, 12, 15, 20, 21, 22};

	/** 有效的计费账户 */
	public static final int[] validPayTypes = new int[] {1, 2, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 20, 21, 22};

	/**
	 * 解析计费项
	 */
	public static List parseItems(String payParams) {
		// Example: "01,Gold,100,x&02,Bad" yields one item (itemId "01", itemName "Gold", itemValue
		// "100", itemExtra "x"). The second entry has two parts, so valueArray[2] throws; the
		// error is logged and the entry skipped. Parts after the fourth are ignored. A null or
		// empty input returns an empty list.
		List retList = new ArrayList();
		if (!TextUtils.isEmpty(payParams)) {
			String[] itemArray = payParams.split("&");
			for (String itemStr : itemArray) {
				try {
					// String.split drops trailing empty parts, so "1,a,2," gives three parts and
					// that entry is skipped.
					String[] valueArray = itemStr.split(",");
					ChargeItem item = new ChargeItem();
					item.itemId = valueArray[0];
					item.itemName = valueArray[1];
					item.itemValue = valueArray[2];
					item.itemExtra = valueArray[3];
					retList.add(item);
				} catch(Exception e) {
					Logger.error(e.toString());
				}
			}
		}
		return retList;
	}

	/**
	 * 判断指定的计费账户是否有效
	 */
	public static boolean isValidPayType(int payType) {
		// Linear scan; for example, 6 is a valid pay type but isValidRechargeType(6) returns
		// false.
		boolean isExist = false;
		for (int i = 0; i < validPayTypes.length; i++) {
			if (payType == validPayTypes[i]) {
				isExist = true;
				break;
			}
		}

		return isExist;
	}

	/**
	 * 判断指定计费账户是否支持充值
	 */
	public static boolean isValidRechargeType(int payType) {
		boolean isExist = false;
		for (int i = 0; i < validRechargeTypes.length; i++) {
			if (payType == validRechargeTypes[i]) {
				isExist = true;
				break;
			}
		}

		return isExist;
	}

	public final int getPayAccount() {
		return payAccount;
	}

	/**
	 * JSONObject --> PayAccountInfo 
	 */
	public final PayAccountInfo parseFrom(JSONObject jsonResp)
			throws JSONException, DataParseException {
		// isNull is true for a missing key and for JSON null, so either keeps the current value,
		// including on a reused instance. getInt throws JSONException for a value it cannot read
		// as a number. The method returns this, so calls can be chained.
		if (jsonResp == null)
			throw new DataParseException("JSONObject is null");
		if (!jsonResp.isNull("PayAccount"))
			payAccount = jsonResp.getInt("PayAccount");
		if (!jsonResp.isNull("PayAccountDesc"))
			payAccountDesc = jsonResp.getString("PayAccountDesc");
		if (!jsonResp.isNull("Amount"))
			amount = jsonResp.getInt("Amount");
		if (!jsonResp.isNull("Discount"))
			discount = jsonResp.getInt("Discount");
		if (!jsonResp.isNull("IfSplit"))
			ifSplit = jsonResp.getInt("IfSplit");
		if (!jsonResp.isNull("IfPrimary"))
			ifPrimary = jsonResp.getInt("IfPrimary");
		if (!jsonResp.isNull("PayAccountInfo"))
			payAccountInfo = jsonResp.getString("PayAccountInfo");
		// The key names are case-sensitive as written, for example "Minpayfee" and "RechrRate".
		if (!jsonResp.isNull("Minpayfee"))
			minPayFee = jsonResp.getInt("Minpayfee");

		if (!jsonResp.isNull("RechrRate")) {
			rechargeRate = jsonResp.getInt("RechrRate");
		}
		return this;
	}
	
	public final String getPayAccountDesc(){
		return payAccountDesc;
	}
	public final int getDiscount(){
		return discount;
	}
	public final int getMinPayFee() {
		return minPayFee;
	}
	/**
	 * 返回：计费账户:计费描述 最低充值金额 折扣 分档标记 缺省标记 最小支付金额
	 */
	public final String toString(){
		// Leaves out rate, rechargeRate and payAccountInfo.
		return " PayAccount:" + payAccount + " PayAccountDesc:" + payAccountDesc
				+ " Amount:" + amount + " Discount:" + discount + " IfSplit:" + ifSplit
				+ " IfPrimary:" + ifPrimary + " Minpayfee:" + minPayFee;
	}
}
