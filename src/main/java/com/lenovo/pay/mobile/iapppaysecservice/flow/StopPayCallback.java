/*
 * Dialog action: if the application reports a pay result, notifyPayResult passes it on; otherwise
 * event 1104 is logged with "98#0" and the flow finishes with code 1003.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.plat.MyApplication;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class StopPayCallback extends DialogClickListener {

	StopPayCallback(PayFlowController state) {
		payState = state;
	}

	@Override
	public final void onAction() {
		if (MyApplication.getInstance().mPayResult) {
			payState.notifyPayResult();
		} else {
			AnalyticsTracker2.from(payState.activity).track(1104,
					"98#0");
			payState.finishWithResult(1003);
		}
	}

	final PayFlowController payState;
}
