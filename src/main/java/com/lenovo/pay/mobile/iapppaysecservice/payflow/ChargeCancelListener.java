/*
 * Button handler for the dialog shown when charge polling hits the FailDialog timeout; progress is
 * already closed there, so pressing it only logs event 1509 on the owner's activity.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ChargeCancelListener extends DialogClickListener {
    	final ChargeQueryCallback parent;

    	ChargeCancelListener(ChargeQueryCallback context) {
    	    parent = context;
    	}

    	@Override
    	public final void onAction() {
    	    AnalyticsTracker2.with(parent.owner.activity).track(1509);
    	}
    }
