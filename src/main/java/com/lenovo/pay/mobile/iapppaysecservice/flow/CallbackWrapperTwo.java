/*
 * Same shape as CallbackWrapper: a dialog button listener whose onAction runs the Action passed in
 * at construction.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class CallbackWrapperTwo extends DialogClickListener {
	CallbackWrapperTwo(PayFlowController state, Action cb) {
		payState = state;
		callback = cb;
	}

	@Override
	public final void onAction() {
		callback.run();
	}

	final Action callback;
	final PayFlowController payState;
}
