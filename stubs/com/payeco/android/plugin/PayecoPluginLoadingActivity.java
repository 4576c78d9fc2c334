package com.payeco.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Payeco payment plug-in's screen. It reads the order XML in the "upPay.Req"
 * extra ({@code <pomp application="UpPay.Req">...</pomp>}) and answers with the broadcast named by
 * its backAction, carrying {@code <pomp application="UpPay.Rsp">} in the "upPay.Rsp" extra with the
 * order's id and amount and a respCode: "0000" paid, "0002" cancelled, "0001" a bad order. A
 * payment is cancelled unless a test's own call to {@link #answerNextPayment} says paid.
 */
public class PayecoPluginLoadingActivity extends Activity
{
  private static String nextRespCode = "0002";

  /** Sets the respCode of the next payment (tests only). */
  public static void answerNextPayment(String respCode)
  {
    nextRespCode = respCode;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Map<String, String> req = parse(getIntent().getStringExtra("upPay.Req"));
    String action = req.get("backAction");
    boolean valid = "UpPay.Req".equals(req.get("application")) && req.get("merchantId") != null
        && req.get("merchantOrderId") != null && req.get("merchantOrderAmt") != null;
    String respCode = valid ? nextRespCode : "0001";
    nextRespCode = "0002";
    if (action != null)
    {
      StringBuilder rsp = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><pomp application=\"UpPay.Rsp\">");
      rsp.append("<respCode>").append(respCode).append("</respCode>");
      for (String tag : new String[] { "merchantId", "merchantOrderId", "merchantOrderAmt" })
      {
        if (req.get(tag) != null)
          rsp.append('<').append(tag).append("><![CDATA[").append(req.get(tag)).append("]]></").append(tag).append('>');
      }
      rsp.append("</pomp>");
      Intent answer = new Intent(action);
      answer.putExtra("upPay.Rsp", rsp.toString());
      sendBroadcast(answer);
    }
    finish();
  }

  private static Map<String, String> parse(String xml)
  {
    Map<String, String> values = new LinkedHashMap<String, String>();
    if (xml == null)
      return values;
    try
    {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(new StringReader(xml));
      String tag = null;
      for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.nextToken())
      {
        if (ev == XmlPullParser.START_TAG)
        {
          tag = parser.getName();
          if ("pomp".equals(tag))
            values.put("application", parser.getAttributeValue(null, "application"));
        }
        else if ((ev == XmlPullParser.TEXT || ev == XmlPullParser.CDSECT) && tag != null)
        {
          values.put(tag, parser.getText());
        }
        else if (ev == XmlPullParser.END_TAG)
        {
          tag = null;
        }
      }
    }
    catch (Exception e)
    {
      values.clear();
    }
    return values;
  }
}
