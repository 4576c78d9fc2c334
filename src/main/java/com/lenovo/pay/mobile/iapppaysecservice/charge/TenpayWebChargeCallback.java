/*
 * Cancel-button action of the Tenpay client-or-web choice dialog; it charges with type 21 instead
 * of type 9.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class TenpayWebChargeCallback extends DialogClickListener {
    TenpayWebChargeCallback(ChargeButtonClickListener chargeButtonListener) {
        super();
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	@Override
	public final void onAction() {
		this.owner.owner.startCoinCharge(21);
	}
}
