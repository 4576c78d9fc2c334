/*
 * Starts an Alipay payment for the flow controller, taking the pay type from its aliCount. When
 * aliCount is 21 and the Alipay client is not installed, a non-cancelable dialog hands control to
 * AlipayDefaultAction (type 1) or AlipayAlternateAction (type 20). Otherwise payment starts at
 * once. Each path stores the chosen type in lastPayType before calling alipayAction, so the two
 * always match.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.text.Html;
import android.text.Spanned;

import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayClientChecker;
import com.lenovo.pay.mobile.iapppaysecservice.ui.PaymentDialogBuilder;

final class AlipayChoice implements Action {
    final PayAccountInfo payInfo;
    final PayFlowController activity;

    AlipayChoice(PayFlowController payFlow, PayAccountInfo payAccountInfo) {
        activity = payFlow;
        payInfo = payAccountInfo;
    }

    @Override
    public final void run() {
        // Only the value 21 triggers the client check; for example, aliCount 21 with the client
        // present starts type 1 directly, with no dialog.
        if (activity.aliCount == 21) {
            AlipayClientChecker alipayClientChecker = new AlipayClientChecker(
                    activity.activity);
            if (!alipayClientChecker.isInstalled()) {
                final Spanned defaultPayLabel = Html
                        .fromHtml("<font color=\"#cc6600\" ><big>支付宝客户端支付</big></font><br><font color=\"#cc6600\"><small>点击安装支付宝安全支付服务后支付</small></font>");
                final Spanned alternatePayLabel = Html
                        .fromHtml("<font color=\"#cc6600\" ><big>支付宝网页支付</big></font><br><font color=\"#cc6600\"><small>直接进入网页支付</small></font>");
                PaymentDialogBuilder paymentDialogBuilder = (new PaymentDialogBuilder(activity.activity))
                        .setMessage("选择支付方式").makeNotCancelable().disableOutsideTouchCancel()
                        .setSureButton(defaultPayLabel, new AlipayDefaultAction(this))
                        .setCancelButton(alternatePayLabel, new AlipayAlternateAction(this));
                paymentDialogBuilder.show();
                return;
            } else {
                activity.lastPayType = 1;
                activity.alipayAction(1);
            }
        } else {
            // Any other aliCount, such as 20, is passed through unchanged as the pay type.
            activity.lastPayType = activity.aliCount;
            activity.alipayAction(activity.aliCount);
        }
    }
}
