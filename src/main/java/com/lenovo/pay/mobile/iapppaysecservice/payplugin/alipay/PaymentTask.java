package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Hands a signed order to the Alipay client app's pay service and posts its answer
 * ("resultStatus={...};memo={...};result={...}") to the payer's handler as Message(what=2). When the
 * client cannot be reached, the answer is a failure (resultStatus 4000) so the payer reports not paid.
 */
public final class PaymentTask
{
  static final String PAY_ACTION = "com.alipay.android.app.PAY";
  static final int MSG_PAY = 1;

  private Activity activity;
  private Handler callback;
  private ServiceConnection connection;

  public void startPay(final String order, Handler payHandler, Activity payActivity)
  {
    activity = payActivity;
    callback = payHandler;
    connection = new ServiceConnection()
    {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service)
      {
        Message request = Message.obtain(null, MSG_PAY);
        Bundle data = new Bundle();
        data.putString("order", order);
        request.setData(data);
        // The client answers on this Messenger. The no-argument Handler binds to the looper of the
        // thread running onServiceConnected, which is the main thread.
        request.replyTo = new Messenger(new Handler()
        {
          @Override
          public void handleMessage(Message reply)
          {
            finish(reply.getData().getString("result"));
          }
        });
        try
        {
          new Messenger(service).send(request);
        }
        catch (RemoteException e)
        {
          // A dead binder yields the 4000 failure, so the payer is not left waiting for an answer.
          finish(null);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name)
      {
        // If the client dies before answering, the payer still gets a failure. After an answer has
        // been delivered, finish ignores this call.
        finish(null);
      }
    };
    // setPackage limits the bind to the Alipay client's package.
    Intent intent = new Intent(PAY_ACTION).setPackage(AlipayClientChecker.CLIENT_PACKAGE);
    boolean bound = false;
    try
    {
      bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
    catch (SecurityException e)
    {
      // A caller that may not bind is treated the same as a client that is not installed.
      bound = false;
    }
    if (!bound)
      finish(null);
  }

  /** Releases the client's service; the payer calls it when the answer could not be read. */
  public void onPayFailed()
  {
    if (connection != null && activity != null)
    {
      try
      {
        activity.unbindService(connection);
      }
      catch (IllegalArgumentException e)
      {
        // not bound
      }
    }
    connection = null;
  }

  /**
   * Delivers at most one answer. The callback is cleared before anything else, so later calls from
   * the connection or the reply handler return at the null check.
   */
  void finish(String result)
  {
    if (callback == null)
      return;
    Handler target = callback;
    callback = null;
    // Unbinding here releases the client's service even when the payer never calls onPayFailed.
    onPayFailed();
    if (result == null)
      result = "resultStatus={4000};memo={Alipay client unavailable};result={}";
    target.sendMessage(Message.obtain(target, 2, result));
  }
}
