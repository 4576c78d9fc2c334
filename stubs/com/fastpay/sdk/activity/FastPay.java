package com.fastpay.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the FastPay SDK's payment screen. It reads the signed order ("mparamurl") and the
 * bound card ("bindid"), and returns at once with the result code the caller waits for: 0 paid,
 * 99 cancelled, 1 failed (an order without cpid, cporderid or amount). A payment is cancelled
 * unless a test's own call to {@link #answerNextPayment} says paid; a paid recharge also returns
 * the "BindCardInfo" extra the test gives.
 */
public class FastPay extends Activity
{
  public static final int RESULT_PAID = 0;
  public static final int RESULT_CANCEL = 99;
  public static final int RESULT_FAIL = 1;

  private static int nextResult = RESULT_CANCEL;
  private static String nextBindCardInfo;

  /** Sets the result of the next payment, and the card info a paid recharge returns (tests only). */
  public static void answerNextPayment(int resultCode, String bindCardInfo)
  {
    nextResult = resultCode;
    nextBindCardInfo = bindCardInfo;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String order = getIntent().getStringExtra("mparamurl");
    Intent data = new Intent();
    int result;
    if (order == null || !order.contains("cpid=") || !order.contains("cporderid=")
        || !order.contains("amount=") || !order.contains("paramsign="))
    {
      result = RESULT_FAIL;
    }
    else
    {
      result = nextResult;
      if (result == RESULT_PAID && nextBindCardInfo != null)
        data.putExtra("BindCardInfo", nextBindCardInfo);
    }
    nextResult = RESULT_CANCEL;
    nextBindCardInfo = null;
    setResult(result, data);
    finish();
  }
}
