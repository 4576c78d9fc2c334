package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.content.DialogInterface;

final class ChoiceDialogItemListener implements DialogInterface.OnClickListener {
    final ChoiceDialogClickListener parent;

    ChoiceDialogItemListener(ChoiceDialogClickListener paramChoiceDialogClickListener) {
        this.parent = paramChoiceDialogClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The choice is stored before the callback runs, so onChoiceSelected and later dialogs see
        // the new index.
        this.parent.owner.pendingIndex = paramInt;
        this.parent.owner.bindFeeItem(paramInt, this.parent.choices, this.parent.owner.feeRow);
        // The dialog closes only after the selection has been applied.
        paramDialogInterface.dismiss();
    }
}
