/*
 * Dialog button handler that stores pay type 9 as the controller's last pay type and then starts
 * the Tenpay payment with that same type.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class TenpayClientAction extends DialogClickListener {
    final TenpayChoice parent;

    TenpayClientAction(TenpayChoice tenpayChoice) {
        super();
        parent = tenpayChoice;
    }

    @Override
    public final void onAction() {
        parent.activity.lastPayType = 9;
        parent.activity.tenpayAction(9);
    }
}
