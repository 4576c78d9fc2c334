package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

/** Closes the carrier SMS payment when its dialog is dismissed; the dialog itself is closed by the base. */
final class HuaJianMessageCloseCallback extends DialogClickListener
{
  final HuajianPayHandler owner;

  HuaJianMessageCloseCallback(HuajianPayHandler handler)
  {
    owner = handler;
  }

  @Override
  public final void onAction()
  {
    // Same order as the fast-pay cancel: hide the loading indicator, then end the payment.
    owner.hideLoading();
    owner.finishPay();
  }
}
