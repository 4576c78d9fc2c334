package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.unionpay.upomp.bypay.other.bp;
import com.unionpay.upomp.bypay.util.UPOMP;

/**
 * Stand-in for the UPOMP plug-in's first screen. It takes the order XML in the "xml" extra, stores
 * the answer in {@link UPOMP#getPayResult()} and returns to the caller, who reads it in
 * onActivityResult. A payment is cancelled ("0001") unless a test's own call to
 * {@link #answerNextPayment} says otherwise; an empty order fails ("9999").
 */
public class SplashActivity extends Activity
{
  private static String nextRespCode = "0001";

  /** Sets the respCode the next payment answers with (tests only). */
  public static void answerNextPayment(String respCode)
  {
    nextRespCode = respCode;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    bp.a = this;
    bp.a_5 = getApplicationContext();
    String xml = getIntent().getStringExtra("xml");
    if (xml == null || xml.length() == 0)
    {
      UPOMP.setPayResult("9999", null);
    }
    else
    {
      UPOMP.setPayResult(nextRespCode, xml);
    }
    nextRespCode = "0001";
    setResult(RESULT_OK);
    finish();
  }
}
