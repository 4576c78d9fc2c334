/*
 * Dialog button handler that stores pay type 21 as the controller's last pay type and then starts
 * the Tenpay payment with that same type.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class TenpayWebAction extends DialogClickListener {
    final TenpayChoice parent;

    TenpayWebAction(TenpayChoice tenpayChoice) {
        super();
        parent = tenpayChoice;
    }

    @Override
    public final void onAction() {
        parent.activity.lastPayType = 21;
        parent.activity.tenpayAction(21);
    }
}
