/*
 * Dialog button action that logs an analytics event chosen by pay type and stops the query timer.
 * It stores the order id only when the pay type is none of 2, 4, 5 or 8.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class StatusLogResetAction extends DialogClickListener {
	final PayQueryCallback owner;

	StatusLogResetAction(PayQueryCallback queryCallback) {
		owner = queryCallback;
	};

	@Override
	public final void onAction() {
		if (owner.payType == 4 || owner.payType == 5) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1513);
		} else if (owner.payType == 2 || owner.payType == 11) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1607);
		} else if (owner.payType == 8) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1707);
		}

		owner.stopTimer();

		// A type with no event, such as 3, logs nothing here but still records lastOrderId, while
		// type 4 logs 1513 and records nothing.
		if (owner.payType != 8 && owner.payType != 2 && owner.payType != 4
				&& owner.payType != 5) {
			PayQueryController.lastOrderId = owner.orderId;
		}
	}
}
