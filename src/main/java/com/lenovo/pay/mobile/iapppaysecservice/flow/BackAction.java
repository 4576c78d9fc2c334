/*
 * Dialog button handler that, when pressed, has the flow controller report the pay result through
 * notifyPayResult.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class BackAction extends DialogClickListener {
    final PayFlowController activity;

    BackAction(PayFlowController actiivty_) {
        activity = actiivty_;
    }

    @Override
    public final void onAction() {
        activity.notifyPayResult();
    }
}
