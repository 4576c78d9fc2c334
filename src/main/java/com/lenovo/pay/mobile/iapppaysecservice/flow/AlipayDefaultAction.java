/*
 * Dialog button handler that stores pay type 1 as the controller's last pay type and then starts
 * the Alipay payment with that same type.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class AlipayDefaultAction extends DialogClickListener {
    final AlipayChoice parent;

    AlipayDefaultAction(AlipayChoice alipayChoice) {
        super();
        parent = alipayChoice;
    }

    @Override
    public final void onAction() {
        parent.activity.lastPayType = 1;
        parent.activity.alipayAction(1);
    }
}
