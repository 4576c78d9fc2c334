package com.lenovo.pay.mobile.iapppaysecservice.payment;

/** Pay type codes shared by the card pages. */
public final class PayConstants
{
  /** Prepaid phone card (Shenzhoufu); its result is queried with the same type. */
  public static final int CARD_PAY_TYPE = 2;

  /**
   * Holds only constants; the private constructor keeps it from being instantiated.
   */
  private PayConstants()
  {
  }
}
