package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

/**
 * Action that GameCardChargeCallback hands to ChargeController; run reaches through that
 * callback's PayButtonListener to the page context and calls showResult.
 */
final class ChargeQueryCallback2 implements Action {
    final GameCardChargeCallback outer;

    ChargeQueryCallback2(GameCardChargeCallback chargeCallback) {
        this.outer = chargeCallback;
    }

    @Override
    public final void run() {
        this.outer.outer.page.context.showResult();
    }
}
