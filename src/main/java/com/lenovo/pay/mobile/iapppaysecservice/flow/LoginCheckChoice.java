/*
 * Starts a charge only for a logged-in user. An inactive user gets a short login prompt and is
 * sent to loginFromApp. An active user gets a LoginCheckPayTask, built from the item store and
 * price config, which performs the charge.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.widget.Toast;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;

final class LoginCheckChoice implements Action {
    final PayFlowController activity;

    final PayContext payData;

    LoginCheckChoice(PayFlowController callback, PayContext payContext) {
        activity = callback;
        payData = payContext;
    }

    @Override
    public final void run() {
        if (!UserInfoManager.getInstance().ifActive) {
            Toast.makeText(activity.activity, "为了您的账户安全,请先登录", Toast.LENGTH_SHORT).show();
            activity.loginFromApp();
        } else {
            // The title joins name and description with one space, for example "Gold 100 coins";
            // the amount comes from payData's controller, not from this controller.
            String title = activity.itemStore.getName() +" "+activity.itemStore.getDesc();
            LoginCheckPayTask loginCheckPayTask = new LoginCheckPayTask(this,
                    activity, title,
                    activity.itemStore.getWaresId(),
                    activity.priceConfig.getFeeId(), payData.controller.payAmount);
            loginCheckPayTask.handleCharge();
        }
    }
}
