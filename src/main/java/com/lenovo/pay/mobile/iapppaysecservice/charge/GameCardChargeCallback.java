/*
 * Receives the game card charge result and starts a ChargeController charge of type 11 for the
 * response's orderId, passing ChargeQueryCallback2, whose run calls the page context's showResult.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.protocol.response.ChargeResponse;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Starts querying the charge result once the game card charge has finished.
 */
final class GameCardChargeCallback implements ResultListener {
    final PayButtonListener outer;

    GameCardChargeCallback(PayButtonListener payButtonListener) {
        this.outer = payButtonListener;
    }

    @Override
    public final void onResult(Object result) {
        // The cast requires the result to be a ChargeResponse; any other type throws
        // ClassCastException.
        ChargeResponse chargeResponse = (ChargeResponse) result;
        Logger.log("UserChargeHelper", "diankaCharge()", "yeepay GameCard charge finish and start query chargeResult");
        new ChargeController(this.outer.page.context.controller).startCharge(11, chargeResponse.orderId, null, new ChargeQueryCallback2(this));
    }
}
