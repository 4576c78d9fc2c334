package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.content.DialogInterface;

/**
 *  ChannelChoiceClickListener.onClick(View)
 */
final class ChannelChoiceItemListener implements DialogInterface.OnClickListener {
    final ChannelChoiceClickListener parent;

    ChannelChoiceItemListener(ChannelChoiceClickListener paramChannelChoiceClickListener) {
        this.parent = paramChannelChoiceClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // This writes the same selectedChoice field as ChoiceDialogItemListener, so both dialogs
        // share one selection.
        this.parent.owner.pendingIndex = paramInt;
        this.parent.owner.bindFeeItem(paramInt, this.parent.choices, this.parent.owner.feeRow);
        // The dialog is dismissed after the page has handled the choice.
        paramDialogInterface.dismiss();
    }
}
