/*
 * Runs a payment through an SMS pay channel chosen by amount and pay type. startHuaJianPay,
 * reached through start(), looks for a channel config that matches the amount exactly. When none
 * matches and a view group was given, it offers the first listed denomination priced at or above
 * the amount; otherwise it sends the charge request through PayStarter. selectedDenom is set in
 * startHuaJianPay and read by sendPayRequest and firstSend, so those must run after it. SMS send
 * status passes through a broadcast receiver, a ConfigStore entry and message 1 on the handler,
 * and finishPay undoes all three.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Abstract, so an instance needs a subclass that supplies onPayResult before start() can be
 * called.
 */
public abstract class HuajianPayHandler
{
  PayFlowController payContext;

  int amount;

  int channelId;

  /**
   * The offered denomination's price minus the requested amount; it is set only when the fast-pay
   * offer is shown and stays zero otherwise.
   */
  int extraAmount = 0;

  /**
   * Taken from the account's discount; a value above 100 turns fast pay off and adds a
   * handling-fee line to the SMS confirmation.
   */
  int fee = 0;

  String sessionToken;

  String channelCode;

  String phoneNumber;

  String name;

  int retryCount;

  ProgressDialog progressDialog;

  public PayConfigHelper.ChannelConfig selectedDenom;

  private List denoList;

  /**
   * Stays true only if the account's ifSplit is 1 (or there is no account info) and the fee is at
   * most 100; it gates the larger-denomination offer.
   */
  private boolean fastPayEnabled = true;

  private ViewGroup viewGroup;

  HuaJianSendReceiver sendReceiver;

  IntentFilter sendStatusFilter;

  ConfigStore statusStore;

  public PayContext navigator;

  String payTransId;

  String smsContent;

  String deviceKey;

  int payAccount;

  SmsInfo smsInfo;

  /** Where the pay SMS goes and what it says: number, command and service code of the channel. */
  static final class SmsInfo
  {
    final String number;
    final String command;
    final String serviceCode;

    SmsInfo(PayConfigHelper.ChannelConfig channel)
    {
      number = channel.name;
      command = channel.code;
      serviceCode = channel.extra;
    }
  }

  public abstract void onPayResult(String transId, String extraAmountText);

  /**
   * Created with a reference to this instance; message 1 on it is the send-status poll that
   * finishPay removes.
   */
  Handler handler = new HuaJianMessageHandler(this);

  public HuajianPayHandler(PayFlowController flowController,
      ViewGroup dealViewGroup, PayAccountInfo accountInfo,
      int payAmount, int payType, String sessionToken)
  {
    payContext = flowController;
    amount = payAmount;
    channelId = payType;
    viewGroup = dealViewGroup;
    this.sessionToken = sessionToken;

    if (accountInfo != null)
    {
      payAccount = accountInfo.payAccount;
      fastPayEnabled = (true == (accountInfo.ifSplit == 1));
      fee = accountInfo.discount;
    }
    // Uses flowController.activity, so the flow controller must not be null; the dialog ignores
    // back and outside touches and stays up until hideLoading dismisses it.
    progressDialog = new ProgressDialog(flowController.activity);
    progressDialog.setMessage("正在处理中,请稍候...");
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);

    statusStore = new ConfigStore(flowController.activity);
    sendStatusFilter = new IntentFilter("HUAJIAN_SMS_SEND_ACTIOIN");
    sendReceiver = new HuaJianSendReceiver();

    // A non-empty session token selects card-pay tracking; otherwise the virtual channel is
    // tracked for the activity.
    if (!TextUtils.isEmpty(sessionToken))
      PayTracker.trackCardPayInfo(channelCode, payAccount);
    else
      PayTracker.trackVirtualPayChannel(flowController.activity,
          payAccount);
  }

  /**
   * startHuaJianPay passes the same value for both amounts. The order id and token are attached
   * only when the token is non-null, a weaker test than the constructor's emptiness check. smsInfo
   * is rebuilt from selectedDenom before the request starts; if selectedDenom is null, any earlier
   * smsInfo is kept.
   */
  void sendPayRequest(int payAmount, int chargeAmount)
  {
    ChargeInfo chargeInfo = new ChargeInfo();
    chargeInfo.amount = payAmount;
    chargeInfo.payType = channelId;
    if (sessionToken != null)
    {
      chargeInfo.orderId = PayQueryController.lastOrderId;
      chargeInfo.sessionToken = sessionToken;
    }
    chargeInfo.chargeAmount = chargeAmount;
    chargeInfo.itemInfo = payContext.itemStore.getItemInfo();
    if (selectedDenom != null)
      smsInfo = new SmsInfo(selectedDenom);
    new PayStarter().startHandlingPay(payContext, payContext.activity,
        chargeInfo, new HuajianOrderCallback(this, chargeInfo));
  }

  /**
   * Any exception while building or showing the dialog is swallowed, so callers go on as if it had
   * appeared; its only button goes to HuaJianMessageCloseCallback.
   */
  final void showMessage(String message)
  {
    try
    {
      new SingleButtonDialogBuilder(payContext.activity).setMessage(
          message).makeNotCancelable().disableOutsideTouchCancel()
          .setSureButton(new HuaJianMessageCloseCallback(this)).show();
    }
    catch (Exception ex)
    {
      ;
    }
  }

  final void hideLoading()
  {
    if (progressDialog != null)
      progressDialog.dismiss();
  }

  /** Ends this payment: the send-status receiver is dropped and nothing more is polled. */
  final void finishPay()
  {
    handler.removeMessages(1);
    // Writes 0 to the stored status so a later payment does not read this one's value.
    resetSendStatus();
    try
    {
      payContext.activity.unregisterReceiver(sendReceiver);
    }
    catch (IllegalArgumentException notRegistered)
    {
      // the SMS was never sent
    }
  }

  /** Starts polling the SMS send status that HuaJianSendReceiver stores. */
  final void pollSendStatus()
  {
    handler.sendEmptyMessageDelayed(1, 500);
  }

  public final void start()
  {
    startHuaJianPay();
  }

  final void resetSendStatus()
  {
    statusStore.putInt("HUAJIAN_SMS_SEND_STATUS", 0);
  }

  /**
   * Unlike finishPay, this lets IllegalArgumentException escape if the receiver is not registered.
   */
  final void unregisterSendReceiver()
  {
    Logger.log("HuaJianPayHandler", "getFirstSMSSendStatus()",
        " unregisterReceiver huajian ");
    payContext.activity.unregisterReceiver(sendReceiver);
  }

  final void firstSend()
  {
    Logger.log("HuaJianPayHandler", "firstSend()", "Send first sms");
    // the send status is polled up to this many times
    retryCount = 30;
    // The receiver is registered before the confirmation dialog appears, so from here on
    // finishPay's unregister finds it.
    payContext.activity.registerReceiver(sendReceiver, sendStatusFilter);
    // selectedDenom must be set, since its name and price fill the tip. The price is divided by
    // 100 and shown with two decimals, so "500" shows as 5.00. A non-numeric price throws
    // NumberFormatException.
    String tip = ResourceHelper.getInstance(payContext.activity).getString(
        "pay_send_sms_tip", selectedDenom.name, phoneNumber,
        String.format("%2.2f",
            Double.valueOf(Integer.parseInt(selectedDenom.price) / 100.0)));
    // With a fee above 100, a handling-fee line formatted from PayRouter.lastStatus is appended.
    // Confirming goes to HuajianFirstSendCallback and cancelling goes to HuajianDismissCallback.
    String msg = fee > 100
        ? tip + "\n运营商收取手续费: "
            + StringUtils.formatAmount(PayRouter.lastStatus, "元")
        : tip;
    new MessageDialogBuilder(payContext.activity).makeNotCancelable()
        .disableOutsideTouchCancel().setTitle("温馨提示").setMessage(msg)
        .setSureButton(new HuajianFirstSendCallback(this))
        .setCancelButton(new HuajianDismissCallback(this)).show();
  }

  /**
   * Each path ends by showing one dialog or starting one pay request.
   */
  public final void startHuaJianPay()
  {
    Logger.log("HuaJianPayHandler", "handler()", "Entry huajian pay");
    selectedDenom = PayConfigHelper.getInstance(payContext.activity)
        .findChannelConfig(this.amount, channelId);
    // Runs after the lookup and before the offer below, so a high fee blocks the
    // larger-denomination offer.
    if (fee > 100)
      fastPayEnabled = false;

    // The offer path runs only when a view group was given and no config matches the amount
    // exactly.
    if (viewGroup != null && selectedDenom == null)
    {
      denoList = PayConfigHelper.getInstance(payContext.activity)
          .getChannelList(payContext.activity);
      int targetAmount = this.amount;
      boolean found = false;
      // Takes the first entry in list order whose price is at least the amount, not necessarily
      // the cheapest. For an amount of 300 and prices 1000 then 500, the 1000 entry is chosen.
      for (Iterator iterator = denoList.iterator(); iterator.hasNext();)
      {
        PayConfigHelper.ChannelConfig denom = (PayConfigHelper.ChannelConfig) iterator
            .next();
        if (Integer.parseInt(denom.price) >= targetAmount)
        {
          selectedDenom = denom;
          found = true;
          break;
        }
      }
      if (found)
      {

        // selectedDenom is non-null once found is true, so this refuses only when fast pay is off
        // for the account or the flow has quick pay disabled.
        if (selectedDenom == null || !fastPayEnabled
            || !this.payContext.quickPayEnabled)
        {
          String msg = ResourceHelper.getInstance(payContext.activity).getString(
              "pay_deno_no_charge_to_pay");
          new SingleButtonDialogBuilder(payContext.activity).setMessage(msg)
              .disableOutsideTouchCancel().makeNotCancelable().show();
          return;
        }
        else
        {
          int paidAmount = Integer.parseInt(selectedDenom.price);
          // For an amount of 300 and a price of 500, extraAmount is 200, shown in yuan and as its
          // yingyongdou value. Confirming passes 500 to HuaJianFastPayCallback.
          extraAmount = paidAmount - targetAmount;
          String targetYuan = StringUtils.formatAmount(targetAmount, "");
          String extraYuan = StringUtils.formatAmount(extraAmount, "");
          String extraYingyongdou = payContext
              .formatYingyongdou(extraAmount);
          String yingyongdouUnit = payContext.getYingyongdouUnit();
          String msg = ResourceHelper.getInstance(payContext.activity).getString(
              "pay_deno_fast_pay",
              StringUtils.formatAmount(paidAmount, "元"), targetYuan,
              extraYuan, extraYingyongdou, yingyongdouUnit);
          new MessageDialogBuilder(payContext.activity).setMessage(msg)
              .makeNotCancelable().disableOutsideTouchCancel()
              .setSureButton(
                  new HuaJianFastPayCallback(this, paidAmount))
              .setCancelButton(new HuaJianFastPayCancelCallback(this)).show();
          return;
        }
      }
      else
      {
        // No listed denomination reaches the amount, and the only button offers account
        // management.
        new MessageDialogBuilder(payContext.activity)
            .setMessage("不支持该支付方式，是否跳转到账户管理?")
            .makeNotCancelable().disableOutsideTouchCancel().setSureButton(
                new HuaJianManageAccountCallback(this)).show();
        return;
      }
    }
    else
    {
      // Without a view group there is no offer: a missing config ends with a message, and a match
      // is charged at the requested amount.
      if (viewGroup == null)
      {
        // no channel of this pay type sells the amount: the SMS could not be sent
        if (selectedDenom == null)
        {
          showMessage(ResourceHelper.getInstance(payContext.activity).getString(
              "pay_deno_no_charge_to_pay"));
          return;
        }
        sendPayRequest(this.amount, this.amount);
      }
      else
      {
        // A view group with an exact match charges the requested amount as it is.
        sendPayRequest(this.amount, this.amount);
      }
    }
  }
}
