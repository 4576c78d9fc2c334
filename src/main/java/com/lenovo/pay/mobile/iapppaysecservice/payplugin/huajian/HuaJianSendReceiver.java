/*
 * Broadcast receiver for the SMS sent result. It writes the result code into the shared status
 * store under the key that the message handler polls: 1 for success and 2 for a generic failure.
 * For any other code the store is left untouched.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

public class HuaJianSendReceiver extends BroadcastReceiver
{
  private ConfigStore statusStore;

  private Context context;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    this.context = context;
    statusStore = new ConfigStore(context);
    try
    {

      Logger.log("HuaJianSendReceiver", "onReceive()", "sms_send_status= "
          + this.getResultCode() + "  1:success 2:fail");

      // Other failure codes, such as no service or radio off, store nothing, so the poller keeps
      // retrying until its count runs out.
      switch (this.getResultCode())
      {
        case Activity.RESULT_OK :
          statusStore.putInt("HUAJIAN_SMS_SEND_STATUS", 1);
          break;

        case SmsManager.RESULT_ERROR_GENERIC_FAILURE :
          statusStore.putInt("HUAJIAN_SMS_SEND_STATUS", 2);
          break;

        default :
          break;
      }
    }
    catch (Exception e)
    {
      e.getStackTrace();
    }
  }
}
