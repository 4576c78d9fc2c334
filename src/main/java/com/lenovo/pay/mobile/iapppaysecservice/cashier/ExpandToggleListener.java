/*
 * Flips the page's loaded flag on each tap. When the flag becomes true, the arrow gets the up
 * drawable, the detail, panel and footer views are shown and event 1202 is tracked. When it
 * becomes false, the arrow points down and all three views are set to GONE.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.analytics.AnalyticsTracker2;

final class ExpandToggleListener implements View.OnClickListener {
    final CashierPage owner;
    final View detailView;
    final View panelView;
    final View footerView;

    ExpandToggleListener(CashierPage cashierPage, View detail, View panel, View footer) {
        this.owner = cashierPage;
        this.detailView = detail;
        this.panelView = panel;
        this.footerView = footer;
    }

    @Override
    public final void onClick(View view) {
        this.owner.loaded = (!this.owner.loaded);
        if (this.owner.loaded) {
            this.owner.cpArrow.setBackgroundDrawable(ResIds.getDrawable("lpay_arrow_up"));
            this.detailView.setVisibility(View.VISIBLE);
            this.panelView.setVisibility(View.VISIBLE);
            this.footerView.setVisibility(View.VISIBLE);
            AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1202);
            // This return keeps the collapse steps below from running right after an expand.
            return;
        }
        this.owner.cpArrow.setBackgroundDrawable(ResIds.getDrawable("lpay_arrow_down"));
        this.detailView.setVisibility(View.GONE);
        this.panelView.setVisibility(View.GONE);
        this.footerView.setVisibility(View.GONE);
    }
}
