package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.wap;

/** Credentials of the Alipay WAP (web page) channel, set from the downloaded config before each payment. */
public final class AlipayWapConfig
{
  /**
   * These are static and shared by every payment; WapRequestBuilder reads whatever values were set
   * last.
   */
  public static String partner = "";
  /**
   * For MD5 this is appended to the signed content; for RSA it is a Base64 PKCS#8 private key.
   */
  public static String privateKey = "";
  public static String publicKey = "";
  public static String sellerId = "";
  /** "MD5" or "RSA"; sent as sec_id. */
  public static String signType = "MD5";
  public static String inputCharset = "utf-8";

  private AlipayWapConfig()
  {
  }
}
