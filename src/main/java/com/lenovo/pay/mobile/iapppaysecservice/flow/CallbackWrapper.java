/*
 * Dialog button listener that runs the wrapped Action when its button is clicked, and keeps the
 * controller alongside it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class CallbackWrapper extends DialogClickListener {
	CallbackWrapper(PayFlowController state, Action cb) {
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
