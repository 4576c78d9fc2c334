/*
 * Sure-button action of the Tenpay result dialog. It builds a ChargeController on the shared
 * PayFlowController and starts a type-21 charge for the stored deal sequence.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;

final class TenpayQueryCallback extends DialogClickListener {
    TenpayQueryCallback(TenpayChargeResultListener tenpayChargeResultListener, String dealSeq) {
        super();
        this.owner = tenpayChargeResultListener;
        this.tradeNo = dealSeq;
    }

    final TenpayChargeResultListener owner;
    final String tradeNo;
	
	@Override
	public final void onAction() {
		Logger.log("UserChargeHelper", "loadAliChargeView()","tenpay charge finish and start query chargeResult");
		ChargeController charger = new ChargeController(this.owner.owner.context.controller);
		// Type 21 matches the chargeTypeMark that led to this dialog. The third argument is null,
		// and a ChargeCallback wrapping this object receives completion.
		charger.startCharge(21, this.tradeNo, null, new ChargeCallback(this));
	}
}
