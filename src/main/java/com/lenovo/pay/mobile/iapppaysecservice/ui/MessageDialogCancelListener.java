/*
 * Default cancel handler that MessageDialogBuilder attaches: the base class dismisses the dialog,
 * and onAction adds nothing further.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

final class MessageDialogCancelListener extends DialogClickListener {

    final MessageDialogBuilder builder;

    MessageDialogCancelListener(MessageDialogBuilder messageDialogBuilder,
                                TransparentDialog dialog) {

        super(dialog);
        builder = messageDialogBuilder;
    }

    @Override
    public final void onAction() {
    }

}
