/*
 * Carries one Payeco order as plain String fields: callers fill a request through the setters, and
 * the getters read back the reply's response code, amount, merchant name and signature. Nothing is
 * checked, trimmed or defaulted, so an unset field stays null.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.object;

/**
 * The Payeco plug-in's order request (application "UpPay.Req") and reply ("UpPay.Rsp"). Field
 * names are the XML tags.
 */
public class UpPay extends MerchantObject
{
  private String application;
  private String version;
  private String merchantName;
  private String merchantId;
  private String merchantOrderTime;
  private String merchantOrderId;
  private String merchantOrderAmt;
  private String merchantOrderDesc;
  private String transTimeout;
  private String backAction;
  private String connectType;
  private String sign;
  private String merchantPublicCert;
  /**
   * respCode has a getter but no setter, so outside this class it only gets a value when a reply
   * is read into the fields.
   */
  private String respCode;

  /**
   * Each setter stores its argument as given; a later call overwrites the earlier value.
   */
  public void setApplication(String application) { this.application = application; }
  public void setVersion(String version) { this.version = version; }
  public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
  public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
  public void setMerchantOrderTime(String merchantOrderTime) { this.merchantOrderTime = merchantOrderTime; }
  public void setMerchantOrderId(String merchantOrderId) { this.merchantOrderId = merchantOrderId; }
  public void setMerchantOrderAmt(String merchantOrderAmt) { this.merchantOrderAmt = merchantOrderAmt; }
  public void setMerchantOrderDesc(String merchantOrderDesc) { this.merchantOrderDesc = merchantOrderDesc; }
  public void setTransTimeout(String transTimeout) { this.transTimeout = transTimeout; }
  public void setBackAction(String backAction) { this.backAction = backAction; }
  public void setConnectType(String connectType) { this.connectType = connectType; }
  public void setSign(String sign) { this.sign = sign; }
  public void setMerchantPublicCert(String merchantPublicCert) { this.merchantPublicCert = merchantPublicCert; }

  /**
   * Only these four fields can be read back through methods; the rest can only be set from
   * outside.
   */
  public String getRespCode() { return respCode; }
  public String getMerchantOrderAmt() { return merchantOrderAmt; }
  public String getMerchantName() { return merchantName; }
  public String getSign() { return sign; }
}
