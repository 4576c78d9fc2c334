package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.object;

/**
 * Base of the Payeco plug-in messages; XmlTool writes and reads a subclass's own String fields as
 * the child elements of {@code <pomp>}.
 */
public class MerchantObject
{
  /**
   * Declares no fields, so nothing of the base class appears under <pomp>.
   */
  public MerchantObject()
  {
  }
}
