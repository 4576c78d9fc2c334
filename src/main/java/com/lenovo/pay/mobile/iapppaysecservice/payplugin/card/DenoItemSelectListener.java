/*
 * Applies a pick from the denomination list shown after a type change. It stores the position as
 * the panel's selected denomination, writes that label into the denomination box, and rebuilds the
 * number and password hints from the code at the same position. The position indexes denoLabels
 * and denoCodes alike.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.content.DialogInterface;
import android.widget.TextView;

final class DenoItemSelectListener implements DialogInterface.OnClickListener {
    final DenoDialogClickListener denoListener;

    DenoItemSelectListener(DenoDialogClickListener listener) {
        this.denoListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.denoListener.typeListener.typeListener.owner.selectedDenoIndex = which;
        ((TextView)this.denoListener.typeListener.typeListener.anchorView.findViewById(16908308)).setText((CharSequence)this.denoListener.typeListener.typeListener.owner.denoLabels.get(which));
        ShenzhoufuCardPanel.showHintsFor(this.denoListener.typeListener.typeListener.owner, this.denoListener.typeListener.typeListener.owner.denoCodes.get(this.denoListener.typeListener.typeListener.owner.selectedDenoIndex));
    }
}
