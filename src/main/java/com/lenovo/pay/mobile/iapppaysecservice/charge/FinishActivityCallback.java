/*
 * Sole button action of the no-network dialog, which cannot be dismissed otherwise; it finishes
 * the charge activity.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class FinishActivityCallback extends DialogClickListener {
    FinishActivityCallback(ChargeButtonClickListener chargeButtonListener) {
        super();
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	@Override
	public final void onAction() {
		this.owner.owner.context.controller.activity.finish();
	}
}
