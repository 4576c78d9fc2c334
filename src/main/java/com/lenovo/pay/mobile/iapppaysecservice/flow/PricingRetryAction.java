/*
 * Button action of the pricing failure dialog: when retryOnFail is true it logs the failure and
 * calls showFailureAndFinish, and when false onAction does nothing more.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class PricingRetryAction extends DialogClickListener {
	PricingRetryAction(PricingCallback pricing) {
		parent = pricing;
	}

	@Override
	public final void onAction() {
		if (parent.retryOnFail) {
			Logger.log("PayActivity", "remotePricing()", "pricing fail");
			parent.payState.showFailureAndFinish();
		}
	}

	final PricingCallback parent;
}
