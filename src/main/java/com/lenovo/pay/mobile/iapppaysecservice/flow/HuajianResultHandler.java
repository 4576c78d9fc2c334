/*
 * Turns a pay callback into a server-side result query. It picks one of two failure dialogs from
 * PayConfigHelper according to the order type. It then asks a new PayQueryController to query the
 * result message under that order type, handing it the chosen dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.content.Context;
import android.view.ViewGroup;

import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian.HuajianPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;

final class HuajianResultHandler extends HuajianPayHandler {
    final int orderType;

    final PayFlowController activity;

    HuajianResultHandler(PayFlowController payFlow, ViewGroup viewGroup,
                         PayAccountInfo payAccountInfo, int i, int j, String s, int orderType,
                         PayFlowController actiivty_) {
        super(payFlow, viewGroup, payAccountInfo, i, j, s);
        this.orderType = orderType;
        activity = actiivty_;
    }

    @Override
    public final void onPayResult(String resultMsg, String s1) {
        FailDialog failDailog;
        // Order type 4 takes the dialog from getUnicomFailDialog; any other type, such as 5, takes
        // the one from getTelecomFailDialog.
        if (orderType == 4) {
            failDailog = PayConfigHelper.getInstance((Context)activity.activity).getUnicomFailDialog(activity.activity);
        } else {
            failDailog = PayConfigHelper.getInstance((Context)activity.activity).getTelecomFailDialog(activity.activity);
        }
        PayQueryController queryController = new PayQueryController(activity);
        // Fails with NumberFormatException when the value is not numeric
        Integer.parseInt(s1);
        // This is reached only if s1 parsed, so a non-numeric s1 sends no query at all.
        queryController.queryPayResult2(orderType,
              resultMsg, failDailog);
    }
}
