package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

/**
 * The trade records tab of the record panel: shows its web view and loads the page the pay
 * server's settings name under "trade_record_url".
 */
final class TradeRecordClickListener implements View.OnClickListener {
    final CashierPage owner;

    TradeRecordClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        // Mirrors the charge tab: the other view is hidden so that only one record view shows.
        this.owner.chargeWebView.setVisibility(View.GONE);
        this.owner.tradeWebView.setVisibility(View.VISIBLE);
        // With no trade_record_url in the prefs, "" is passed as the page.
        this.owner.loadWebPage(this.owner.tradeWebView, this.owner.controller.prefs.getString("trade_record_url", ""));
    }
}
