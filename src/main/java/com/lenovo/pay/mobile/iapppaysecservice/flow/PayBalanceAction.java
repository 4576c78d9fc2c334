/*
 * Dialog action for paying from the account balance. It logs event 1402 and builds a balance
 * request from the last order number, order id, fee id and amount. It hands that request to
 * PayStarter along with a BalanceRefreshCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.protocol.request.BalanceRequest;

final class PayBalanceAction extends DialogClickListener {
	PayBalanceAction(PayFlowController state) {
		payState = state;
	}

	@Override
	public final void onAction() {
		AnalyticsTracker2.from(payState.activity).track(1402);

		// Read before the request goes out, so BalanceRefreshCallback receives the balance as it
		// was before paying.
		int oldBalance = UserInfoManager.getInstance()
				.balance;
		BalanceRequest request = new BalanceRequest();
		request.setPayOrderNo(PayQueryController.lastOrderId);
		request.setOrderId(payState.itemStore.getOrderId());
		request.setPriceId(payState.priceConfig.getFeeId());
		request.setAmount(payState.payAmount);
		request.build();

		PayStarter caller = new PayStarter();

		caller.startPaying(payState, payState.activity, request,
				new BalanceRefreshCallback(payState, oldBalance));
	}

	final PayFlowController payState;
}
