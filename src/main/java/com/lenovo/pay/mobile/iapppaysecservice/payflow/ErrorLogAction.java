/*
 * Dialog button action that logs the query error code under an analytics event chosen by pay type.
 * It finishes the owning query only when mode is 2, and in every case records the order id as the
 * last one.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ErrorLogAction extends DialogClickListener {
	final PayQueryCallback owner;
	final int code;
	final int mode;

	ErrorLogAction(PayQueryCallback queryCallback, int errorCode, int queryMode) {
		owner = queryCallback;
		code = errorCode;
		mode = queryMode;
	}

	@Override
	public final void onAction() {
		// Pay types 4 and 5, 2 and 11, and 8 each map to one event, and any other type logs
		// nothing. For example, type 11 with code 7 logs event 1608 with value "7".
		if (owner.payType == 4 || owner.payType == 5) {
			AnalyticsTracker2.getInstance(owner.owner.activity)
					.logEventWithValue(1514, "" + code);
		} else if (owner.payType == 2 || owner.payType == 11) {
			AnalyticsTracker2
					.getInstance(owner.owner.activity).logEventWithValue(1608, "" + code);
		} else if (owner.payType == 8) {
			AnalyticsTracker2
					.getInstance(owner.owner.activity).logEventWithValue(1708, "" + code);
		}

		if (mode == 2)
			PayQueryController.finishQuery(owner.owner);
		PayQueryController.lastOrderId = owner.orderId;
	}
}
