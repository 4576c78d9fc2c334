/*
 * Dialog button handler that makes the flow controller show failure and finish, then logs an
 * error; it starts no new payment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class TenpayRetryAction extends DialogClickListener {
    final TenpayResultHandler parent;

    TenpayRetryAction(TenpayResultHandler tenpayResultHandler) {
        super();
        parent = tenpayResultHandler;
    }

    @Override
    public final void onAction() {
        parent.activity.showFailureAndFinish();
        Logger.error("tenPay pay fail");
    }
}
