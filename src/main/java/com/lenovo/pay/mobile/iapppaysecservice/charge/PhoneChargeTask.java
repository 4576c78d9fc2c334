package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian.HuajianPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Runs the charge through HuajianPayHandler for the chosen amount and account type. When the
 * result arrives it hands over to ChargeController to query and finish the charge.
 */
final class PhoneChargeTask extends HuajianPayHandler
{
  final PayClickListener clickListener;

  PhoneChargeTask(PayClickListener paramPayClickListener, PayFlowController paramPayFlowController, int paramInt1, int paramInt2)
  {
    super(paramPayFlowController, null, paramPayClickListener.page.orderInfo, paramInt1, paramInt2, null);
    this.clickListener = paramPayClickListener;
  }

  @Override
  public final void onPayResult(String paramString1, String paramString2)
  {
    Logger.info("UserChargeHelper", "loadPhoneCharge()", "huajian charge finish and start query chargeResult");
    // Stays null for account types other than 4 and 5, so startCharge then gets no failure dialog.
    FailDialog localFailDialog = null;
    Logger.debug("charge type: " + this.clickListener.page.orderInfo.payAccount);
    if (4 == this.clickListener.page.orderInfo.payAccount)
    {
      BasePage localBasePage3 = this.clickListener.page;
      // The failure message and address come from prefs keyed per carrier. They default to empty
      // strings when the keys are not set.
      String str3 = localBasePage3.context.controller.prefs.getString("huajian_unicom_fail_msg", "");
      String str4 = localBasePage3.context.controller.prefs.getString("huajian_unicom_fail_addr", "");
      localFailDialog = new FailDialog(localBasePage3.context.controller.activity, str3, str4);
    }
    if (5 == this.clickListener.page.orderInfo.payAccount)
    {
      BasePage localBasePage2 = this.clickListener.page;
      String str1 = localBasePage2.context.controller.prefs.getString("huajian_telecom_fail_msg", "");
      String str2 = localBasePage2.context.controller.prefs.getString("huajian_telecom_fail_addr", "");
      localFailDialog = new FailDialog(localBasePage2.context.controller.activity, str1, str2);
    }
    ChargeController localChargeController = new ChargeController(this.clickListener.page.context.controller);
    int i = this.clickListener.page.orderInfo.payAccount;
    PhoneChargeCallback localPhoneChargeCallback = new PhoneChargeCallback(this);
    // paramString1 is passed on as the charge reference. The callback returns to the previous page
    // when the charge finishes.
    localChargeController.startCharge(i, paramString1, localFailDialog, localPhoneChargeCallback);
  }
}
