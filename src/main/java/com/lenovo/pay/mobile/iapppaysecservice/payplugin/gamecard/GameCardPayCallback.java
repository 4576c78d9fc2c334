/*
 * Receives the charge response for a game-card payment and records analytics for the order. It
 * then stores the card type and net amount on the handler's shared controller state. Finally it
 * starts polling for the final pay result on channel 8.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.gamecard;

import android.text.TextUtils;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.protocol.response.ChargeResponse;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class GameCardPayCallback implements ResultListener {

	final int amount;

	final GameCardPayHandler handler;

	final String cardType;

	GameCardPayCallback(GameCardPayHandler handler, String cardType2,
			int amount2) {
		this.handler = handler;
		cardType = cardType2;
		amount = amount2;
	}

	@Override
	public final void onResult(Object result) {
		ChargeResponse response = (ChargeResponse) result;
		// A non-empty signature on the handler's order selects order-level card tracking;
		// otherwise only the channel is tracked against the activity.
		if (!TextUtils.isEmpty(handler.order.signature)) {
			PayTracker.trackCardPayInfo(response.orderNo, 8);
		} else {
			PayTracker.trackVirtualPayChannel(handler.context.controller.activity, 8);
		}

		// The result label joins channel 8 and the card type, so card type X gives "8#X"; amount
		// is the cents value computed in submitPayment.
		PayTracker.trackCardPayResult(response.orderNo, "8" + "#" + cardType,
				amount);
		Logger.log("GameCardPayHandler", "diankaPay()",
				"yeepay GameCard pay finish and start query PayResult");

		handler.context.controller.fastPayType = cardType;
		// The difference between the card's face value and the order amount, e.g. a 5000-cent card
		// for a 3000-cent order leaves 2000.
		handler.netAmount = handler.order.cardAmount - handler.order.amount;
		new PayQueryController(handler.context.controller).queryPayResult2(8,
				response.orderNo, null);
	}
}
