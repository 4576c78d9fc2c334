/*
 * Dialog action that logs event 1401 and, when a pay context exists, loads the charge list with
 * CancelCallback as its follow-up action.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class PayCancelAction extends DialogClickListener {
	PayCancelAction(PayFlowController state) {

		payState = state;
	}

	@Override
	public final void onAction() {
		AnalyticsTracker2.from(payState.activity).track(1401);

		if (payState.payStatus != null) {
			payState.payStatus.controller.loadChargeList(new CancelCallback(this));
		}
	}

	final PayFlowController payState;
}
