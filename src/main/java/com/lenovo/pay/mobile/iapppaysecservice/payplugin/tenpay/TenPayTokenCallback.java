/*
 * Receives the created order and starts the actual payment. It stores the order id on the handler
 * and builds the parameters from the request token; if no bargainor id is configured, it only
 * shows an error message. Pay type 21 opens the web dialog at the gateway url plus the token. Any
 * other type calls the installed service, whose reply arrives as message 100.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.OrderResult;

import java.util.HashMap;

final class TenPayTokenCallback implements ResultListener
{
  final TenPayHandler owner;

  TenPayTokenCallback(TenPayHandler tenPayHandler)
  {
    owner = tenPayHandler;
  }

  @Override
  public final void onResult(Object data)
  {
    OrderResult orderResult = (OrderResult) data;
    // Set orderId first, because the dialog listener and the message handler read it when
    // reporting results.
    this.owner.orderId = orderResult.orderId;
    String tokenId = orderResult.requestToken;
    Logger.log("TenPayHandler", "callTenPayPlugin()", "call TenPay Plugin");
    HashMap<String, String> payParams = new HashMap<String, String>();
    payParams.put("token_id", tokenId);
    String tenPayBargainorId = PayConfigHelper.getInstance(
        (Context) this.owner.payContext.activity).getTenPayBargainorId();
    Logger.debug("tenPayBargainorId: " + tenPayBargainorId);

    if (!TextUtils.isEmpty(tenPayBargainorId))
    {
      payParams.put("bargainor_id", tenPayBargainorId);
      payParams.put("caller", this.owner.payContext.activity
          .getPackageName());

      if (this.owner.payInfo.payType == 21)
      {
        // A session token selects card pay tracking; without one, the virtual channel is tracked.
        if (!TextUtils.isEmpty(this.owner.payInfo.sessionToken))
          PayTracker.trackCardPayInfo(this.owner.orderId, 21);
        else
          PayTracker.trackVirtualPayChannel(this.owner.payContext.activity, 21);

        this.owner.dialog = new TenPayWebDialog(
            this.owner.payContext.activity,
            PayConfigHelper.getInstance((Context) this.owner.payContext.activity)
                .getTenPayWapGateway() + tokenId);
        // Set the listener and return url before show so they are in place when the first page
        // loads.
        this.owner.dialog.setListener(this.owner.dialogListener);
        this.owner.dialog.setReturnUrl(PayConfigHelper.getInstance(
            (Context) this.owner.payContext.activity).getTenPayCallbackUrl());
        this.owner.dialog.show();
      }
      else
      {
        if (!TextUtils.isEmpty(this.owner.payInfo.sessionToken))
          PayTracker.trackCardPayInfo(this.owner.orderId, 9);
        else
          PayTracker.trackVirtualPayChannel(this.owner.payContext.activity, 9);

        // The helper posts its reply to this handler as message 100, which TenPayMessageHandler
        // processes.
        this.owner.tenpayHelper.pay(payParams, this.owner.handler, 100);
      }
    }
    else
    {
      ResourceHelper.getInstance(this.owner.payContext.activity);
      String str = ResourceHelper.getString("pay_tenpay_err_data", new Object[0]);
      this.owner.showMessage(str);
    }
  }
}
