/*
 * Sure-button callback for PayClickListener's no-network dialog; its empty onAction starts no
 * payment step.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class FastPayCancelCallback extends DialogClickListener {

    final PayClickListener owner;

    FastPayCancelCallback(PayClickListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onAction() {

    }
}
