package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.PayTypeGridPage;

import java.util.Iterator;

final class ConfirmPayClickListener implements View.OnClickListener {
    final CashierPage owner;

    ConfirmPayClickListener(CashierPage paramCashierPage) {
        this.owner = paramCashierPage;
    }

    @Override
    public final void onClick(View paramView) {
        String str1 = "";
        String str2 = "";
        if (this.owner.controller.selectedItem != null) {
            // A single selected account takes precedence over the list of selected types.
            str1 = "" + this.owner.controller.selectedItem.payAccount;
        } else if (!this.owner.controller.accountList.isEmpty()) {
            Iterator localIterator = this.owner.controller.accountList.iterator();
            while (localIterator.hasNext()) {
                str2 = str2 + "#" + ((String) localIterator.next());
            }
            // For example, types ["1","8"] build "#1#8", and dropping the leading '#' gives "1#8".
            // With nothing selected, an empty value is tracked.
            str1 = str2.substring(1);
        }
        AnalyticsTracker2.getInstance(this.owner.controller.activity).trackWithValue(1205, str1);
        AnalyticsTracker2.getInstance(this.owner.controller.activity).track(1301);
        CashierPage localCashierPage = this.owner;
        // The page being left is pushed before the grid page replaces it, so back navigation can
        // return to it.
        localCashierPage.pageStack.push(localCashierPage.currentPage);
        PayTypeGridPage localPayTypeGridPage = new PayTypeGridPage(localCashierPage);
        localPayTypeGridPage.show2();
        // currentPage must point at the new page's holder before its code is set.
        localCashierPage.currentPage = localPayTypeGridPage.holder;
        localCashierPage.currentPage.statId = 1301;
    }
}
