/*
 * Takes the index picked in the dialog from ChoiceDialogClickListener, keeps it as the page's
 * pendingIndex, rebinds feeRow with it and then dismisses the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.content.DialogInterface;

final class ChoiceDialogItemListener implements DialogInterface.OnClickListener {
    final ChoiceDialogClickListener parent;

    ChoiceDialogItemListener(ChoiceDialogClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choiceIndex) {
        // Keeping the index in the page lets the next dialog open with this item checked.
        this.parent.owner.pendingIndex = choiceIndex;
        this.parent.owner.bindFeeItem(choiceIndex, this.parent.choices, this.parent.owner.feeRow);
        dialog.dismiss();
    }
}
