/*
 * Dialog button handler that, when pressed, asks the flow controller to run loginFast again.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class ReloadAction extends DialogClickListener {
    final PayFlowController activity;

    ReloadAction(PayFlowController actiivty_) {
        activity = actiivty_;
    }

    @Override
    public final void onAction() {
        activity.loginFast();
    }
}
