/*
 * Calls PayTracker.trackVirtualPayStart, then tracks event 1207, then calls
 * CashierPage.requestAction on the owning page, so both analytics records are made before the
 * request begins.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;

final class RetryClickListener implements View.OnClickListener {
    final CashierPage owner;

    RetryClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        PayTracker.trackVirtualPayStart(this.owner.controller.activity);
        AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1207);
        CashierPage.requestAction(this.owner);
    }
}
