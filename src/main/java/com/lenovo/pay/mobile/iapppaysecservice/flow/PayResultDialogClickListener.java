/*
 * Click handler for PayResultDialog's confirmation: it clears the application's mPayResult flag,
 * then finishes the flow controller with result code 1001, the same steps ExitAction takes.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.content.DialogInterface;

import com.lenovo.plat.MyApplication;

final class PayResultDialogClickListener implements
        DialogInterface.OnClickListener {
    final PayResultDialog parent;

    PayResultDialogClickListener(PayResultDialog payResultDialog) {
        parent = payResultDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyApplication.getInstance().mPayResult = false;
        parent.payFlow.finishWithResult(1001);
    }
}
