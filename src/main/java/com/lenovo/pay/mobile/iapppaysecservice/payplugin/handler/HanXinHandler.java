/*
 * Starts a fast-pay charge for one order. The constructor captures the flow controller,
 * description, order number, bind serial and amounts. handleCharge builds a ChargeInfo with pay
 * type 15 and passes it to PayStarter together with a FastPayHandler, which continues the flow. A
 * non-empty bind serial switches the request to the bound-card form. onChargeFinished is an empty
 * hook that FastPayHandler calls last.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;

public class HanXinHandler
{
  /**
   * Static, so one flag is shared by all handlers; handleCharge clears it on the bound-card path.
   */
  public static boolean isChargePending = false;
  int amount;
  String bindId = "";
  String bindSn;
  private String orderId;
  PayFlowController payTask;
  String waresDesc;

  /**
   * rechargeAmount is written straight onto the flow controller instead of being kept here, while
   * payAmount becomes the charge amount.
   */
  public HanXinHandler(PayFlowController flowController, String waresDescription, String orderNo, String bindSerial, int payAmount, int rechargeAmount)
  {
    this.payTask = flowController;
    this.waresDesc = waresDescription;
    this.orderId = orderNo;
    this.bindSn = bindSerial;
    this.amount = payAmount;
    flowController.rechargeAmount = rechargeAmount;
  }

  public void onChargeFinished()
  {
  }

  public final void handleCharge()
  {
    Logger.log("HanXinHandler", "handler()", "Entry Hanxin");
    ChargeInfo chargeInfo = new ChargeInfo();
    // Without a bind serial, chargeAmount is set. With one, the bind serial and
    // PayQueryController's last order id are sent instead, and chargeAmount keeps its default.
    if (TextUtils.isEmpty(this.bindSn))
    {
      chargeInfo.orderId = this.orderId;
      chargeInfo.chargeAmount = this.amount;
    }
    else
    {
      chargeInfo.orderId = this.orderId;
      chargeInfo.bindSn = this.bindSn;
      chargeInfo.lastOrderId = PayQueryController.lastOrderId;
      isChargePending = false;
    }
    // These fields are set on both paths.
    chargeInfo.amount = this.amount;
    chargeInfo.waresDesc = this.waresDesc;
    chargeInfo.payType = 15;
    PayStarter payStarter = new PayStarter();
    PayFlowController flowController = this.payTask;
    Activity activity = this.payTask.activity;
    FastPayHandler fastPayHandler = new FastPayHandler(this, chargeInfo);
    payStarter.startHandlingPay(flowController, activity, chargeInfo, fastPayHandler);
  }
}
