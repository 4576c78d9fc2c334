/*
 * Action handed to loadChargeList by the manage-account listener; it reaches the navigator through
 * that listener's owner. It shows a charge type page, makes that page's holder the navigator's
 * current page and tags it with stat id 2301.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;
import com.lenovo.pay.mobile.iapppaysecservice.charge.ChargeTypePage;

final class HuaJianPageCallback implements Action
{
  final HuaJianManageAccountCallback owner;

  HuaJianPageCallback(HuaJianManageAccountCallback huajianmanageaccountcallback)
  {
    super();
    owner = huajianmanageaccountcallback;
  }

  @Override
  public final void run()
  {
    // Push first, since currentPage is overwritten below and the old page would otherwise be lost.
    owner.owner.navigator.pageStack
        .push(owner.owner.navigator.currentPage);
    ChargeTypePage chargeTypePage = new ChargeTypePage(
        owner.owner.navigator);
    chargeTypePage.show2();
    owner.owner.navigator.currentPage = chargeTypePage.holder;
    owner.owner.navigator.currentPage.statId = 2301;
  }
}
