/*
 * Dialog button action that CardPayCallback attaches to its 331 dialog; pressing it calls
 * showFailureAndFinish on the flow controller.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class RetryPayAction extends DialogClickListener {
	final CardPayCallback owner;

	RetryPayAction(CardPayCallback payCallback) {
		owner = payCallback;
	}

	@Override
	public final void onAction() {
		owner.request.showFailureAndFinish();
	}
}
