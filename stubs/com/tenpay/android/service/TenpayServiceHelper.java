package com.tenpay.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Tenpay client SDK's service helper (the real SDK hands the order to the Tenpay
 * service app). It checks for the service app through the package manager, and answers a payment
 * on the caller's handler with Message(what, JSON{statusCode, info, result}). A payment comes back
 * cancelled unless a test's own call to {@link #answerNextPayment} says otherwise.
 */
public class TenpayServiceHelper
{
  public static final String SERVICE_PACKAGE = "com.tenpay.android.service";

  /** statusCode of the next answer: "0" paid, "66200003" cancelled by the user. */
  private static String nextStatus = "66200003";

  private final Context context;

  public TenpayServiceHelper(Context context)
  {
    this.context = context;
  }

  /** Sets the status code the next payment answers with (tests only). */
  public static void answerNextPayment(String statusCode)
  {
    nextStatus = statusCode;
  }

  public boolean isTenpayServiceInstalled()
  {
    try
    {
      context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
      return true;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return false;
    }
  }

  /** Asks the system to install the service app (an install page; nothing is fetched here). */
  public void installTenpayService()
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERVICE_PACKAGE));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public void pay(Map<String, String> params, Handler handler, int what)
  {
    String status;
    String info;
    if (!isTenpayServiceInstalled())
    {
      status = "66200001";
      info = "service not installed";
    }
    else if (isEmpty(params.get("token_id")) || isEmpty(params.get("bargainor_id")))
    {
      status = "66200002";
      info = "missing token_id or bargainor_id";
    }
    else
    {
      status = nextStatus;
      info = "0".equals(status) ? "paid" : "cancelled";
      nextStatus = "66200003";
    }
    JSONObject answer = new JSONObject();
    try
    {
      answer.put("statusCode", status);
      answer.put("info", info);
      answer.put("result", "token_id=" + params.get("token_id"));
    }
    catch (JSONException e)
    {
      throw new IllegalStateException(e);
    }
    handler.sendMessage(Message.obtain(handler, what, answer.toString()));
  }

  private static boolean isEmpty(String s)
  {
    return s == null || s.length() == 0;
  }
}
