/*
 * Holds one pricing reply and fills itself from the server's JSON. parse first lets
 * BaseResponse.parse copy every public String and int field from the key of the same name with a
 * capital first letter (orderId from "OrderId", remainingCount from "RemainingCount"), then fills
 * the four list fields itself, since they are package-private and that copy skips them.
 * PayAccounts go through PayAccountInfo.parseFrom and the other three arrays through
 * BaseResponse.readList; the list getters hand these lists back with raw types.
 */
package com.lenovo.pay.mobile.protocol.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.model.ClaimItem;
import com.lenovo.pay.mobile.model.FeeInfo;
import com.lenovo.pay.mobile.model.Notice;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.pay.exception.DataParseException;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * The pricing reply: the server's order for the app's purchase, the keys for the result sign
 * (encrypted with the session key), the pay types offered, the product texts, and the state of a
 * pre-paid package when no payment is due (no order id).
 */
public class ChargeItemStore extends BaseResponse {

	/**
	 * A key that is missing or JSON null leaves its field at the default, so orderId stays null
	 * when the reply carries no order and the int fields stay 0.
	 */
	public String orderId;
	public String respKey;
	public String modKey;
	public int actNum;
	public int packageType;
	public int remainingCount;
	public String expireTime;
	public int syncMode;
	public String cardInfo;
	public String name;
	public String desc;
	public String waresId;
	public String subject;
	public String body;
	public String productName;
	public String productDesc;
	public String payName;
	public String appName;
	public String cpName;
	public String cpPhone;
	public String itemName;
	public String chargePointName;
	public String itemInfo;
	public String notifyUrl;
	public String productCode;
	public String callbackUrl;

	ArrayList<PayAccountInfo> items = new ArrayList<PayAccountInfo>();
	ArrayList<FeeInfo> feeInfos = new ArrayList<FeeInfo>();
	ArrayList<Notice> notices = new ArrayList<Notice>();
	ArrayList<ClaimItem> claimToken = new ArrayList<ClaimItem>();

	@Override
	public void parse(JSONObject json) throws JSONException, DataParseException {
		super.parse(json);
		// Accounts are added to the list items already holds, while the three readList results
		// below replace their lists outright.
		JSONArray accounts = json.optJSONArray("PayAccounts");
		for (int i = 0; accounts != null && i < accounts.length(); i++) {
			items.add(new PayAccountInfo().parseFrom(accounts.getJSONObject(i)));
		}
		// readList builds a new list; a missing key, or one whose value is not an array, gives an
		// empty list, not null.
		feeInfos = readList(json, "FeeInfos", FeeInfo.class);
		notices = readList(json, "Notices", Notice.class);
		claimToken = readList(json, "ClaimTokens", ClaimItem.class);
	}

	public String getOrderId() {
		return orderId;
	}

	public String getRespKey() {
		return respKey;
	}

	public String getModKey() {
		return modKey;
	}

	public int getActNum() {
		return actNum;
	}

	public ArrayList getClaimToken() {
		return claimToken;
	}

	public int getPackageType() {
		return packageType;
	}

	public int getRemainingCount() {
		return remainingCount;
	}

	public String getExpireTime() {
		return expireTime;
	}

	/**
	 * getItems and getPayAccounts return the same list object, and setItems swaps in the list both
	 * of them return afterwards.
	 */
	public ArrayList getItems() {
		return items;
	}

	public ArrayList getPayAccounts() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public List getFeeInfos() {
		return feeInfos;
	}

	public ArrayList<Notice> getNotices() {
		return notices;
	}

	public String getCardInfo() {
		return cardInfo;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getWaresId() {
		return waresId;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getItemName() {
		return itemName;
	}

	public String getChargePointName() {
		return chargePointName;
	}

	public String getItemInfo() {
		return itemInfo;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getProductCode() {
		return productCode;
	}
}
