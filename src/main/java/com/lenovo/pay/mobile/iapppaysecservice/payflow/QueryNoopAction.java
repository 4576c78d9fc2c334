/*
 * Dialog button action whose press runs no code; it only keeps a reference to its QueryCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class QueryNoopAction extends DialogClickListener {
	final QueryCallback owner;

	QueryNoopAction(QueryCallback queryCallback) {
		owner = queryCallback;
	}

	@Override
	public final void onAction() {
		// No-op
	}
}
