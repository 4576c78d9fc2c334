/*
 * Sure-button callback for PayClickListenerWithUnit's fee summary dialog. It submits the payment
 * using the card details and amount that listener stored on the form just before showing it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class FeeConfirmCallback extends DialogClickListener {
    final PayClickListenerWithUnit owner;

    FeeConfirmCallback(PayClickListenerWithUnit outer) {
        this.owner = outer;
    }

    @Override
    public final void onAction() {
        owner.owner.submitPayment(this.owner.owner.cardNumber, this.owner.owner.cardPassword, owner.owner.selectedValue, owner.owner.cardDeno);
    }
}
