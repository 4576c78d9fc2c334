/*
 * Applies a pick from the dialog opened by ChannelChoiceClickListener: it saves the index as the
 * page's pendingIndex, rebinds feeRow from the same choices array and then closes the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.content.DialogInterface;

/**
 *  ChannelChoiceClickListener.onClick(View)
 */
final class ChannelChoiceItemListener implements DialogInterface.OnClickListener {
    final ChannelChoiceClickListener parent;

    ChannelChoiceItemListener(ChannelChoiceClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choiceIndex) {
        // Storing the index first makes the next dialog open with this item checked.
        this.parent.owner.pendingIndex = choiceIndex;
        this.parent.owner.bindFeeItem(choiceIndex, this.parent.choices, this.parent.owner.feeRow);
        dialog.dismiss();
    }
}
