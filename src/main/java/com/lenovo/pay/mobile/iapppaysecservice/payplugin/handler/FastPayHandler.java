/*
 * Callback that runs when its ResultListener fires with a ChargeResponse. It builds a signed
 * FastPay request and starts the FastPay activity. onResult records tracking, reads the FastPay
 * merchant settings from the flow's prefs, signs the parameters and picks a request code that
 * separates bound-card payments from unbound ones. It then copies the order's amount, pay type and
 * transaction id into the shared OrderManager singleton and calls back the owning HanXinHandler.
 * HanXinHandler.handleCharge supplies the handler and the ChargeInfo it holds.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.handler;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fastpay.sdk.activity.FastPay;
import com.fastpay.sdk.activity.FastPayRequest;
import com.lenovo.analytics.PayTracker;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.OrderManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.response.ChargeResponse;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;

final class FastPayHandler
  implements ResultListener
{
  final HanXinHandler handler;
  final ChargeInfo request;

  FastPayHandler(HanXinHandler hanXinHandler, ChargeInfo chargeInfo)
  {
    this.handler = hanXinHandler;
    this.request = chargeInfo;
  }

  @Override
  public final void onResult(Object data)
  {
    // The cast expects data to be a ChargeResponse; any other type throws ClassCastException.
    ChargeResponse response = (ChargeResponse)data;
    PayTracker.trackCardPayInfo(response.transId, 15);
    if (!TextUtils.isEmpty(this.handler.bindSn))
      PayTracker.trackCardPayInfo(response.transId, 15);
    else
      PayTracker.trackVirtualPayChannel(this.handler.payTask.activity, 15);
    Utils.setPackageName(this.handler.payTask.activity.getPackageName());
    UPOMP.init();
    String transId = response.transId;
    this.handler.payTask.cardNumber = response.transId;
    Logger.error("xml=" + transId);
    String userId = UserInfoManager.getInstance().mSt;
    Logger.error("一键支付userid:" + userId);
    // Falls back to a fixed user id when the session token is empty.
    if (TextUtils.isEmpty(userId))
      userId = "1000073";
    // fast_pay_cpid must hold an integer. With its empty default, Integer.valueOf throws
    // NumberFormatException out of onResult before anything is launched.
    int j = Integer.valueOf(this.handler.payTask.prefs.getString("fast_pay_cpid", "")).intValue();
    String signKey = this.handler.payTask.prefs.getString("fast_pay_key", "");
    String notifyUrl = this.handler.payTask.prefs.getString("fast_pay_url", "");
    String orderId = response.transId;
    Logger.error("订单号：" + orderId);
    String cpPrivate = this.handler.payTask.cpPrivateInfo;
    String sign = this.handler.payTask.signValue;
    FastPayRequest fastPayRequest = new FastPayRequest();
    fastPayRequest.addParam("cpid", j);
    fastPayRequest.addParam("userid", userId);
    fastPayRequest.addParam("amount", this.handler.amount);
    fastPayRequest.addParam("waresdesc", this.handler.waresDesc);
    this.handler.bindId = this.handler.payTask.bindCardInfo;
    // bindId comes from the flow's bound-card info. null or empty is turned into "", so the
    // request and the extras always carry a string.
    if (TextUtils.isEmpty(this.handler.bindId))
      this.handler.bindId = "";
    Logger.error("绑定ID：" + this.handler.bindId);
    fastPayRequest.addParam("bindid", this.handler.bindId);
    fastPayRequest.addParam("cporderid", orderId);
    fastPayRequest.addParam("notifyurl", notifyUrl);
    fastPayRequest.addParam("cpprivate", cpPrivate);
    fastPayRequest.addParam("sign", sign);
    // The signature covers only the parameters added above, so every addParam must come before
    // this call.
    String signedParams = fastPayRequest.genSignedUrlParamString(signKey);
    Bundle extras = new Bundle();
    extras.putString("bindid", this.handler.bindId);
    extras.putString("mparamurl", signedParams);
    Intent intent = new Intent(this.handler.payTask.activity, FastPay.class);
    intent.putExtras(extras);
    // request code 1002 without a bind serial, 1001 with one
    if (TextUtils.isEmpty(this.handler.bindSn))
    {
      this.handler.payTask.activity.startActivityForResult(intent, 1002);
    }
    else
    {
      // Only the bound-card path records the transaction id as bindOrderNo on the flow.
      this.handler.payTask.bindOrderNo = response.transId;
      this.handler.payTask.activity.startActivityForResult(intent, 1001);
    }
    // isCharge is true on the unbound path and false on the bound path, the same split as the
    // request code.
    if (!TextUtils.isEmpty(this.handler.bindSn))
      OrderManager.getInstance().isCharge = false;
    else
      OrderManager.getInstance().isCharge = true;
    // OrderManager is shared state. These fields are written after startActivityForResult has been
    // called and before onChargeFinished runs.
    OrderManager.getInstance().amount = this.request.chargeAmount;
    OrderManager.getInstance().payAccount = this.request.payType;
    OrderManager.getInstance().payTransId = response.transId;
    Logger.log("FastPayHandler", "handler", "OrderMananger mIsCharge:" + OrderManager.getInstance().isCharge);
    Logger.log("FastPayHandler", "handler", "OrderMananger mPayTransID:" + OrderManager.getInstance().payTransId);
    Logger.log("FastPayHandler", "handler", "OrderMananger mAmount:" + OrderManager.getInstance().amount);
    Logger.log("FastPayHandler", "handler", "OrderMananger mPayAccount:" + OrderManager.getInstance().payAccount);
    // Hands control back to the owner. HanXinHandler's own onChargeFinished is empty, so any
    // follow-up has to come from an override.
    this.handler.onChargeFinished();
  }
}
