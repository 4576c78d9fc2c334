/*
 * Sure-button callback for PayClickListenerWithUnit's no-network dialog; its empty onAction starts
 * no payment step.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class FeeCancelCallback extends DialogClickListener {
    final PayClickListenerWithUnit owner;

    FeeCancelCallback(PayClickListenerWithUnit outer) {
        this.owner = outer;
    }

    @Override
    public final void onAction() {
    }
}
