/*
 * Routes a tap straight to PayRouter.route with the page, the pay type and a string holding only
 * its payAccount, unlike the select and remove listeners, which append the other types after '#'.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.model.PayAccountInfo;

final class PaymentTypeClickListener implements View.OnClickListener {
    final PayAccountInfo payType;
    final CashierPage owner;

    PaymentTypeClickListener(CashierPage cashierPage, PayAccountInfo accountInfo) {
        this.owner = cashierPage;
        this.payType = accountInfo;
    }

    @Override
    public final void onClick(View view) {
        PayRouter.route(this.owner, this.payType, "" + this.payType.payAccount);
    }
}
