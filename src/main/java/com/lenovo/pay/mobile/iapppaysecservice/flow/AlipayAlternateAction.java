/*
 * Dialog button handler that stores pay type 20 as the controller's last pay type and then starts
 * the Alipay payment with that same type.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class AlipayAlternateAction extends DialogClickListener {
    final AlipayChoice parent;

    AlipayAlternateAction(AlipayChoice choice) {
        super();
        parent = choice;
    }

    @Override
    public final void onAction() {
        parent.activity.lastPayType = 20;
        parent.activity.alipayAction(20);
    }
}
