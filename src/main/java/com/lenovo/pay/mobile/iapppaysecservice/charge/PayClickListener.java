/*
 * Pay-button handler. For any payAccount other than 13 and 14 it takes the price of the selected
 * telecomItems entry and starts a PhoneChargeTask for that amount and account type. For 13 and 14
 * a click does nothing.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;

final class PayClickListener
  implements View.OnClickListener
{
  final DenominationPage page;

  PayClickListener(DenominationPage denominationPage)
  {
    this.page = denominationPage;
  }

  @Override
  public final void onClick(View view)
  {
    if ((13 != this.page.orderInfo.payAccount) && (14 != this.page.orderInfo.payAccount))
    {
      PhoneChargeTask chargeTask = new PhoneChargeTask(this, this.page.context.controller, Integer.parseInt(((PayConfigHelper.ChannelConfig)this.page.telecomItems.get(this.page.selectedIndex)).price), this.page.orderInfo.payAccount);
      chargeTask.startHuaJianPay();
    }
  }
}
