/*
 * Dialog action whose only effect in onAction is logging analytics event 1403 for the current
 * activity.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class PayTimeoutAction extends DialogClickListener {
	PayTimeoutAction(PayFlowController state) {
		payState = state;
	}

	@Override
	public final void onAction() {
		AnalyticsTracker2.from(payState.activity).track(1403);
	}

	final PayFlowController payState;
}
