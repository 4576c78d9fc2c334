package com.unionpay.upomp.bypay.util;

/**
 * Stand-in for the UnionPay UPOMP plug-in's entry class. It keeps the result of the last payment
 * that {@link com.unionpay.upomp.bypay.activity.SplashActivity} handled, as the XML reply whose
 * respCode the caller reads ("0000" paid, "0001" cancelled, other codes failed).
 */
public final class UPOMP
{
  private static String payResult;

  private UPOMP()
  {
  }

  /** Clears the result of an earlier payment before a new one starts. */
  public static void init()
  {
    payResult = null;
  }

  public static String getPayResult()
  {
    return payResult;
  }

  public static void setPayResult(String respCode, String orderXml)
  {
    payResult = "<upomp application=\"LanchPay.Rsp\"><respCode>" + respCode + "</respCode>"
        + (orderXml == null ? "" : "<order><![CDATA[" + orderXml + "]]></order>") + "</upomp>";
  }
}
