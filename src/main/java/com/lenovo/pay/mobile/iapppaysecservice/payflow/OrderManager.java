package com.lenovo.pay.mobile.iapppaysecservice.payflow;

/**
 * Record of the last order handed to an outside pay plug-in (FastPay, UPOMP, carrier SMS): whether
 * it was a recharge, its amount, pay type and transaction id.
 */
public final class OrderManager
{
  /**
   * One shared instance for the process. Recording a new order overwrites every field of the
   * previous one.
   */
  private static final OrderManager INSTANCE = new OrderManager();

  public boolean isCharge;
  public int amount;
  public int payAccount;
  public String payTransId;

  private OrderManager()
  {
  }

  public static OrderManager getInstance()
  {
    return INSTANCE;
  }
}
