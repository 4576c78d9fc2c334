package com.alipay.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

/**
 * STAND-IN for the Alipay client app's pay service (the service the SDK's PaymentTask binds with
 * action com.alipay.android.app.PAY). The client is another app, so this service is not in the
 * game's manifest: a test registers its binder for that bind. It answers a pay message (what 1,
 * data "order" = the signed order) on the message's replyTo with data "result" =
 * "resultStatus={...};memo={...};result={...}". The answer is cancelled (6001, empty result) unless
 * a test's own call to {@link #answerNextPayment} says paid; then it is 9000 with the order's fields
 * and success="true", signed (SHA1withRSA) with this client's key, whose public half
 * {@link #publicKey()} gives (the pay server stand-in hands it out as ali_alipay_public).
 */
public class PayService extends Service
{
  private static KeyPair keys;
  private static boolean nextPaid;

  /** Whether the next payment is answered paid (tests only); the one after is cancelled again. */
  public static void answerNextPayment(boolean paid)
  {
    nextPaid = paid;
  }

  /** The public half of the key the client signs its results with, X.509, Base64. */
  public static String publicKey()
  {
    return Base64.getEncoder().encodeToString(keys().getPublic().getEncoded());
  }

  private static synchronized KeyPair keys()
  {
    if (keys == null)
    {
      try
      {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return keys;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return new Messenger(new Handler(Looper.getMainLooper())
    {
      @Override
      public void handleMessage(Message request)
      {
        Message reply = Message.obtain(null, request.what);
        Bundle data = new Bundle();
        data.putString("result", answer(request.getData().getString("order")));
        reply.setData(data);
        try
        {
          request.replyTo.send(reply);
        }
        catch (RemoteException e)
        {
          // the payer is gone
        }
      }
    }).getBinder();
  }

  /** The answer to an order "k=\"v\"&...&sign=\"...\"&sign_type=\"RSA\"". */
  static String answer(String order)
  {
    int signAt = order == null ? -1 : order.indexOf("&sign=\"");
    boolean paid = nextPaid;
    nextPaid = false;
    if (signAt < 0)
      return "resultStatus={4000};memo={order not signed};result={}";
    if (!paid)
      return "resultStatus={6001};memo={cancelled};result={}";
    String content = order.substring(0, signAt) + "&success=\"true\"";
    try
    {
      Signature signature = Signature.getInstance("SHA1withRSA");
      signature.initSign(keys().getPrivate());
      signature.update(content.getBytes("utf-8"));
      String sign = Base64.getEncoder().encodeToString(signature.sign());
      return "resultStatus={9000};memo={paid};result={" + content + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
