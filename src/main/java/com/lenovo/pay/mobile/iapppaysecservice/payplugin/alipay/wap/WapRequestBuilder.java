/*
 * Turns a parameter map into a signed URL for the WAP gateway. buildRequestUrl sorts the
 * parameters and joins the non-empty ones into the string to sign. It gets a signature from sign,
 * chosen by the map's sec_id, and adds it as "sign", then writes every non-empty pair URL-encoded
 * after the gateway. Both methods read the static AlipayWapConfig, so it must be filled before a
 * call.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.wap;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the Alipay WAP gateway URL: the parameters sorted by name as "k=v&...", signed with the
 * key in AlipayWapConfig (MD5 of content plus key, or SHA1withRSA with a PKCS#8 key), then
 * URL-encoded after the gateway address.
 */
public final class WapRequestBuilder
{
  public String buildRequestUrl(String gateway, Map<String, String> params) throws Exception
  {
    // TreeMap sorts keys in String order, so {"b":"2","a":"1"} signs as "a=1&b=2"; the copy also
    // leaves the caller's map unchanged when "sign" is added.
    Map<String, String> sorted = new TreeMap<String, String>(params);
    StringBuilder content = new StringBuilder();
    for (Map.Entry<String, String> e : sorted.entrySet())
    {
      // Null and empty values are left out of the signed string, and the URL loop drops them the
      // same way, so both hold the same pairs.
      if (e.getValue() == null || e.getValue().length() == 0)
        continue;
      if (content.length() > 0)
        content.append('&');
      content.append(e.getKey()).append('=').append(e.getValue());
    }
    // "sign" is added only after the content is built, so the signature never covers itself; a
    // missing sec_id gives null here and takes the MD5 branch.
    sorted.put("sign", sign(content.toString(), sorted.get("sec_id")));
    StringBuilder url = new StringBuilder(gateway);
    String charset = AlipayWapConfig.inputCharset;
    for (Map.Entry<String, String> e : sorted.entrySet())
    {
      if (e.getValue() == null || e.getValue().length() == 0)
        continue;
      // With a gateway ending in "?", the first pair follows it directly; any other gateway gets
      // '&' before the first pair as well.
      if (!url.toString().endsWith("?"))
        url.append('&');
      url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), charset));
    }
    return url.toString();
  }

  String sign(String content, String secId) throws Exception
  {
    String charset = AlipayWapConfig.inputCharset;
    // RSA is chosen by "RSA" in any letter case or by "0001"; every other value, null included,
    // falls through to MD5.
    if ("RSA".equalsIgnoreCase(secId) || "0001".equals(secId))
    {
      KeyFactory factory = KeyFactory.getInstance("RSA");
      Signature signature = Signature.getInstance("SHA1withRSA");
      signature.initSign(factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(AlipayWapConfig.privateKey))));
      signature.update(content.getBytes(charset));
      return Base64.encode(signature.sign());
    }
    // MD5 over the content with the privateKey string appended, returned as 32 lowercase hex
    // digits.
    byte[] digest = MessageDigest.getInstance("MD5").digest((content + AlipayWapConfig.privateKey).getBytes(charset));
    StringBuilder hex = new StringBuilder();
    // b & 0xff turns a negative byte into 0..255 first, so -1 prints as "ff".
    for (byte b : digest)
      hex.append(String.format("%02x", b & 0xff));
    return hex.toString();
  }
}
