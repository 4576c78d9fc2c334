/*
 * Applies a pick from the denomination list set up with the form. It records the position as the
 * selected denomination, shows that label in the bound text view and colors it, and rebuilds the
 * input hints from denoCodes at the same position, which must line up with denoLabels.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.content.DialogInterface;
import android.graphics.Color;

final class DenoViewChoiceListener implements DialogInterface.OnClickListener {
    final DenoViewClickListener denoViewListener;

    DenoViewChoiceListener(DenoViewClickListener listener) {
        this.denoViewListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.denoViewListener.owner.selectedDenoIndex = which;
        this.denoViewListener.denoText.setText((CharSequence)this.denoViewListener.owner.denoLabels.get(which));
        this.denoViewListener.denoText.setTextColor(Color.parseColor("#1c8ede"));
        ShenzhoufuCardPanel.showHintsFor(this.denoViewListener.owner, this.denoViewListener.owner.denoCodes.get(this.denoViewListener.owner.selectedDenoIndex));
    }
}
