package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.os.Message;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class PaySuccessCallback implements Action {
    final CashierPage owner;

    PaySuccessCallback(CashierPage paramCashierPage) {
        this.owner = paramCashierPage;
    }

    @Override
    public final void run() {
        // Clears the processing flag so the page accepts new actions.
        PayTracker.trackVirtualPayDevice(this.owner.controller.activity);
        this.owner.controller.paying = false;
        // The current page is pushed before the message is sent, so the handler sees it on the
        // stack.
        this.owner.pageStack.push(this.owner.currentPage);
        Message localMessage = Message.obtain();
        // The handler dispatches on what = 1.
        localMessage.what = 1;
        this.owner.messageHandler.sendMessage(localMessage);
    }
}
