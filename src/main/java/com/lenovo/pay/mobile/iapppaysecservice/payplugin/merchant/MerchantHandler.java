/*
 * Drives a card payment through an external payment plugin. The constructor registers a broadcast
 * receiver for the plugin's end-of-payment action, builds a ChargeInfo and asks PayStarter to
 * create the order. MerchantPayCallback then stores the transaction id, calls parsePayInfo to fill
 * the UpPay request and launches the plugin. When the plugin finishes, PayecoBroadcastReceiver
 * parses its XML reply and, by response code and pointsMode, notifies the host, starts a follow-up
 * charge, or reports cancellation or failure. pointsMode is static, so it is shared by every
 * handler and reflects the most recently constructed one.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.analytics.PayTracker;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.StringCallback;
import com.lenovo.pay.mobile.iapppaysecservice.charge.ChargeTypePage;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.object.UpPay;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;

public final class MerchantHandler {
	/**
	 * Set by the constructor to true when no server token was given; the receiver reads it to
	 * choose between the host-notification and callback paths.
	 */
	public static boolean pointsMode = false;

	/**
	 * Transaction id from the order response, set by MerchantPayCallback before the plugin starts
	 * and used later for lastOrderId and the follow-up charge.
	 */
	String transId;
	/**
	 * Request object built by parsePayInfo; null until that runs.
	 */
	UpPay upPay;

	private String serverToken;
	PayFlowController host;
	private String orderId;
	private String payDesc;
	private int payAmount;
	StringCallback callback;
	private String merchantName;
	private String merchantId;
	private String merchantOrderTime;
	private String merchantOrderId;
	private String merchantOrderAmt;
	private String merchantOrderDesc;
	private String transTimeout;
	private String sign;
	private String publicKey;

	public MerchantHandler(PayFlowController controller, String token, String order, int amount,
			String desc, StringCallback resultCallback) {
		// The receiver is kept on the controller so later code can unregister it, and it is
		// registered before the order is requested, so it is in place before the plugin is
		// launched.
		controller.payecoReceiver = new PayecoBroadcastReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.payeco.plugin.payend.broadcast");
		android.content.BroadcastReceiver receiver = controller.payecoReceiver;
		android.app.Activity activity = controller.activity;
		activity.registerReceiver(receiver, intentfilter);
		host = controller;
		serverToken = token;
		orderId = order;
		payAmount = amount;
		payDesc = desc;
		callback = resultCallback;

		ChargeInfo chargeinfo = new ChargeInfo();
		// A null or empty token selects points mode, where only the order id and chargeAmount are
		// set; with a token, the token and PayQueryController's last order id are sent instead.
		if (TextUtils.isEmpty(serverToken)) {
			pointsMode = true;
			chargeinfo.orderId = orderId;
			chargeinfo.chargeAmount = payAmount;
		} else {
			chargeinfo.orderId = orderId;
			chargeinfo.token = serverToken;
			chargeinfo.lastOrderId = PayQueryController.lastOrderId;
			pointsMode = false;
		}
		chargeinfo.amount = payAmount;
		chargeinfo.description = payDesc;
		chargeinfo.payType = 0x16;
		// This local callback shadows the callback field; it handles the order response, not the
		// final payment result.
		MerchantPayCallback callback = new MerchantPayCallback(this,
				chargeinfo);
		(new PayStarter()).startHandlingPay(host, host.activity, chargeinfo,
				callback);

	}

	/**
	 * Expects payInfo as '&'-separated 'key:value' entries in a fixed order: merchant name,
	 * merchant id, order id, order time, amount, description, timeout, sign, public key. Keys are
	 * ignored and only the text between the first and second ':' is kept, so "merchantId:123"
	 * gives "123".
	 */
	public final void parsePayInfo(String payInfo) {
		Logger.debug("payInfo:" + payInfo);
		if (!TextUtils.isEmpty(payInfo)) {
			String[] payInfoArr = payInfo.split("&");
			if (payInfoArr != null && payInfoArr.length > 0) {
				String merchantNametmp = payInfoArr[0];
				if (!TextUtils.isEmpty(merchantNametmp)) {
					merchantName = merchantNametmp.split(":")[1];
					Logger.debug("merchantName:" + merchantName);
				}
				String merchantIdtmp = payInfoArr[1];
				if (!TextUtils.isEmpty(merchantIdtmp)) {
					merchantId = merchantIdtmp.split(":")[1];
					Logger.debug("merchantId:" + merchantId);
				}
				String merchantOrderIdtmp = payInfoArr[2];
				if (!TextUtils.isEmpty(merchantOrderIdtmp)) {
					merchantOrderId = merchantOrderIdtmp.split(":")[1];
					Logger.debug("merchantOrderId:" + merchantOrderId);
				}
				String merchantOrderTimetmp = payInfoArr[3];
				if (!TextUtils.isEmpty(merchantOrderTimetmp)) {
					merchantOrderTime = merchantOrderTimetmp.split(":")[1];
					Logger.debug("merchantOrderTime:" + merchantOrderTime);
				}
				String merchantOrderAmttmp = payInfoArr[4];
				if (!TextUtils.isEmpty(merchantOrderAmttmp)) {
					merchantOrderAmt = merchantOrderAmttmp.split(":")[1];
					Logger.debug("merchantOrderAmt:" + merchantOrderAmt);
				}
				String merchantOrderDesctmp = payInfoArr[5];
				if (!TextUtils.isEmpty(merchantOrderDesctmp)) {
					merchantOrderDesc = merchantOrderDesctmp.split(":")[1];
					Logger.debug("merchantOrderDesc:" + merchantOrderDesc);
				}
				String transTimeouttmp = payInfoArr[6];
				if (!TextUtils.isEmpty(transTimeouttmp)) {
					// Unlike the other entries, a timeout with nothing after ':' is allowed:
					// "transTimeout:" splits to one element, so transTimeout becomes "".
					String[] strings = transTimeouttmp.split(":");
					if (strings != null && strings.length > 1) {
						transTimeout = strings[1];
					} else {
						transTimeout = "";
					}
					Logger.debug("transTimeout:" + transTimeout);
				}
				String signtmp = payInfoArr[7];
				if (!TextUtils.isEmpty(signtmp)) {
					sign = signtmp.split(":")[1];
					Logger.debug("sign:" + sign);
				}
				String publicKeytmp = payInfoArr[8];
				if (!TextUtils.isEmpty(publicKeytmp)) {
					publicKey = publicKeytmp.split(":")[1];
					Logger.debug("publicKey:" + publicKey);
				}
			}
		}

		// Built even when payInfo is empty; the merchant fields then keep their earlier values,
		// which are null on first use.
		upPay = new UpPay();
		upPay.setApplication("UpPay.Req");
		upPay.setMerchantName(merchantName);
		upPay.setMerchantId(merchantId);
		upPay.setMerchantOrderTime(merchantOrderTime);
		upPay.setMerchantOrderId(merchantOrderId);
		upPay.setMerchantOrderAmt(merchantOrderAmt);
		upPay.setMerchantOrderDesc(merchantOrderDesc);
		upPay.setTransTimeout(transTimeout);
		// The back action matches the action the receiver was registered for, so the plugin's
		// result comes back to PayecoBroadcastReceiver.
		upPay.setBackAction("com.payeco.plugin.payend.broadcast");
		upPay.setConnectType("01");
		upPay.setSign(sign);
		upPay.setMerchantPublicCert(publicKey);
		String mSt = UserInfoManager.getInstance().mSt;
		Logger.debug("lenovoID:" + mSt);
	}

	/**
	 * Inner class so it can reach the handler's host, transId and callback; the constructor
	 * creates one instance and stores it on the controller.
	 */
	public class PayecoBroadcastReceiver extends BroadcastReceiver {
		// Outer handler, used by callbacks created from this receiver
		MerchantHandler getHandler() {
			return MerchantHandler.this;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any other action counts as an error: the host shows failure and finishes.
			if ("com.payeco.plugin.payend.broadcast".equals(intent.getAction())) {
				Bundle bundle = intent.getExtras();
				// 解析rsp报文
				UpPay respUpPay = (UpPay) XmlTool.fromXml(
						bundle.getString("upPay.Rsp"), UpPay.class);
				// Expects the reply XML under the "upPay.Rsp" extra; XmlTool.fromXml returns null
				// when parsing fails.
				String respCode = respUpPay.getRespCode(); // 返回码

				// "0000" is success. Outside points mode the host is notified, unless the user is
				// inactive and has a positive balance, in which case lead registration runs
				// instead.
				if (respCode.equals("0000")) {
					if(!pointsMode) {
						if(!(! UserInfoManager.getInstance().ifActive
								&& UserInfoManager.getInstance().balance > 0)) {

							host.notifyPayResult();
						} else { //lead registration
							host.handleLeadRegistration();
						}
							
					}
					else {
						// In points mode the receiver is unregistered first, then a charge of type
						// 0x16 starts for transId, and ReceiverResultCallback later passes "0000"
						// on to the result callback.
						host.activity.unregisterReceiver(host.payecoReceiver);

						ReceiverResultCallback receiverResultCallback = new ReceiverResultCallback(
								this, respCode);
						ChargeController controller = new ChargeController(
								host);
						controller.startCharge(0x16, transId, null,
								receiverResultCallback);
					}
				}
				else if (respCode.equals("0002")) {
					// "0002" is cancellation: the receiver is unregistered and cleared, guarded by
					// the null check, before the cancel toast is shown.
					if (host.payecoReceiver != null) {
						host.activity.unregisterReceiver(host.payecoReceiver);
						host.payecoReceiver = null;
					}
					Toast.makeText(context, "取消支付", Toast.LENGTH_LONG).show();
					if (pointsMode) {
						// The stored rate string is parsed as a double and truncated, so "10.9"
						// becomes 10; it defaults to "10".
						int rate = (int) Double.parseDouble(host.prefs.getString(
								"yingyongdou_rate", "10"));
						PayTracker.trackVirtualPayResult("1003",
								"" + ChargeTypePage.chargeMode, String
										.valueOf(rate), "" + PayStarter.lastBalance);
					} else {
						// Outside points mode, transId becomes lastOrderId, which the next
						// handler's constructor sends with its order.
						PayQueryController.lastOrderId = transId;
					}
				} else {
					if (host.payecoReceiver != null) {
						host.activity.unregisterReceiver(host.payecoReceiver);
						host.payecoReceiver = null;
					}

					// Any other code is a failure. Normal mode shows failure and keeps transId;
					// points mode records the failure and passes the raw code to the callback.
					if (!pointsMode) {
						host.showFailureAndFinish();
						PayQueryController.lastOrderId = transId;
					} else {
						int rate = (int) Double.parseDouble(host.prefs.getString(
								"yingyongdou_rate", "10"));
						PayTracker.trackVirtualPayResult("1002",
								"" + ChargeTypePage.chargeMode, String
										.valueOf(rate), "" + PayStarter.lastBalance);
						callback.onValueSelected(respCode);
					}
				}
			} else {
				host.showFailureAndFinish();
				Toast.makeText(context, "返回结果出错", Toast.LENGTH_LONG).show();
			}
		}
	}

}
