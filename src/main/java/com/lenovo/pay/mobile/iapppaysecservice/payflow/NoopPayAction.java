/*
 * Dialog button action for a card-payment response whose press runs no code; it only keeps a
 * reference to its callback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class NoopPayAction extends DialogClickListener {
	final CardPayCallback owner;

	NoopPayAction(CardPayCallback payCallback) {
		owner = payCallback;
	}

	@Override
	public final void onAction() {
		//No-op
	}
}
