/*
 * Dialog button action that logs an analytics event chosen by pay type and stops the query timer.
 * It records the order id only for pay types other than 2, 4, 5 and 8.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class StatusLogAction extends DialogClickListener {
	final PayQueryCallback owner;

	StatusLogAction(PayQueryCallback queryCallback) {
		owner = queryCallback;
	};

	@Override
	public final void onAction() {
		if (owner.payType == 4 || owner.payType == 5) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1511);
		} else if (owner.payType == 2 || owner.payType == 11) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1605);
		} else if (owner.payType == 8) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1705);
		}

		owner.stopTimer();

		// Type 11 logs the same event as type 2 but, unlike 2, still records lastOrderId. Type 8
		// logs 1705 and records nothing.
		if (owner.payType != 8 && owner.payType != 2 && owner.payType != 4
				&& owner.payType != 5) {
			PayQueryController.lastOrderId = owner.orderId;
		}
	}
}
