/*
 * Starts a Tenpay payment for the flow controller, taking the pay type from its gameCardCount.
 * When gameCardCount is 30 and the Tenpay service is not installed, a non-cancelable dialog lets
 * the user pick TenpayClientAction (type 9) or TenpayWebAction (type 21). Otherwise payment starts
 * at once. Each path stores the type in lastPayType before calling tenpayAction.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.text.Html;
import android.text.Spanned;

import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.iapppaysecservice.ui.PaymentDialogBuilder;
import com.tenpay.android.service.TenpayServiceHelper;

final class TenpayChoice implements Action {
    final PayAccountInfo payInfo;
    final PayFlowController activity;

    TenpayChoice(PayFlowController payFlow, PayAccountInfo payAccountInfo) {
        activity = payFlow;
        payInfo = payAccountInfo;
    }

    @Override
    public final void run() {
        // Only 30 triggers the service check; gameCardCount 30 with the service installed starts
        // type 9 directly, with no dialog.
        if (activity.gameCardCount == 30) {
            TenpayServiceHelper tenpayServiceHelper = new TenpayServiceHelper(activity.activity);
            if (!tenpayServiceHelper.isTenpayServiceInstalled()) {
                Spanned defaultPayLabel = Html
                        .fromHtml("<font color=\"#cc6600\" ><big>财付通客户端支付</big></font><br><font color=\"#cc6600\"><small>点击安装财付通安全支付服务后支付</small></font>");
                Spanned alternatePayLabel = Html
                        .fromHtml("<font color=\"#cc6600\" ><big>财付通网页支付</big></font><br><font color=\"#cc6600\"><small>直接进入网页支付</small></font>");
                PaymentDialogBuilder paymentDialogBuilder = (new PaymentDialogBuilder(activity.activity)).setMessage("选择支付方式").makeNotCancelable().disableOutsideTouchCancel()
                        .setSureButton(defaultPayLabel, new TenpayClientAction(this))
                        .setCancelButton(alternatePayLabel, new TenpayWebAction(this));
                paymentDialogBuilder.show();
                return;
            } else {
                activity.lastPayType = 9;
                activity.tenpayAction(9);
            }
        } else {
            // Any other value, such as 21, becomes the pay type unchanged.
            activity.lastPayType = activity.gameCardCount;
            activity.tenpayAction(activity.gameCardCount);
        }
    }
}
