/*
 * Handles the confirm tap by first logging the pay types on offer and then replacing the current
 * page with a freshly shown PayTypeGridPage. The old current page holder is pushed onto pageStack
 * before currentPage is overwritten with the grid page's holder, which is tagged with statId 1301.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.PayTypeGridPage;

import java.util.Iterator;

final class ConfirmPayClickListener implements View.OnClickListener {
    final CashierPage owner;

    ConfirmPayClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        String trackValue = "";
        String joinedTypes = "";
        // A selected item wins; otherwise every accountList entry is joined with '#', and with
        // neither the value stays empty.
        if (this.owner.controller.selectedItem != null) {
            trackValue = "" + this.owner.controller.selectedItem.payAccount;
        } else if (!this.owner.controller.accountList.isEmpty()) {
            Iterator iterator = this.owner.controller.accountList.iterator();
            while (iterator.hasNext()) {
                joinedTypes = joinedTypes + "#" + ((String) iterator.next());
            }
            // Each loop iteration prefixes '#', so substring(1) drops the first one: entries 10
            // and 1 build "#10#1", giving "10#1".
            trackValue = joinedTypes.substring(1);
        }
        AnalyticsTracker2.getInstance(this.owner.controller.activity).trackWithValue(1205, trackValue);
        AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1301);
        CashierPage cashierPage = this.owner;
        cashierPage.pageStack.push(cashierPage.currentPage);
        PayTypeGridPage gridPage = new PayTypeGridPage(cashierPage);
        gridPage.show2();
        cashierPage.currentPage = gridPage.holder;
        cashierPage.currentPage.statId = 1301;
    }
}
