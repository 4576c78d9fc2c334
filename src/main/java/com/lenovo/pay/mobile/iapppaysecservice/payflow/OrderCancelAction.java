/*
 * Dialog button action for an order that returned 220: pressing it calls notifyPayResult on the
 * flow controller held by the owning OrderCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class OrderCancelAction extends DialogClickListener {
	final OrderCallback owner;

	OrderCancelAction(OrderCallback orderCallback) {
		owner = orderCallback;
	}

	@Override
	public final void onAction() {
		owner.request.notifyPayResult();
	}
}
