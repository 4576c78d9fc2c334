/*
 * Dialog button handler that asks a new PayQueryController to look up the result for the stored
 * trade number as order type 20, passing no failure dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class AlipayConfirmAction extends DialogClickListener {
    final String tradeNo;
    final AlipayResultHandler parent;

    AlipayConfirmAction(AlipayResultHandler alipayResultHandler, String tradeNo) {
        super();
        parent = alipayResultHandler;
        this.tradeNo = tradeNo;
    }

    @Override
    public final void onAction() {
        (new PayQueryController(parent.activity)).queryPayResult2(20,tradeNo,null);
    }
}
