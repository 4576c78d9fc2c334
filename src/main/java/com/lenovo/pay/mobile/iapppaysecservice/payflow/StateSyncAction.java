/*
 * Dialog button action that stops the owning query callback's timer and records its order id in
 * the static lastOrderId shared by every PayQueryController.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class StateSyncAction extends DialogClickListener {
	final PayQueryCallback owner;

	StateSyncAction(PayQueryCallback queryCallback) {
		owner = queryCallback;
	};
	
	@Override
	public final void onAction() {
		owner.stopTimer();
		PayQueryController.lastOrderId = owner.orderId;
	}
}
