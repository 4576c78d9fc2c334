/*
 * Opens a list dialog of card type labels on the form's activity when clicked, and hands the
 * chosen index to CardTypeDialogClickListener.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.app.AlertDialog;
import android.view.View;

final class CardTypeClickListener implements View.OnClickListener {
    /**
     * The labels are in the same order as the form's cardLabels, so a dialog index also picks the
     * matching cardValues entry.
     */
    final String[] options;

    final GameCardForm form;

    CardTypeClickListener(GameCardForm form, String[] options) {
        this.form = form;
        this.options = options;
    }

    @Override
    public final void onClick(View p1) {
        new AlertDialog.Builder(form.context.controller.activity).setItems(options, new CardTypeDialogClickListener(this)).show();
    }
}
