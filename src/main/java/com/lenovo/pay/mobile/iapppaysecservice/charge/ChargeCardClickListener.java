package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.view.View;

import com.lenovo.pay.mobile.model.PayAccountInfo;

/**
 * A recharge channel's button or bound-card tile: opens that channel's page.
 */
final class ChargeCardClickListener implements View.OnClickListener {
    final ChargeTypePage page;
    final PayAccountInfo info;

    ChargeCardClickListener(ChargeTypePage page, PayAccountInfo info) {
        this.page = page;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Each button holds the account info it was created with, so it always opens its own
        // channel.
        this.page.onChargeSelected(this.info);
    }
}
