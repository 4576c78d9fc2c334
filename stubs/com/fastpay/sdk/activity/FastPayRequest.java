package com.fastpay.sdk.activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the FastPay SDK's request builder: collects the order parameters and signs them as
 * "k=v&...&sign=MD5(k=v&...&key)", URL-encoding the values.
 */
public class FastPayRequest
{
  private final Map<String, String> params = new LinkedHashMap<String, String>();

  public void addParam(String name, int value)
  {
    params.put(name, String.valueOf(value));
  }

  public void addParam(String name, String value)
  {
    params.put(name, value == null ? "" : value);
  }

  public String genSignedUrlParamString(String key)
  {
    StringBuilder plain = new StringBuilder();
    StringBuilder encoded = new StringBuilder();
    try
    {
      for (Map.Entry<String, String> e : params.entrySet())
      {
        if (plain.length() > 0)
        {
          plain.append('&');
          encoded.append('&');
        }
        plain.append(e.getKey()).append('=').append(e.getValue());
        encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
      }
      return encoded + "&paramsign=" + md5(plain + "&" + key);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  static String md5(String text)
  {
    try
    {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest)
        hex.append(String.format("%02x", b & 0xff));
      return hex.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
