/*
 * Sure-button callback for PayClickListener's fee summary dialog. It submits the payment with the
 * card number, password, selected value and amount that the listener stored on the form before
 * showing the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class FastPayConfirmCallback extends DialogClickListener {

    final PayClickListener owner;

    FastPayConfirmCallback(PayClickListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onAction() {

        owner.owner.submitPayment(owner.owner.cardNumber,
                owner.owner.cardPassword, owner.owner.selectedValue,
                owner.owner.cardDeno);
    }
}
