/*
 * Cancel-button handler for the dialog shown after codes -1, -2 or -99 use up the charge query
 * attempts. It logs an event chosen by pay type and closes progress, and it posts no further
 * query.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ChargeWaitListener extends DialogClickListener {
    	final ChargeQueryCallback parent;

    	ChargeWaitListener(ChargeQueryCallback context) {
    	    parent = context;
    	}

    	@Override
    	public final void onAction() {
    	    if (parent.payType == 4 || parent.payType == 5) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1513);
    	    } else if (parent.payType == 2 || parent.payType == 11) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1607);
    	    } else if (parent.payType == 8) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1707);
    	    }
    	    parent.dismissProgress();
    	}
    }
