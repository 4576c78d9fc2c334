/*
 * Receives the server response to a card charge that ChargeSubmitListener submitted, and starts a
 * follow-up ChargeController call.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.protocol.response.ChargeResponse;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 充值处理结果监听器.
 */
final class ChargeResultListener implements ResultListener
{
	final ChargeSubmitListener clickListener;

    ChargeResultListener(ChargeSubmitListener clickListener){
        this.clickListener = clickListener;
    }

	/**
	 * Uses the response's transaction id with pay type 11, the same as the submitted request. When
	 * that call finishes, ChargeQueryCallback notifies the page's pay context.
	 */
	@Override
    public final  void onResult(Object obj){
		ChargeResponse str = (ChargeResponse)obj;
		Logger.debug("UserChargeHelper", "diankaCharge()", "yeepay GameCard charge finish and start query chargeResult");
		ChargeController charger = new ChargeController(this.clickListener.owner.context.controller);
		charger.startCharge(11, str.transId, null, new ChargeQueryCallback(this));
	}
}
