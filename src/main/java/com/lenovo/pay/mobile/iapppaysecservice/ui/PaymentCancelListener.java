/*
 * Default cancel handler that PaymentDialogBuilder attaches; its empty onAction means a click only
 * dismisses the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

final class PaymentCancelListener extends DialogClickListener {

    final PaymentDialogBuilder builder;

    PaymentCancelListener(PaymentDialogBuilder messageDialogBuilder,
                          TransparentDialog dialog) {

        super(dialog);
        builder = messageDialogBuilder;
    }

    @Override
    public final void onAction() {
    }
}
