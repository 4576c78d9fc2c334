/*
 * Cancel-button handler for the dialog shown when pending charge replies use up every attempt. It
 * logs one event chosen by the parent's pay type, then closes progress without posting another
 * query.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ChargeKeepWaitingListener extends DialogClickListener {
    	final ChargeQueryCallback parent;

    	ChargeKeepWaitingListener(ChargeQueryCallback context) {
    	    parent = context;
    	}

    	@Override
    	public final void onAction() {
    	    // Pay types 4 and 5, 2 and 11, and 8 each log their own event id; any other type logs
    	    // nothing.
    	    if (parent.payType == 4 || parent.payType == 5) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1511);
    	    } else if (parent.payType == 2 || parent.payType == 11) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1605);
    	    } else if (parent.payType == 8) {
    	        AnalyticsTracker2.with(parent.owner.activity).track(1705);
    	    }
    	    parent.dismissProgress();
    	}
    }
