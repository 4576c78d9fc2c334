/*
 * Dialog button handler that makes the flow controller show failure and finish, then logs an error
 * line; it starts no new payment attempt.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class AlipayRetryAction extends DialogClickListener {
    final AlipayResultHandler parent;

    AlipayRetryAction(AlipayResultHandler alipayResultHandler) {
        super();
        parent = alipayResultHandler;
    }

    @Override
    public final void onAction() {
        parent.activity.showFailureAndFinish();
        Logger.error("alipay pay error, backGround pricing error!!");
    }
}
