/*
 * Default handler for the SingleButtonDialogBuilder button; its empty onAction means a click only
 * dismisses the dialog until setSureButton replaces it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

final class SingleButtonSureListener extends DialogClickListener {

    final SingleButtonDialogBuilder builder;

    SingleButtonSureListener(
            SingleButtonDialogBuilder singleButtonDialogBuilder,
            TransparentDialog dialog) {

        super(dialog);
        builder = singleButtonDialogBuilder;
    }

    @Override
    public final void onAction() {

    }

}
