/*
 * Routes the tapped pay type with a '#'-joined string that starts with its payAccount and
 * continues with the remaining entries of the controller's accountList, in list order.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.model.PayAccountInfo;

import java.util.Iterator;

final class PayTypeRemoveListener implements View.OnClickListener {
    final PayAccountInfo payType;
    final CashierPage owner;

    PayTypeRemoveListener(CashierPage cashierPage, PayAccountInfo accountInfo) {
        this.payType = accountInfo;
        this.owner = cashierPage;
    }

    @Override
    public final void onClick(View view) {
        // This removes the entry from the shared accountList itself, so the type stays missing for
        // later readers: with [10, 1, 8] and type 1, the list becomes [10, 8] and the string
        // "1#10#8".
        this.owner.controller.accountList.remove("" + this.payType.payAccount);
        String str = "" + this.payType.payAccount;
        Iterator iterator = this.owner.controller.accountList.iterator();
        while (iterator.hasNext()) {
            str = str + "#" + (String) iterator.next();
        }
        PayRouter.route(this.owner, this.payType, str);
    }
}
