package com.lenovo.pay.server;

/** Test helper: the id of the order the pay server stand-in made last (to mark it paid). */
public final class PayServerOrders
{
  private PayServerOrders()
  {
  }

  public static String latest(PayServer server)
  {
    synchronized (server)
    {
      return "O" + server.serial;
    }
  }
}
