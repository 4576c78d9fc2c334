/*
 * Dialog button action that QueryCallback attaches to its -99 dialog; pressing it calls
 * showFailureAndFinish on the flow controller.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class QueryRetryAction extends DialogClickListener {
	final QueryCallback owner;

	QueryRetryAction(QueryCallback queryCallback) {
		owner = queryCallback;
	}

	@Override
	public final void onAction() {
		owner.request.showFailureAndFinish();
	}
}
