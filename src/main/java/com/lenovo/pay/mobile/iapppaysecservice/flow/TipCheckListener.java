/*
 * Click listener that saves the checkbox state as the "tip" preference and then finishes with code
 * 1001; PricingCallback later reads that flag to skip its 1001 dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.view.View;
import android.widget.CheckBox;

final class TipCheckListener implements View.OnClickListener {

	TipCheckListener(PayFlowController state, CheckBox box) {
		payState = state;
		tipCheckBox = box;
	}

	@Override
	public final void onClick(View v) {
		if (tipCheckBox.isChecked()) {
			payState.prefs.putBoolean("tip", true);
		} else {
			payState.prefs.putBoolean("tip", false);
		}

		payState.finishWithResult(1001);
	}

	final CheckBox tipCheckBox;
	final PayFlowController payState;
}
