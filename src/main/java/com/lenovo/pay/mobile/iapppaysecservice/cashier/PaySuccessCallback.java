/*
 * Action that marks the pay flow finished on the page: it records the device through PayTracker,
 * clears the controller's paying flag, pushes the current page onto pageStack and posts a message
 * with what=1 to the page's messageHandler.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.os.Message;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class PaySuccessCallback implements Action {
    final CashierPage owner;

    PaySuccessCallback(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void run() {
        PayTracker.trackVirtualPayDevice(this.owner.controller.activity);
        this.owner.controller.paying = false;
        this.owner.pageStack.push(this.owner.currentPage);
        // sendMessage only queues the message, so its handling runs later on the handler's looper,
        // after the push above.
        Message message = Message.obtain();
        message.what = 1;
        this.owner.messageHandler.sendMessage(message);
    }
}
