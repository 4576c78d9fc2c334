/*
 * Applies a card type picked from the dialog to the form: it stores the type's value and label,
 * and shows the label in cardTypeText.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.content.DialogInterface;
import android.graphics.Color;

final class CardTypeDialogClickListener implements DialogInterface.OnClickListener {
    final CardTypeClickListener parent;

    CardTypeDialogClickListener(CardTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        // p2 is the chosen row. It indexes cardValues and cardLabels together because the dialog
        // list was copied from cardLabels in the same order.
        parent.form.selectedValue = parent.form.cardValues.get(p2);
        parent.form.selectedLabel = (String) parent.form.cardLabels.get(p2);
        parent.form.cardTypeText.setText(parent.form.selectedLabel);
        parent.form.cardTypeText.setTextColor(Color.parseColor("#1c8ede"));    //蓝色
    }
}
