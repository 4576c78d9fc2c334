/*
 * Sure-button action of the fee dialog opened by CardPaySubmitListener: it stores the confirmed
 * denomination in the panel's order, then submits the card payment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

/**
 * 支付确认框回调事件确认服务费金额。
 */
final class FeeConfirmCallback extends DialogClickListener {
    final CardPaySubmitListener submitter;
    /**
     * Denomination value parsed from denoCodes at click time, not an index.
     */
    final int denomination;

    /**
     * 构造确认框事件时同时初始化所需参数。
     * 
     * @param denomination 面额。
     */
    FeeConfirmCallback(CardPaySubmitListener submitter, int denomination){
        this.submitter = submitter;
        this.denomination = denomination;
    }
    
    @Override
    public final void onAction() {
        // 按确认的面额提交支付
        submitter.panel.order.denomination = denomination;
        // The denomination is written first, so the submission sees the confirmed value.
        ShenzhoufuCardPanel.submitCardPay(submitter.panel);
    }
}
