/*
 * HanXinPayHandler subclass used for payType 3 charges. Its startPay override only logs and stores
 * a HanXinChargeFinishedCallback in the controller's pendingCallback. The charge-result query
 * therefore waits until that stored action is run.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.hanxin.HanXinPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class HanXinChargeTask extends HanXinPayHandler {
    HanXinChargeTask(ChargeButtonClickListener chargeButtonListener, PayFlowController payFlowController, String productId, String apkpath, int payAmount, int resId) {
        super(payFlowController, productId, apkpath, payAmount, resId);
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	@Override
	public final void startPay() {
		Logger.log("UserChargeHelper", "loadAliChargeView()",
				"HanXin charge not query chargeResult");
		// Replaces any callback already held in pendingCallback.
		this.owner.owner.context.controller.pendingCallback = new HanXinChargeFinishedCallback(this);
	}
}
