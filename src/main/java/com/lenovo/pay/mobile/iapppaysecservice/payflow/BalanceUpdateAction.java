/*
 * Dialog button action that ends a payment-result query and applies the balance from the server:
 * it stops the callback's timer, records the order id, stores the balance and refreshes the
 * balance text.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.net.response.PayResultResponse;

final class BalanceUpdateAction extends DialogClickListener {
	final PayQueryCallback owner;
	final PayResultResponse info;

	BalanceUpdateAction(PayQueryCallback queryCallback, PayResultResponse balanceResponse) {
		owner = queryCallback;
		info = balanceResponse;
	};

	@Override
	public final void onAction() {
		owner.stopTimer();
		// lastOrderId is static, so this overwrites the value seen by every PayQueryController.
		PayQueryController.lastOrderId = owner.orderId;
		UserInfoManager.getInstance().balance = info.balance;
		owner.owner.payInfo.chargeView.updateBalanceText();
	}
}
