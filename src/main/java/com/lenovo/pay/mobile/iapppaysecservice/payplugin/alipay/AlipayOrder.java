package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

/** The goods part of an Alipay order; AlipayPayer adds the partner, the order number and the signature. */
public class AlipayOrder
{
  public String subject;
  public String body;
  /** Amount in yuan, two decimals ("12.34"). */
  public String totalFee;
  public String extra;
  /**
   * buildRequest sends this as out_trade_no.
   */
  public String orderNo;
}
