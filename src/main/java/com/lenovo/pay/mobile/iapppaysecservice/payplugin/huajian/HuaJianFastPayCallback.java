/*
 * Dialog click listener whose action sends a pay request through the owning handler, passing the
 * handler's own amount first and the amount captured here second.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class HuaJianFastPayCallback extends DialogClickListener
{
  final HuajianPayHandler owner;

  final int amount;

  HuaJianFastPayCallback(HuajianPayHandler huajianpayhandler, int amount)
  {
    super();
    owner = huajianpayhandler;
    this.amount = amount;
  }

  @Override
  public final void onAction()
  {
    owner.sendPayRequest(this.owner.amount, this.amount);
  }
}
