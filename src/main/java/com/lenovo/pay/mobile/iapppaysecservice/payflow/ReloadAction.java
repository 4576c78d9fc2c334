/*
 * Dialog button action that has the owning controller's payInfo show failure and finish, and only
 * after that stops the query callback's timer.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ReloadAction extends DialogClickListener {
	final PayQueryCallback owner;

	ReloadAction(PayQueryCallback queryCallback) {
		owner = queryCallback;
	}

	@Override
	public final void onAction() {
		owner.owner.payInfo.showFailureAndFinish();
		owner.stopTimer();
	}
}
