/*
 * Dialog button action that logs analytics event 1509, shows a short toast, records the order id
 * as the last one, and then finishes the owning query.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.widget.Toast;
import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class PayFailedAction extends DialogClickListener {
	final PayQueryCallback owner;

	PayFailedAction(PayQueryCallback queryCallback) {
		owner = queryCallback;
	};

	@Override
	public final void onAction() {
		AnalyticsTracker2.getInstance(owner.owner.activity).logEvent(1509);
		Toast.makeText(owner.owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
		PayQueryController.lastOrderId = owner.orderId;
		PayQueryController.finishQuery(owner.owner);
	}
}
