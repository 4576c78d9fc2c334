/*
 * Handles the server response to a balance payment, where amount is the balance held before
 * paying. It first records a pay-channel event. It then branches on the response: success lowers
 * the cached balance and moves on to lead registration, code 318 starts a result query by the
 * shared pay token, and code 106 restores the cached balance to amount. Any other response changes
 * nothing beyond the tracking event.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.text.TextUtils;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.core.response.PayResponse;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class BalanceRefreshCallback implements ResultListener {
    final PayFlowController activity;
    final int amount;

    BalanceRefreshCallback(PayFlowController actiivty_, int i) {
        super();
        activity = actiivty_;
        amount = i;
    }

    @Override
    public final void onResult(Object obj) {
        PayResponse paymentResponse = (PayResponse) obj;
        int balance = amount;
        // A non-empty fee id selects card tracking by pay token; a null or empty one selects
        // virtual channel tracking.
        if (!TextUtils.isEmpty(activity.priceConfig.getFeeId())) {
            PayTracker.trackCardPayInfo(PayResponse.payToken, 7);
        } else {
            PayTracker.trackVirtualPayChannel(activity.activity, 7);
        }

        if (paymentResponse.status == 0) {
            // Example: amount 500 and payAmount 120 store a balance of 380.
            int balance_ = amount - activity.payAmount;
            UserInfoManager.getInstance().setBalance(balance_);

            activity.handleLeadRegistration();
            AnalyticsTracker2.getInstance(activity.activity).trackEvent(1404, "0");
        } else if (paymentResponse.getCode() == 318) {
            PayQueryController queryController = new PayQueryController(activity);
            String payToken = PayResponse.payToken;
            queryController.queryPayResult2(8, payToken, null);
        } else if (paymentResponse.getCode() == 106) {
            Logger.debug("PayActivity", "freshAccountInfo()", "start fresh account info");
            UserInfoManager.getInstance().setBalance(balance);
            AnalyticsTracker2.getInstance(activity.activity).trackEvent(1404, "" + paymentResponse.getCode());
        }
    }
}
