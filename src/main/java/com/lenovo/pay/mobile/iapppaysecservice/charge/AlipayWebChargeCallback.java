/*
 * Cancel-button action of the Alipay client-or-web choice dialog; it charges with type 20 instead
 * of type 1.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class AlipayWebChargeCallback extends DialogClickListener {
    AlipayWebChargeCallback(ChargeButtonClickListener chargeButtonListener) {
        super();
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	@Override
	public final void onAction() {
		this.owner.owner.startAlipayCharge(20);
	}
}
