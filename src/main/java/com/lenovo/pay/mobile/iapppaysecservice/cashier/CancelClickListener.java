/*
 * Records analytics event 1206 and then hands control to the controller's loginFromApp, so the tap
 * is tracked before the flow leaves this page.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;

final class CancelClickListener implements View.OnClickListener {
    final CashierPage owner;

    CancelClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1206);
        this.owner.controller.loginFromApp();
    }
}
