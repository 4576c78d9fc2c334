/*
 * Dialog button handler that asks a new PayQueryController to look up the result for the stored
 * trade number as order type 21, passing no failure dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class TenpayConfirmAction extends DialogClickListener {
    final String tradeNo;

    final TenpayResultHandler parent;

    TenpayConfirmAction(TenpayResultHandler tenpayResultHandler, String tradeNo) {
        super();
        parent = tenpayResultHandler;
        this.tradeNo = tradeNo;
    }

    @Override
    public final void onAction() {
        (new PayQueryController(parent.activity)).queryPayResult2(21,tradeNo,null);
    }
}
