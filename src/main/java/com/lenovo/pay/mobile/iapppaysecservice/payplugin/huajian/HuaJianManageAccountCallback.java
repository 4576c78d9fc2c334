/*
 * Dialog click listener that, when the owner has a navigator, asks the navigator's controller to
 * load the charge list and hands it a page callback wrapping this listener.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;

final class HuaJianManageAccountCallback extends DialogClickListener
{
  final HuajianPayHandler owner;

  HuaJianManageAccountCallback(HuajianPayHandler huajianpayhandler)
  {
    super();
    owner = huajianpayhandler;
  }

  @Override
  public final void onAction()
  {
    if (owner.navigator != null)
      owner.navigator.controller
          .loadChargeList(new HuaJianPageCallback(this));
  }
}
