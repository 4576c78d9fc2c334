/*
 * Action run after the type-20 query charge; it walks back through the query callback, result
 * listener and input view and calls queryChargeResult.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class AlipayQueryFinishedCallback implements Action {
    AlipayQueryFinishedCallback(AlipayQueryCallback alipayQueryCallback) {
        super();
        this.owner = alipayQueryCallback;
    }

    final AlipayQueryCallback owner;

	@Override
	public final void run() {
		this.owner.owner.owner.context.queryChargeResult();
	}
}
