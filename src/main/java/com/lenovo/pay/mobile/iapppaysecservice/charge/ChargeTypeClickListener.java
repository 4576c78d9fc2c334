/*
 * Opens a plain AlertDialog listing the given items when the charge-type panel is clicked, and
 * ChargeTypeItemListener handles the chosen entry. Each click builds a new dialog from the same
 * array.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.AlertDialog;
import android.view.View;

final class ChargeTypeClickListener implements View.OnClickListener {
    ChargeTypeClickListener(ChargeTypePanel chargeTypePanel, String[] items) {
        super();
        this.owner = chargeTypePanel;
        this.items = items;
    }

    final ChargeTypePanel owner;
	final String[] items;
	
	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(this.owner.context.controller.activity)
				.setItems(this.items, new ChargeTypeItemListener(this))
				.show();
	}
}
