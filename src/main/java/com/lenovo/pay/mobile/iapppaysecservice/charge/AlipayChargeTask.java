/*
 * HanXinHandler subclass used for payType 4 charges. When onChargeFinished fires, it does not
 * query at once; it stores an AlipayChargeFinishedCallback in the controller's rechargeCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.handler.HanXinHandler;

final class AlipayChargeTask extends HanXinHandler {
    AlipayChargeTask(ChargeButtonClickListener chargeButtonListener, PayFlowController payFlowController, String productId, String apkpath, int payAmount, int resId) {
        super(payFlowController, productId, apkpath, null, payAmount, resId);
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;
	
	@Override
	public final void onChargeFinished() {
		// Replaces any callback already held in rechargeCallback.
		this.owner.owner.context.controller.rechargeCallback = new AlipayChargeFinishedCallback(this);
	}
}
