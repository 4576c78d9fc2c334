/*
 * Handles a pick in CardChargePage's denomination list dialog. The dialog closes and the picked
 * position becomes denoIndex. The label, amount and hints are then set from the page's parallel
 * denoLabels and denoCodes lists at that position.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * The denomination picked in CardChargePage's denomination dialog: shown in the spinner, with its
 * amount and hints.
 */
final class DenoSelectDialogListener implements DialogInterface.OnClickListener {
    final DenoSelectClickListener listener;

    DenoSelectDialogListener(DenoSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CardChargePage page = this.listener.page;
        page.denoIndex = which;
        TextView textView = (TextView) this.listener.denoView.findViewById(android.R.id.text1);
        textView.setText((CharSequence) page.denoLabels.get(which));
        page.showDenoAmount(Integer.parseInt((String) page.denoCodes.get(which)));
        page.updateHints((String) page.denoCodes.get(which));
    }
}
