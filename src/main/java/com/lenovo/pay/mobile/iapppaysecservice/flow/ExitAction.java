/*
 * Dialog button handler that clears the application's mPayResult flag and then finishes the flow
 * controller with result code 1001.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.plat.MyApplication;

final class ExitAction extends DialogClickListener {
    final PayFlowController activity;

    ExitAction(PayFlowController actiivty_) {
        activity = actiivty_;
    }

    @Override
    public final void onAction() {
        MyApplication.getInstance().mPayResult = false;
        activity.finishWithResult(1001);
    }
}
