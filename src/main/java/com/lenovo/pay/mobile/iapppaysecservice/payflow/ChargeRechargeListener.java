/*
 * Button handler for the dialog shown on return code 332 during charge polling. It reports outcome
 * 1002 with the same charge mode, truncated rate and earlier balance as the query callback. It
 * then closes progress and has the request show failure and finish.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.charge.ChargeTypePage;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ChargeRechargeListener extends DialogClickListener {
    	final ChargeQueryCallback parent;

    	ChargeRechargeListener(ChargeQueryCallback context) {
    	    parent = context;
    	}

    	@Override
    	public final void onAction() {
    		PayTracker.trackVirtualPayResult("1002", "" + ChargeTypePage.chargeMode, (int) Double.parseDouble(parent.owner.prefs.getString("yingyongdou_rate", "10")) + "", "" + PayStarter.lastBalance);
    		parent.dismissProgress();
    	    parent.owner.request.showFailureAndFinish();
    	}
    }
