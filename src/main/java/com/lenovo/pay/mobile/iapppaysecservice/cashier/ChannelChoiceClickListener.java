/*
 * Opens a single-choice dialog over the given choices with the page's pendingIndex already
 * checked; ChannelChoiceItemListener receives the pick and writes it back to the page.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.app.AlertDialog;
import android.view.View;

final class ChannelChoiceClickListener implements View.OnClickListener {
    final String[] choices;
    final CashierPage owner;

    ChannelChoiceClickListener(CashierPage cashierPage, String[] items) {
        this.owner = cashierPage;
        this.choices = items;
    }

    @Override
    public final void onClick(View view) {
        // pendingIndex is read at every tap, so the dialog always opens on the last choice stored
        // by the item listener.
        new AlertDialog.Builder(this.owner.controller.activity).setSingleChoiceItems(this.choices, this.owner.pendingIndex, new ChannelChoiceItemListener(this)).show();
    }
}
