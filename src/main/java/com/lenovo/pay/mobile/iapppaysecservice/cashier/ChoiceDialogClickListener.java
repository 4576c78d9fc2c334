package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.app.AlertDialog;
import android.view.View;

final class ChoiceDialogClickListener implements View.OnClickListener {
    final String[] choices;
    final CashierPage owner;

    ChoiceDialogClickListener(CashierPage paramCashierPage, String[] paramArrayOfString) {
        this.owner = paramCashierPage;
        this.choices = paramArrayOfString;
    }

    @Override
    public final void onClick(View paramView) {
        // The current selectedChoice is preselected; it must be a valid index into choices, or -1
        // for none.
        new AlertDialog.Builder(this.owner.controller.activity).setSingleChoiceItems(this.choices, this.owner.pendingIndex, new ChoiceDialogItemListener(this)).show();
    }
}
