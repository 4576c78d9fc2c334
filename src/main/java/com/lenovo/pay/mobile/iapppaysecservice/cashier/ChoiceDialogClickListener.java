/*
 * Opens a single-choice dialog over the given choices, preselecting the page's pendingIndex, and
 * hands the choice to ChoiceDialogItemListener, which updates the page.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.app.AlertDialog;
import android.view.View;

final class ChoiceDialogClickListener implements View.OnClickListener {
    final String[] choices;
    final CashierPage owner;

    ChoiceDialogClickListener(CashierPage cashierPage, String[] items) {
        this.owner = cashierPage;
        this.choices = items;
    }

    @Override
    public final void onClick(View view) {
        // The parent listener passes itself in so the item listener can reach both the owner page
        // and the same choices array.
        new AlertDialog.Builder(this.owner.controller.activity).setSingleChoiceItems(this.choices, this.owner.pendingIndex, new ChoiceDialogItemListener(this)).show();
    }
}
