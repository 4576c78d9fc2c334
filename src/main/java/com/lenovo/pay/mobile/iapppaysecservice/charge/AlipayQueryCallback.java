/*
 * Sure-button action of the dialog shown by AlipayChargeResultListener. It builds a
 * ChargeController on the shared PayFlowController and starts a type-20 charge for the stored deal
 * sequence. When that charge completes, AlipayQueryFinishedCallback runs.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class AlipayQueryCallback extends DialogClickListener {
    AlipayQueryCallback(AlipayChargeResultListener alipayChargeResultListener, String dealSeq) {
        super();
        this.owner = alipayChargeResultListener;
        this.tradeNo = dealSeq;
    }

    final AlipayChargeResultListener owner;
    final String tradeNo;
	
	@Override
	public final void onAction() {
		Logger.log("UserChargeHelper", "loadAliChargeView()","aliapy charge finish and start query chargeResult");
		ChargeController charger = new ChargeController(
				this.owner.owner.context.controller);

		// The third argument is null, and the finishing callback leads back to queryChargeResult
		// on the input view's context.
		charger.startCharge(20, this.tradeNo, null, new AlipayQueryFinishedCallback(this));
	}
}
