/*
 * Action that, when run, walks from its AlipayChargeTask through the click listener and input view
 * to their context and calls queryChargeResult.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class AlipayChargeFinishedCallback implements Action {
    AlipayChargeFinishedCallback(AlipayChargeTask alipayChargeTask) {
        super();
        this.owner = alipayChargeTask;
    }

    final AlipayChargeTask owner;

	@Override
	public final void run() {
		this.owner.owner.owner.context.queryChargeResult();
	}
}
