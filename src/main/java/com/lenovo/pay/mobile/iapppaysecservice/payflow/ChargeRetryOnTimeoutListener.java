/*
 * Sure-button handler for the dialog shown when codes -1, -2 or -99 use up every charge query
 * attempt. Like the pending-status retry, it refills remainingTimes to maxTimes and posts message
 * 1 at once; only the event ids it logs per pay type differ.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ChargeRetryOnTimeoutListener extends DialogClickListener {
    	final ChargeQueryCallback parent;

    	ChargeRetryOnTimeoutListener(ChargeQueryCallback context) {
    	    parent = context;
    	}

    	@Override
    	public final void onAction() {
    	    if (parent.payType == 4 || parent.payType == 5) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1512);
    	    } else if (parent.payType == 2 || parent.payType == 11) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1606);
    	    } else if (parent.payType == 8) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1706);
    	    }
    	    parent.owner.remainingTimes = parent.owner.maxTimes;
    	    parent.owner.handler.sendEmptyMessage(1);
    	}
    }
