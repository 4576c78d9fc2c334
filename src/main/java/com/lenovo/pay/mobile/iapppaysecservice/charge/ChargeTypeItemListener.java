/*
 * Handles a pick in the card-type list dialog: closes the dialog, then passes the picked position,
 * which follows the label list order, to the panel's selectCardType.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;

/**
 * The game-card type picked in ChargeTypePanel's list dialog.
 */
final class ChargeTypeItemListener implements DialogInterface.OnClickListener {
    final ChargeTypeClickListener owner;

    ChargeTypeItemListener(ChargeTypeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.owner.selectCardType(which);
    }
}
