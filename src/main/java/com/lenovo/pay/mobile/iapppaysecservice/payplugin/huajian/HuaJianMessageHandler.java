/*
 * Polls the SMS send status that the send receiver writes to the shared status store. On message
 * 1, a status of 1 completes the pay. A status of 2 or an exhausted retry count shows the
 * send-failure message, and any other status posts the message again after 500 ms.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import android.os.Handler;
import android.os.Message;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class HuaJianMessageHandler extends Handler
{
  final HuajianPayHandler owner;

  HuaJianMessageHandler(HuajianPayHandler huajianpayhandler)
  {
    super();
    owner = huajianpayhandler;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
      case 1 :
        int firstSMSStatus = owner.statusStore.getInt(
            "HUAJIAN_SMS_SEND_STATUS", 0);
        Logger.log("HuaJianPayHandler", "getFirstSMSSendStatus()",
            " first sms send status =" + firstSMSStatus);

        if (firstSMSStatus == 1)
        {
          // Reset the stored flag before finishing so a later poll does not read this success
          // again.
          owner.statusStore.putInt("HUAJIAN_SMS_SEND_STATUS", 0);

          if (owner.progressDialog != null)
            owner.progressDialog.dismiss();

          owner.resetSendStatus();
          owner.unregisterSendReceiver();

          Logger.log("HuaJianPayHandler", "getFirstSMSSendStatus()",
              "huajian sms pay finish and start query PayResult");
          owner.onPayResult(owner.payTransId, "" + owner.extraAmount);
        }
        else if (owner.retryCount != 0 && firstSMSStatus != 2)
        {
          // With retryCount 3 and the status stuck at 0, the message is handled four times over
          // about 1.5 s before the failure branch runs.
          owner.handler.sendEmptyMessageDelayed(1, 500);
          owner.retryCount--;
        }
        else
        {
          AnalyticsTracker2.getInstance(owner.payContext.activity)
              .recordEvent(1508);

          String sfailed = ResourceHelper.getInstance(owner.payContext.activity)
              .getString("pay_liandong_send_sms_fail");
          owner.showMessage(sfailed);
        }
        break;
    }
  }
}
