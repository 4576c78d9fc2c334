/*
 * Result dialog for the pay flow. After the base class handles a response, it either notifies the
 * flow of the pay result on success or asks the user to confirm before the flow finishes.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.app.Activity;
import android.app.AlertDialog;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.iapppaysecservice.dialog.ResultDialogBase;

final class PayResultDialog extends ResultDialogBase {
    final PayFlowController payFlow;

    PayResultDialog(PayFlowController actiivty_, Activity activity, String message) {
        super(activity, message);
        payFlow = actiivty_;
    }

    @Override
    public final void onResult(BaseResponse baseResponse) {
        super.onResult(baseResponse);
        // The null test comes first so getCode is never called on null; any code other than 0
        // shows the confirmation, whose button leads to PayResultDialogClickListener.
        if (baseResponse == null || baseResponse.getCode() != 0) {
            AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(
                    payFlow.activity)
                    .setMessage("支付已经成功，点击确定返回应用")
                    .setPositiveButton("确定",
                            new PayResultDialogClickListener(this));
            confirmationDialog.create().show();
        } else {
            payFlow.notifyPayResult();
        }
    }
}
