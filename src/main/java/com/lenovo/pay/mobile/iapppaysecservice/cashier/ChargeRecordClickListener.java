package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

/**
 * The charge records tab of the record panel: shows its web view and loads the page the pay
 * server's settings name under "charge_record_url".
 */
final class ChargeRecordClickListener implements View.OnClickListener {
    final CashierPage owner;

    ChargeRecordClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        // Only one of the two record views shows at a time.
        this.owner.tradeWebView.setVisibility(View.GONE);
        this.owner.chargeWebView.setVisibility(View.VISIBLE);
        // With no charge_record_url in the prefs, "" is passed as the page.
        this.owner.loadWebPage(this.owner.chargeWebView, this.owner.controller.prefs.getString("charge_record_url", ""));
    }
}
