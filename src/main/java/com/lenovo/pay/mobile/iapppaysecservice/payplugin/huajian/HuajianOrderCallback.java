/*
 * Receives the server's answer to the Huajian order request; any result code other than 0 is
 * ignored. On 0 it stores the transaction id and publishes the order details to the shared
 * OrderManager singleton. It then builds the SMS body and a device key, hides loading and triggers
 * the first SMS send. smsContent must be set before firstSend, because the send callback reads it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.OrderManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.response.ChargeResult;

final class HuajianOrderCallback implements ResultListener {
	final HuajianPayHandler payHandler;
	final ChargeInfo request;

	HuajianOrderCallback(HuajianPayHandler handler, ChargeInfo info) {
		payHandler = handler;
		request = info;
	}

	@Override
	public final void onResult(Object order) {
		ChargeResult response = (ChargeResult) order;
		if (response.resultCode == 0) {
			payHandler.payTransId = response.transId;
			// isCharge is true only when the handler has no session token.
			if (payHandler.sessionToken != null)
				OrderManager.getInstance().isCharge = false;
			else
				OrderManager.getInstance().isCharge = true;
			OrderManager.getInstance().amount = request.chargeAmount;
			OrderManager.getInstance().payAccount = payHandler.payAccount;
			OrderManager.getInstance().payTransId = payHandler.payTransId;
			Logger.log("HuajianPayHandler", "handler",
					(new StringBuilder("OrderMananger mIsCharge:")).append(
							OrderManager.getInstance().isCharge).toString());
			Logger.log("HuajianPayHandler", "handler",
					(new StringBuilder("OrderMananger mPayTransID:")).append(
							OrderManager.getInstance().payTransId).toString());
			Logger.log("HuajianPayHandler", "handler",
					(new StringBuilder("OrderMananger mAmount:")).append(
							OrderManager.getInstance().amount).toString());
			Logger.log("HuajianPayHandler", "handler",
					(new StringBuilder("OrderMananger mPayAccount:")).append(
							OrderManager.getInstance().payAccount).toString());
			// The SMS body is command#serviceCode#transId; for example command "A", code "12" and
			// id "T9" give "A#12#T9".
			payHandler.smsContent = (new StringBuilder()).append(payHandler.smsInfo.command)
					.append("#").append(payHandler.smsInfo.serviceCode).append("#").append(
							payHandler.payTransId).toString();
			// deviceKey is the IMEI followed directly by the IMSI, with no separator.
			payHandler.deviceKey = (new StringBuilder()).append(
					AppInstallChecker.getImei(payHandler.payContext.activity)).append(
					AppInstallChecker.getImsi(payHandler.payContext.activity)).toString();
			payHandler.hideLoading();
			payHandler.firstSend();
		}
	}
}
