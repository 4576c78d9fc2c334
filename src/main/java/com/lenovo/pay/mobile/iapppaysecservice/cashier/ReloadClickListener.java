package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;

final class ReloadClickListener implements View.OnClickListener {
    final CashierPage owner;

    ReloadClickListener(CashierPage paramCashierPage) {
        this.owner = paramCashierPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Tracks the same event id as RetryClickListener, but without the pay-start tracking.
        AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1207);
        CashierPage.requestAction(this.owner);
    }
}
