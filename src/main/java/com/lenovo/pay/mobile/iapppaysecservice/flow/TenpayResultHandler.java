/*
 * Handles the outcome the Tenpay handler reports. Missing result data ends the flow through lead
 * registration when the cached balance is positive, and through notifyPayResult otherwise. For
 * order type 21, any result opens a dialog whose buttons lead to TenpayConfirmAction or
 * TenpayRetryAction. Other order types store the trade number in PayQueryController.lastOrderId
 * and log an error.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.text.TextUtils;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay.TenPayHandler;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class TenpayResultHandler extends TenPayHandler {
    final int orderType;

    final PayFlowController activity;

    TenpayResultHandler(PayFlowController payFlow, ChargeInfo payAccountInfo,
        int orderType, PayFlowController actiivty_) {
        super(payFlow, payAccountInfo);
        this.orderType = orderType;
        activity = actiivty_;
    }

    @Override
    public final void onPayResult(String payCode, String tn) {
        if (TextUtils.isEmpty(tn) || TextUtils.isEmpty(payCode)) {
            if (UserInfoManager.getInstance().balance > 0) {
                activity.handleLeadRegistration();
            } else {
                activity.notifyPayResult();
            }
        } else if (orderType == 21) {
            (new MessageDialogBuilder(activity.activity))
                    .setMessage("亲，您已取消支付！").makeNotCancelable()
                    .disableOutsideTouchCancel()
                    .setSureButton("已完成支付", new TenpayConfirmAction(this, tn))
                    .setCancelButton("重新支付", new TenpayRetryAction(this)).show();
            return;
        } else {
            // No result code is checked on either branch; for example, order type 9 with any code
            // only records tn here.
            PayQueryController.lastOrderId = tn;
            Logger.error("tenPay pay fail");
            return;
        }
    }
}
