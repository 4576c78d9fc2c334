/*
 * Dialog button action that logs an analytics event chosen by pay type, restores the owning
 * controller's remaining query count to its maximum, and posts message 2 to restart handling.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class StatusNotifyAction extends DialogClickListener {
	final PayQueryCallback owner;

	StatusNotifyAction(PayQueryCallback queryCallback) {
		owner = queryCallback;
	};


	@Override
	public final void onAction() {
		if (owner.payType == 4 || owner.payType == 5) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1512);
		} else if (owner.payType == 2 || owner.payType == 11) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1606);
		} else if (owner.payType == 8) {
			AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1706);
		}

		// The reset comes first, so message 2 is handled with remainingQueries equal to
		// maxQueryTimes, for example 3 rather than the 0 left after a full run.
		owner.owner.remainingQueries = owner.owner.maxQueryTimes;
		owner.owner.handler.sendEmptyMessage(2);
	}
}
