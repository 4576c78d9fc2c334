package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.model.PayAccountInfo;

import java.util.Iterator;

final class PayTypeRemoveListener implements View.OnClickListener {
    final PayAccountInfo payType;
    final CashierPage owner;

    PayTypeRemoveListener(CashierPage paramCashierPage, PayAccountInfo paramPayAccountInfo) {
        this.payType = paramPayAccountInfo;
        this.owner = paramCashierPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Unlike PayTypeSelectListener, this removes the type from the shared list itself, so the
        // removal persists.
        this.owner.controller.accountList.remove("" + this.payType.payAccount);
        String str = "" + this.payType.payAccount;
        Iterator localIterator = this.owner.controller.accountList.iterator();
        while (localIterator.hasNext()) {
            str = str + "#" + (String) localIterator.next();
        }
        // The route string is built the same way: the clicked type first, then the rest joined
        // with '#'.
        PayRouter.route(this.owner, this.payType, str);
    }
}
