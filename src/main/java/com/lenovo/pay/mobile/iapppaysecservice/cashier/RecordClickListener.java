package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

/**
 * The record button: swaps the account block for the record panel and opens the trade records.
 */
final class RecordClickListener implements View.OnClickListener {
    final CashierPage owner;

    RecordClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        this.owner.payAccountLayout.setVisibility(View.GONE);
        this.owner.recordPanel.setVisibility(View.VISIBLE);
        // Calls the trade tab's listener directly, so the panel always opens on trade records.
        this.owner.tradeRecordListener.onClick(this.owner.tradeRecordButton);
    }
}
