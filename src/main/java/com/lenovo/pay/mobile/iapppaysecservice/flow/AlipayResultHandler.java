/*
 * Handles the outcome the Alipay payer reports for one order. Missing result data ends the flow
 * through lead registration or a plain result notice, depending on the cached balance. For order
 * type 20, a result code not ending in 99998 opens a dialog whose buttons confirm through
 * AlipayConfirmAction or give up through AlipayRetryAction. Every other result only stores the
 * trade number in PayQueryController.lastOrderId.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.text.TextUtils;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayOrder;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayPayer;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;

final class AlipayResultHandler extends AlipayPayer {
    final int orderType;

    final PayFlowController activity;

    AlipayResultHandler(PayFlowController payFlow, AlipayOrder order, int amount,
                        String s, String s1, int i, int orderType, PayFlowController actiivty_) {
        super(payFlow, order, false, amount, s, s1, i);
        this.orderType = orderType;
        activity = actiivty_;
    }

    @Override
    public final void onPayResult(String payCode, String tn) {
        // Either value null or empty counts as no result; a balance above 0 leads to registration,
        // and 0 or less leads to notifyPayResult.
        if (TextUtils.isEmpty(tn) || TextUtils.isEmpty(payCode)) {
            if (UserInfoManager.getInstance().balance > 0) {
                activity.handleLeadRegistration();
            } else {
                activity.notifyPayResult();
            }
            return;
        }
        if(orderType == 20) {
            // Suffix test only: a code such as 12345 opens the dialog, while 0099998 just records
            // the trade number.
            if (!payCode.endsWith("99998")) {
                new MessageDialogBuilder(activity.activity).setMessage("亲，您已取消支付！").makeNotCancelable().disableOutsideTouchCancel()
                        .setSureButton("已完成支付", new AlipayConfirmAction(this, tn))
                        .setCancelButton("重新支付", new AlipayRetryAction(this)).show();
                return;
            } else {
                PayQueryController.lastOrderId = tn;
                return;
            }
        } else {
            PayQueryController.lastOrderId = tn;
            return;
        }
    }

}
