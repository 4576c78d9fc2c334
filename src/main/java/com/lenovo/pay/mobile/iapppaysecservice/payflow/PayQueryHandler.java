/*
 * Turns each message 2 from PayQueryController or its callback into one payment-result request
 * through PayManager, skipping it once the controller is finished; any other message code is
 * ignored.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.os.Handler;
import android.os.Message;

import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;

final class PayQueryHandler extends Handler {
    	final PayQueryController owner;

    	PayQueryHandler(PayQueryController controller) {
    	    super();
    	    owner = controller;
    	}

    	@Override
    	public final void handleMessage(Message msg) {
    	    switch (msg.what) {
    	    case 2 :
    	        if (owner.finished == false) {
    	            PayManager.getInstance().sendPayRequest(owner.activity, owner.request, owner.callback);
    	        }
    	        return;
    	    }
    	}
    }
