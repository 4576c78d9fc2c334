/*
 * Handles the dismiss action of the Huajian SMS payment dialog: it records an analytics event,
 * keeps the transaction id for a later order query when a session token exists, closes the
 * progress dialog and loading view, then ends the payment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class HuajianDismissCallback extends DialogClickListener {
	final HuajianPayHandler payHandler;

	HuajianDismissCallback(HuajianPayHandler handler) {
		payHandler = handler;
	}

	@Override
	public final void onAction() {
		AnalyticsTracker2.getInstance(payHandler.payContext.activity).trackEvent(1502);
		if (payHandler.sessionToken != null)
			PayQueryController.lastOrderId = payHandler.payTransId;
		if (payHandler.progressDialog != null)
			payHandler.progressDialog.dismiss();
		payHandler.hideLoading();
		payHandler.finishPay();
	}
}
