/*
 * Handles the charge response for channel 12. It records analytics, prepares the UPOMP plugin and
 * launches its SplashActivity with the response XML. It then records the order in the OrderManager
 * singleton and calls the handler's startPay. Whether the handler's signature is null decides the
 * request code, the application flag and OrderManager's isCharge.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.hanxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.response.HanXinChargeResponse;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.OrderManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.plat.MyApplication;
import com.unionpay.upomp.bypay.activity.SplashActivity;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;

final class HanXinPayCallback implements ResultListener {
	final HanXinPayHandler handler;
	final ChargeInfo request;

	HanXinPayCallback(HanXinPayHandler handler, ChargeInfo request) {
		this.handler = handler;
		this.request = request;
	}

	@Override
	public final void onResult(Object result) {
		HanXinChargeResponse response = (HanXinChargeResponse) result;
		// This branches on the request's signature, while the launch below branches on the
		// handler's own signature field.
		if (!TextUtils.isEmpty(request.signature)) {
			PayTracker.trackCardPayInfo(response.orderNo, 12);
		} else {
			PayTracker.trackVirtualPayChannel(
					handler.payContext.activity, 12);
		}

		Logger.log("hanxinHandler", "handler()", "call  hanxin plugin");

		// UPOMP is given the host package name and initialised before its activity is launched.
		Utils.setPackageName(handler.payContext.activity.getPackageName());
		UPOMP.init();

		String xml = response.xml;
		Logger.debug("xml=" + xml);
		Bundle bundle = new Bundle();
		bundle.putString("xml", xml);
		Intent intent = new Intent(handler.payContext.activity,
				SplashActivity.class);
		intent.putExtras(bundle);
		// Without a signature the plugin starts with request code 599. With one it uses 699 and
		// also sets the application's mHasCall3rd flag, so the two flows return their results
		// under different request codes.
		if (handler.signature == null) {
			handler.payContext.orderNo = response.orderNo;
			handler.payContext.activity.startActivityForResult(intent, 599);
		} else {
			MyApplication.getInstance().mHasCall3rd = true;
			handler.payContext.orderNo = response.orderNo;
			handler.payContext.activity.startActivityForResult(intent, 699);
		}
		// isCharge is true only when the handler's signature is null.
		if(handler.signature !=null)
		{
			OrderManager.getInstance().isCharge=false;
		}
		else
			OrderManager.getInstance().isCharge=true;
		// Amount, pay type and transaction id from this request and response are kept in the
		// shared singleton and logged.
		OrderManager.getInstance().amount=request.chargeAmount;
		OrderManager.getInstance().payAccount=request.payType;
		OrderManager.getInstance().payTransId=response.orderNo;
		Logger.log("HanxinHandler","handler", "OrderMananger mIsCharge:" +OrderManager.getInstance().isCharge);
		Logger.log("HanxinHandler","handler", "OrderMananger mPayTransID:" +OrderManager.getInstance().payTransId);
		Logger.log("HanxinHandler","handler", "OrderMananger mAmount:" +OrderManager.getInstance().amount);
		Logger.log("HanxinHandler","handler", "OrderMananger mPayAccount:" +OrderManager.getInstance().payAccount);
		// The subclass's startPay runs last, after the activity launch call and the OrderManager
		// state are set.
		handler.startPay();

	}
}
