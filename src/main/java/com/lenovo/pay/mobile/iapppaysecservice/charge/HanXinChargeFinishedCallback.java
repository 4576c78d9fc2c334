/*
 * Action that walks back from its HanXinChargeTask through the click listener and input view and
 * calls queryChargeResult.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class HanXinChargeFinishedCallback implements Action {
    HanXinChargeFinishedCallback(HanXinChargeTask hanXinChargeTask) {
        super();
        this.owner = hanXinChargeTask;
    }

    final HanXinChargeTask owner;

	@Override
	public final void run() {
		this.owner.owner.owner.context.queryChargeResult();
	}
}
