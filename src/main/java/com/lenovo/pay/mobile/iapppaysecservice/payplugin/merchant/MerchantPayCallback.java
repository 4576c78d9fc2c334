/*
 * Handles the order response requested by MerchantHandler's constructor. It tracks the payment
 * channel first. On status 0 it stores the transaction id, has the handler parse the returned pay
 * info into an UpPay request, serialises that to XML and starts the plugin activity with it as the
 * "upPay.Req" extra. Any other status does nothing after tracking.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.response.ChargeResult;
import com.payeco.android.plugin.PayecoPluginLoadingActivity;

final class MerchantPayCallback implements ResultListener {
	final MerchantHandler handler;
	final ChargeInfo request;

	MerchantPayCallback(MerchantHandler handler, ChargeInfo info) {
		this.handler = handler;
		request = info;
	}

	@Override
	public final void onResult(Object order) {
		ChargeResult response = (ChargeResult) order;
		// With a token, tracking is keyed by the response's transaction id; without one, by the
		// host activity.
		if (!TextUtils.isEmpty(request.token))
			PayTracker.trackCardPayInfo(response.transId, 12);
		else
			PayTracker.trackVirtualPayChannel(handler.host.activity, 12);

		if (response.getStatus() == 0) {
			handler.transId = response.transId;
			String payinfo = response.payInfo;
			handler.parsePayInfo(payinfo);
			Intent intent = new Intent(handler.host.activity,
					PayecoPluginLoadingActivity.class);
			if (handler.upPay != null) {
				// 转xml请求报文
				Logger.debug("upPay.getMerchantName():" + handler.upPay.getMerchantName());
				Logger.debug("upPay.getSign():" + handler.upPay.getSign());
				String reqUpPayStr = XmlTool.toXml(handler.upPay);
				Logger.debug("调用插件报文：" + reqUpPayStr);
				// The extra key must match what the plugin activity reads; its reply comes back as
				// the "upPay.Rsp" broadcast extra.
				intent.putExtra("upPay.Req", reqUpPayStr);
				handler.host.activity.startActivity(intent);
			} else {
				Toast.makeText(handler.host.activity, "请重新获取订单", Toast.LENGTH_LONG).show();
			}
		}
	}

}
