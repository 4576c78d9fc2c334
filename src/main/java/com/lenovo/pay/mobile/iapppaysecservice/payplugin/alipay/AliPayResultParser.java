/*
 * Parses the answer once, in the constructor, into three public fields. check() can then be called
 * any number of times and reads only the result field and the configured public key.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.content.Context;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads the Alipay client's answer "resultStatus={...};memo={...};result={...}" and checks the
 * signature of its result part ("...&sign_type=\"RSA\"&sign=\"...\"") with the Alipay public key
 * of the config (ali_alipay_public). check() gives 0 when there is no signed result, 1 when the
 * signature fails, 2 when it holds.
 */
public final class AliPayResultParser
{
  public static final int INVALID = 0;
  public static final int SIGN_FAILED = 1;
  public static final int SIGN_OK = 2;

  private final String raw;
  private final Context context;
  public String resultStatus;
  public String memo;
  public String result;

  public AliPayResultParser(String raw, Context context)
  {
    this.raw = raw;
    this.context = context;
    resultStatus = part("resultStatus");
    memo = part("memo");
    result = part("result");
  }

  /**
   * Returns the text between name={ and the next }. For example, in resultStatus={abc};memo={} the
   * memo part is the empty string. Returns null when the name or the closing brace is missing.
   */
  private String part(String name)
  {
    int start = raw.indexOf(name + "={");
    if (start < 0)
      return null;
    // Skips the name plus the two characters = and {.
    start += name.length() + 2;
    int end = raw.indexOf('}', start);
    return end < 0 ? null : raw.substring(start, end);
  }

  public int check()
  {
    if (result == null)
      return INVALID;
    int signTypeAt = result.indexOf("&sign_type=");
    int signAt = result.indexOf("&sign=\"");
    if (signTypeAt < 0 || signAt < 0)
      return INVALID;
    // The signed content is everything before &sign_type=, so the sign fields are left out of the
    // bytes verified.
    String content = result.substring(0, signTypeAt);
    // The signature runs from just after &sign=" to the last quote in the result.
    String sign = result.substring(signAt + "&sign=\"".length(), result.lastIndexOf('"'));
    String publicKey = PayConfigHelper.getInstance(context).getAliPay().alipayPublic;
    try
    {
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey))));
      verifier.update(content.getBytes("utf-8"));
      return verifier.verify(Base64.decode(sign)) ? SIGN_OK : SIGN_FAILED;
    }
    catch (Exception e)
    {
      return SIGN_FAILED;
    }
  }
}
