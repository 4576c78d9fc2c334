/*
 * Handles the charge response of a card payment. It records tracking events, stores the chosen
 * card type as the controller's fastPayType, and starts a result query for the returned order id.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.text.TextUtils;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.protocol.response.ChargeResponse;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;

/**
 * 点卡支付回调。
 *
 */
final class PayResultCallback implements ResultListener{
	final ShenzhoufuCardPanel panel;

	PayResultCallback(ShenzhoufuCardPanel panel){
		this.panel = panel;
	}

	@Override
    public final void onResult(Object result) {
        // The result must be a ChargeResponse, or the cast throws.
        ChargeResponse res = (ChargeResponse)result;
        // The order's own orderId decides which tracking call runs; both use the same code 2.
        if(!TextUtils.isEmpty(panel.order.orderId)){
        	PayTracker.trackCardPayInfo(res.orderId, 2);
        }else{
        	PayTracker.trackVirtualPayChannel(panel.context.controller.activity, 2);
        }
        // The denomination is parsed again from denoCodes, so selectedDenoIndex must still point
        // at the entry that was paid.
        PayTracker.trackCardPayResult(res.orderId, "2#"+panel.selectedTypeIndex, Integer.parseInt(panel.denoCodes.get(panel.selectedDenoIndex)));
		panel.context.controller.fastPayType = panel.cardTypes.get(panel.selectedTypeIndex);
        // The query uses the response's order id, not the one stored in panel.order.
        new PayQueryController(panel.context.controller).queryPayResult2(2,res.orderId, null);
    }
}
