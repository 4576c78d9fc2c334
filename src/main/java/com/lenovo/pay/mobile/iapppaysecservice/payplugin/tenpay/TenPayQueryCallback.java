/*
 * Action given to startCharge after the web dialog reports success; when run, it calls the
 * handler's onPayResult with a null code and a null order id.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class TenPayQueryCallback implements Action
{
  final TenPayDialogCallback listener;

  TenPayQueryCallback(TenPayDialogCallback tenpayDialogCallback)
  {
    listener = tenpayDialogCallback;
  }

  @Override
  public final void run()
  {
    this.listener.owner.onPayResult(null, null);
  }
}
