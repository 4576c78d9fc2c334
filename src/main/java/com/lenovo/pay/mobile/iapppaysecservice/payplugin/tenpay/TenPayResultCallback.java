/*
 * Action given to startCharge after the app payment returns status 0; when run, it calls the
 * handler's onPayResult with both arguments null.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class TenPayResultCallback implements Action
{
  final TenPayMessageHandler owner;

  TenPayResultCallback(TenPayMessageHandler messageHandler)
  {
    owner = messageHandler;
  }

  @Override
  public final void run()
  {
    this.owner.owner.onPayResult(null, null);
  }
}
