/*
 * Action run after a card charge query finishes. It tells the card page's pay context, reached
 * through the listeners that created it, that the charge is done.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class ChargeQueryCallback implements Action
{

	final ChargeResultListener parent;

	ChargeQueryCallback(ChargeResultListener parent){
	    this.parent = parent;
	}

	@Override
    public final void run() {
	    this.parent.clickListener.owner.context.onChargeFinished();
	}

}
