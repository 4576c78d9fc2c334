/*
 * Handles a pick in the card-type dialog. It shows the chosen title, has the panel reload that
 * type's denominations, and resets the denomination text, selected index and input hints to the
 * first entry. It then rebinds the denomination box so that its list follows the new type.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.content.DialogInterface;
import android.graphics.Color;

final class CardTypeChoiceListener implements DialogInterface.OnClickListener {
    final CardTypeClickListener typeListener;

    CardTypeChoiceListener(CardTypeClickListener listener) {
        this.typeListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.typeListener.owner.cardTypeText.setText(this.typeListener.denoOptions[which]);
        this.typeListener.owner.cardTypeText.setTextColor(Color.parseColor("#1c8ede"));
        ShenzhoufuCardPanel.applyCardTypeFor(this.typeListener.owner, which);
        // This must come after applyCardTypeFor, which refills denoLabels and denoCodes; index 0
        // of each is read here and below.
        this.typeListener.owner.denoText.setText((CharSequence)this.typeListener.owner.denoLabels.get(0));
        this.typeListener.owner.denoText.setTextColor(Color.parseColor("#1c8ede"));
        this.typeListener.owner.selectedDenoIndex = 0;
        ShenzhoufuCardPanel.showHintsFor(this.typeListener.owner, this.typeListener.owner.denoCodes.get(this.typeListener.owner.selectedDenoIndex));

        String[] items = new String[this.typeListener.owner.denoLabels.size()];
        for (int i = 0; i < this.typeListener.owner.denoLabels.size(); i++) {
            items[i] = ((String)this.typeListener.owner.denoLabels.get(i));
        }
        // The options array is a snapshot of the labels taken now, so the box needs a new listener
        // after every type change. The one set at setup would keep listing the first type's
        // amounts.
        this.typeListener.anchorView.setOnClickListener(new DenoDialogClickListener(this, items));
    }
}
