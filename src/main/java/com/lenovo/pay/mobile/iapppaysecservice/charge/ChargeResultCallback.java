/*
 * Serves as both steps after a card recharge is accepted. As ResultListener it takes the
 * ChargeResponse and starts a ChargeController query on that response's order id. As Action it is
 * handed to that same query and, when run, calls the page context's onChargeFinished.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.ChargeResponse;

/**
 * A card recharge was accepted: polls its result, then goes back to the cashier with the new
 * balance.
 */
final class ChargeResultCallback implements ResultListener, Action {
    final BasePage page;
    final int payType;

    ChargeResultCallback(CardChargePage page) {
        // The one-argument form fixes payType 2, the prepaid phone card type, which the result
        // query then reuses.
        this(page, 2);
    }

    ChargeResultCallback(BasePage page, int payType) {
        this.page = page;
        this.payType = payType;
    }

    @Override
    public final void onResult(Object data) {
        ChargeResponse response = (ChargeResponse) data;
        Logger.debug("UserChargeHelper", "cardCharge()", "card charge finish and start query chargeResult");
        new ChargeController(this.page.context.controller).startCharge(this.payType, response.orderId, null, this);
    }

    @Override
    public final void run() {
        this.page.context.onChargeFinished();
    }
}
