/*
 * Tracks event 1207 and then calls CashierPage.requestAction on the owning page; the analytics
 * call always comes first.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;

final class ReloadClickListener implements View.OnClickListener {
    final CashierPage owner;

    ReloadClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1207);
        CashierPage.requestAction(this.owner);
    }
}
