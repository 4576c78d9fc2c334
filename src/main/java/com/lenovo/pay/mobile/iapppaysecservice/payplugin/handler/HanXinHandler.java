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
   * Static, so it is shared by every handler; handleCharge clears it only on the bound-card path.
   */
  public static boolean isChargePending = false;
  int amount;
  String bindId = "";
  String bindSn;
  private String orderId;
  PayFlowController payTask;
  String waresDesc;

  public HanXinHandler(PayFlowController paramPayFlowController, String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2)
  {
    this.payTask = paramPayFlowController;
    this.waresDesc = paramString1;
    this.orderId = paramString2;
    this.bindSn = paramString3;
    this.amount = paramInt1;
    // Writes the recharge amount onto the shared flow controller instead of keeping it in this
    // object.
    paramPayFlowController.rechargeAmount = paramInt2;
  }

  public void onChargeFinished()
  {
  }

  public final void handleCharge()
  {
    Logger.log("HanXinHandler", "handler()", "Entry Hanxin");
    ChargeInfo localChargeInfo = new ChargeInfo();
    // With no bind serial, this is a plain charge carrying chargeAmount. With one, it is a
    // bound-card payment that refers back to the last queried order.
    if (TextUtils.isEmpty(this.bindSn))
    {
      localChargeInfo.orderId = this.orderId;
      localChargeInfo.chargeAmount = this.amount;
    }
    else
    {
      localChargeInfo.orderId = this.orderId;
      localChargeInfo.bindSn = this.bindSn;
      localChargeInfo.lastOrderId = PayQueryController.lastOrderId;
      isChargePending = false;
    }
    localChargeInfo.amount = this.amount;
    localChargeInfo.waresDesc = this.waresDesc;
    localChargeInfo.payType = 15;
    PayStarter localPayStarter = new PayStarter();
    PayFlowController localPayFlowController = this.payTask;
    Activity localActivity = this.payTask.activity;
    // FastPayHandler receives the ChargeResponse and launches the payment activity.
    FastPayHandler localFastPayHandler = new FastPayHandler(this, localChargeInfo);
    localPayStarter.startHandlingPay(localPayFlowController, localActivity, localChargeInfo, localFastPayHandler);
  }
}
