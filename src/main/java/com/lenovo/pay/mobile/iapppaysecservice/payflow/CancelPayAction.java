/*
 * Dialog button action for a card-payment response that calls notifyPayResult on the owning
 * callback's flow controller when pressed.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class CancelPayAction extends DialogClickListener {
	final CardPayCallback owner;

	CancelPayAction(CardPayCallback payCallback) {
		owner = payCallback;
	}

	@Override
	public final void onAction() {
		owner.request.notifyPayResult();
	}
}
