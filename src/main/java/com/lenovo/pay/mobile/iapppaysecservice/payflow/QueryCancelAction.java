/*
 * Dialog button action for a pay-handling request that returned 220: pressing it calls
 * notifyPayResult on the owning QueryCallback's flow controller.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class QueryCancelAction extends DialogClickListener {
	final QueryCallback owner;

	QueryCancelAction(QueryCallback queryCallback) {
		owner = queryCallback;
	}

	@Override
	public final void onAction() {
		owner.request.notifyPayResult();
	}
}
