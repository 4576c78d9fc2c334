/*
 * Drives one Tenpay payment. For pay type 9 with the service missing, startPay has the service
 * helper install it. Otherwise it starts order handling, and the token callback then launches the
 * app or web payment. The message handler, the dialog listener and the callbacks read this
 * object's package fields, and the token callback sets orderId before any result arrives.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import android.os.Handler;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.tenpay.android.service.TenpayServiceHelper;

public class TenPayHandler
{

  PayFlowController payContext;

  ChargeInfo payInfo;

  String orderId;

  TenpayServiceHelper tenpayHelper;

  protected Handler handler = new TenPayMessageHandler(this);

  TenPayWebDialog.TenPayDialogListener dialogListener = new TenPayDialogCallback(this);

  TenPayWebDialog dialog;

  public TenPayHandler(
      PayFlowController flowController, ChargeInfo chargeInfo)
  {
    payContext = flowController;
    payInfo = chargeInfo;
    tenpayHelper = new TenpayServiceHelper(payContext.activity);
  }

  final void showMessage(String message)
  {
    new SingleButtonDialogBuilder(payContext.activity)
        .setMessage(message)
        .makeNotCancelable()
        .disableOutsideTouchCancel()
        .show();
  }

  /**
   * Empty here; every result path of the message handler, dialog listener and callbacks ends by
   * calling it.
   */
  public void onPayResult(String returnCode, String msg)
  {
  }

  public final void startPay()
  {
    // the Tenpay service app is missing: remember it and ask to install it
    if (!tenpayHelper.isTenpayServiceInstalled() && payInfo.payType == 9)
    {
      // bindingDone marks that an install was started, so the next startPay records event 2102
      // once and clears the flag.
      payContext.bindingDone = true;
      AnalyticsTracker2.getInstance(payContext.activity).saveEvent(2101, "9");
      tenpayHelper.installTenpayService();
    }
    else
    {
      if (payContext.bindingDone)
      {
        payContext.bindingDone = false;
        AnalyticsTracker2.getInstance(payContext.activity).saveEvent(2102, "9");
      }

      new PayStarter().startHandlingPay(payContext, payContext.activity,
          payInfo, new TenPayTokenCallback(this));
    }
  }
}
