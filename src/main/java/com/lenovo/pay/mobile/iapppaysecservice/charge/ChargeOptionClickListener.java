/*
 * Opens a one-button dialog with the pay_charge_tip text each time the link is clicked. The dialog
 * is built on the activity held by the page's controller, and each click builds a new one.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * The "※ about V币" link under the recharge channels: tells what the currency is.
 */
final class ChargeOptionClickListener implements View.OnClickListener {
    final ChargeTypePage page;

    ChargeOptionClickListener(ChargeTypePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        new SingleButtonDialogBuilder(this.page.context.controller.activity)
                .setMessage(ResIds.getString("pay_charge_tip"))
                .show();
    }
}
