/*
 * When UserInfoManager reports an active user, hands the tapped pay type and a string holding just
 * its payAccount to PayRouter.route. Otherwise it clears PayQueryController.lastOrderId and the
 * controller's orderNo, then calls loginFromApp, so the flow after login starts with no order
 * carried over.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.model.PayAccountInfo;

/**
 * Routes to the pay type when the account is active, otherwise restarts the login.
 */
final class PayTypeLoginClickListener implements View.OnClickListener {
    final PayAccountInfo payType;
    final CashierPage owner;

    PayTypeLoginClickListener(CashierPage cashierPage, PayAccountInfo accountInfo) {
        this.owner = cashierPage;
        this.payType = accountInfo;
    }

    @Override
    public final void onClick(View view) {
        if (UserInfoManager.getInstance().ifActive) {
            PayRouter.route(this.owner, this.payType, "" + this.payType.payAccount);
            return;
        }
        PayQueryController.lastOrderId = "";
        this.owner.controller.orderNo = "";
        this.owner.controller.loginFromApp();
    }
}
