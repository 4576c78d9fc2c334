/*
 * Sure-button action of the client-or-web choice dialog for Alipay; it charges with type 1, the
 * same type used when the client check passes.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class AlipayClientChargeCallback extends DialogClickListener {
    AlipayClientChargeCallback(ChargeButtonClickListener chargeButtonListener) {
        super();
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	@Override
	public final void onAction() {
		this.owner.owner.startAlipayCharge(1);
	}
}
