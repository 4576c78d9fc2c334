/*
 * Receives the Tenpay service's reply as message 100, posted to the handler that was passed to the
 * helper's pay call. It parses the JSON string for statusCode, info and result, logs them and
 * saves an event with the status code. Status 0 starts the result query, 66200003 reports 9999
 * without a message, and any other code shows info and reports 9999.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class TenPayMessageHandler extends Handler
{
  final TenPayHandler owner;

  TenPayMessageHandler(TenPayHandler tenpayhandler)
  {
    super();
    owner = tenpayhandler;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
      case 100 :
        String msg = (String) message.obj;
        String statusCode = null;
        String info = null;
        String result = null;
        // A JSON error keeps the fields read so far and leaves the rest null; a null statusCode
        // reaches the last branch, which shows no message but still reports 9999.
        try
        {
          JSONObject jsonObj = new JSONObject(msg);
          statusCode = jsonObj.getString("statusCode");
          info = jsonObj.getString("info");
          result = jsonObj.getString("result");
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }

        String ret = "statusCode = " + statusCode + ", info = " + info
            + ", result = " + result;
        Logger.log("TenPayHandler", "handleMessage()", "ret = " + ret);

        AnalyticsTracker2.getInstance(owner.payContext.activity).saveEvent(
            2001, statusCode);

        if ("0".equals(statusCode))
        {
          Logger.log("TenPayHandler", "handleMessage()",
              "TenPay pay finish and start query PayResult");
          // Without a session token the order is charged with type 20 and TenPayResultCallback
          // runs afterwards; with one, the result is queried as type 1 with no callback.
          if (null == owner.payInfo.sessionToken)
          {
            new ChargeController(owner.payContext).startCharge(
                20, owner.orderId, null,
                new TenPayResultCallback(this));
          }
          else
          {
            new PayQueryController(owner.payContext).queryPayResult2(
                1, owner.orderId, null);
          }
        }
        else if ("66200003".equals(statusCode) || "66200003".equals(statusCode))
        {
          owner.onPayResult("9999", owner.orderId);
        }

        else
        {
          if (!(TextUtils.isEmpty(statusCode)))
            owner.showMessage(info);
          owner.onPayResult("9999", owner.orderId);
        }
        break;
    }
  }
}
