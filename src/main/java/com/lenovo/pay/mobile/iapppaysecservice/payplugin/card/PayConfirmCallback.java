/*
 * Sure-button action of the fee dialog opened by PaySubmitListener. It stores the confirmed
 * denomination and its difference from the order amount on the panel, then submits the card
 * payment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

/**
 * 支付确认框回调事件确认服务费金额。
 *
 */
final class PayConfirmCallback extends DialogClickListener {
    final PaySubmitListener submitter;
    final int denomination;

    /**
     * 构造确认框事件时同时初始化所需参数。
     *
     * @param denomination 面额。
     */
    PayConfirmCallback(PaySubmitListener submitter, int denomination){
        this.submitter = submitter;
        this.denomination = denomination;
    }
    
    @Override
    public final void onAction() {
        // 按确认的面额提交支付，并记录面额与支付金额的差值
        submitter.panel.order.denomination = denomination;
        // Computed from the denomination set just above, so the order of these two lines matters.
        // For example, denomination 5000 and amount 4800 give 200.
        submitter.panel.denoIndex = submitter.panel.order.denomination - submitter.panel.order.amount;
        ShenzhoufuCardPanel.submitCardPay(submitter.panel);
    }
}
