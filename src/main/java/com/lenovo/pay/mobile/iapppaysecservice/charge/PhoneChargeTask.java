/*
 * Phone-bill charge handler built on HuajianPayHandler. PayClickListener constructs it with the
 * chosen amount and payAccount. When onPayResult fires, it prepares a carrier-specific failure
 * dialog from stored preferences and hands the transaction to a ChargeController, whose completion
 * callback goes back a page.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian.HuajianPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class PhoneChargeTask extends HuajianPayHandler
{
  final PayClickListener clickListener;

  PhoneChargeTask(PayClickListener listener, PayFlowController flowController, int payAmount, int payType)
  {
    super(flowController, null, listener.page.orderInfo, payAmount, payType, null);
    this.clickListener = listener;
  }

  @Override
  public final void onPayResult(String transId, String extraAmountText)
  {
    // Logged under the UserChargeHelper tag and the loadPhoneCharge label as the point where the
    // query for the charge result begins.
    Logger.info("UserChargeHelper", "loadPhoneCharge()", "huajian charge finish and start query chargeResult");
    // failDialog stays null when payAccount is neither 4 nor 5, and startCharge then receives
    // null.
    FailDialog failDialog = null;
    Logger.debug("charge type: " + this.clickListener.page.orderInfo.payAccount);
    if (4 == this.clickListener.page.orderInfo.payAccount)
    {
      BasePage page = this.clickListener.page;
      // Missing preference keys fall back to empty strings, so the dialog is still created with
      // blank text.
      String failMessage = page.context.controller.prefs.getString("huajian_unicom_fail_msg", "");
      String failAddress = page.context.controller.prefs.getString("huajian_unicom_fail_addr", "");
      failDialog = new FailDialog(page.context.controller.activity, failMessage, failAddress);
    }
    if (5 == this.clickListener.page.orderInfo.payAccount)
    {
      BasePage page = this.clickListener.page;
      String failMessage = page.context.controller.prefs.getString("huajian_telecom_fail_msg", "");
      String failAddress = page.context.controller.prefs.getString("huajian_telecom_fail_addr", "");
      failDialog = new FailDialog(page.context.controller.activity, failMessage, failAddress);
    }
    ChargeController chargeController = new ChargeController(this.clickListener.page.context.controller);
    int i = this.clickListener.page.orderInfo.payAccount;
    PhoneChargeCallback callback = new PhoneChargeCallback(this);
    // transId is passed on as the charge reference. The callback returns to the previous page
    // when the charge finishes.
    chargeController.startCharge(i, transId, failDialog, callback);
  }
}
