/*
 * Dialog button action for a failed order request that calls retry on the owning OrderCallback
 * when pressed.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class OrderRetryAction extends DialogClickListener {
	final OrderCallback owner;

	OrderRetryAction(OrderCallback orderCallback) {
		owner = orderCallback;
	}

	@Override
	public final void onAction() {
		owner.retry();
	}
}
