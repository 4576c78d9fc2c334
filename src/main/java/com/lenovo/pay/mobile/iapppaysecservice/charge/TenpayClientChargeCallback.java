/*
 * Sure-button action of the Tenpay client-or-web choice dialog; it charges with type 9, the same
 * type used when the service is installed.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class TenpayClientChargeCallback extends DialogClickListener {
    TenpayClientChargeCallback(ChargeButtonClickListener chargeButtonListener) {
        super();
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	@Override
	public final void onAction() {
		this.owner.owner.startCoinCharge(9);
	}
}
