/*
 * Sure-button handler for the dialog shown when pending charge replies use up every attempt. It
 * logs an event chosen by pay type, refills remainingTimes to maxTimes and posts message 1 at
 * once, which starts a fresh round of queries.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ChargeRetryListener extends DialogClickListener {
    	final ChargeQueryCallback parent;

    	ChargeRetryListener(ChargeQueryCallback context) {
    	    parent = context;
    	}

    	@Override
    	public final void onAction() {
    	    if (parent.payType == 4 || parent.payType == 5) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1510);
    	    } else if (parent.payType == 2 || parent.payType == 11) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1604);
    	    } else if (parent.payType == 8) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1704);
    	    }
    	    parent.owner.remainingTimes = parent.owner.maxTimes;
    	    parent.owner.handler.sendEmptyMessage(1);
    	}
    }
