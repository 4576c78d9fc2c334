/*
 * Flips the page's loaded flag on each tap and makes the page match it. When loaded becomes true,
 * the arrow gets the up drawable, the detail, panel and footer views become VISIBLE and event 1202
 * is tracked. When it becomes false, the arrow points down and the three views are set to GONE,
 * which also removes the space they took in the layout.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.analytics.AnalyticsTracker2;

final class ExpandToggleClickListener implements View.OnClickListener {
    final CashierPage owner;
    final View detailView;
    final View panelView;
    final View footerView;

    ExpandToggleClickListener(CashierPage owner, View detailView, View panelView, View footerView) {
        this.owner = owner;
        this.detailView = detailView;
        this.panelView = panelView;
        this.footerView = footerView;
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
        } else {
            this.owner.cpArrow.setBackgroundDrawable(ResIds.getDrawable("lpay_arrow_down"));
            this.detailView.setVisibility(View.GONE);
            this.panelView.setVisibility(View.GONE);
            this.footerView.setVisibility(View.GONE);
        }
    }
}
