package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Pays (or recharges) through Alipay: asks the pay server for the order, then hands the signed
 * order to the Alipay client (payMethod 1) or opens the Alipay WAP page (20). The outcome reaches
 * {@link #onPayResult}: empty arguments after a completed query, or a code ("9999" not paid,
 * "99998" failed) and the order number.
 */
public class AlipayPayer
{
  public PayFlowController payContext;
  String orderNo;
  final boolean needCharge;
  final int payMethod;
  /** Price id of a payment; empty for a recharge. */
  final String extraInfo;
  final int amount;
  /** Handler the Alipay client's answer is posted to (Message what=2). */
  Handler payKey;
  AlipayOrder payData;
  PaymentTask paymentTask;
  PayWebDialog webDialog;
  PayWebDialog.PayListener dialogListener = new PayDialogListener(this);
  private ProgressDialog loading;

  public AlipayPayer(PayFlowController payContext, AlipayOrder order, boolean needCharge, int amount,
      String orderId, String extraInfo, int payMethod)
  {
    this.payContext = payContext;
    this.payData = order;
    this.needCharge = needCharge;
    this.amount = amount;
    this.orderNo = orderId;
    this.extraInfo = extraInfo;
    this.payMethod = payMethod;
  }

  /**
   * A hook for subclasses that does nothing here. It is called only after the progress dialog has
   * been closed.
   */
  public void onPayResult(String code, String orderNo)
  {
  }

  final void payResult(String code, String orderNo)
  {
    // Closes the progress dialog first, so it never stays over what the hook shows.
    dismissLoading();
    onPayResult(code, orderNo);
  }

  final void dismissLoading()
  {
    if (loading != null)
    {
      loading.dismiss();
      // Clearing the reference makes a repeated call do nothing.
      loading = null;
    }
  }

  public final void start()
  {
    // ResourceHelper must be initialised before the getString just below.
    ResourceHelper.init(payContext.activity);
    loading = AlertHelper.showProgress(payContext.activity, ResourceHelper.getString("pay_handling"));
    // The handler exists before the order is requested, so the client's answer always has a
    // receiver.
    payKey = new AliPayHandler(this);
    ChargeInfo request = new ChargeInfo();
    request.orderId = orderNo;
    // An empty extraInfo marks a recharge, and the amount goes in chargeAmount. For a payment the
    // price id goes in sessionToken, along with the last order id.
    if (TextUtils.isEmpty(extraInfo))
    {
      request.chargeAmount = amount;
    }
    else
    {
      request.sessionToken = extraInfo;
      request.lastOrderId = PayQueryController.lastOrderId;
    }
    request.amount = amount;
    request.description = payData.subject;
    request.payType = payMethod;
    new PayStarter().startHandlingPay(payContext, payContext.activity, request, new OrderResponseHandler(this));
  }

  /** The order string the Alipay client takes, before its signature. */
  final String buildRequest()
  {
    PayConfigHelper config = PayConfigHelper.getInstance(payContext.activity);
    PayConfigHelper.AliPayConfig ali = config.getAliPay();
    // The values are quoted as they are and only notify_url is URL-encoded. This exact string is
    // what gets signed, so any change to field order or quoting changes the signature.
    return "partner=\"" + ali.partner + "\"&seller=\"" + ali.seller + "\"&out_trade_no=\"" + payData.orderNo
        + "\"&subject=\"" + payData.subject + "\"&body=\"" + payData.body + "\"&total_fee=\"" + payData.totalFee
        + "\"&notify_url=\"" + URLEncoder.encode(config.getAliPayCallBack()) + "\"";
  }

  /** SHA1withRSA signature of the order with the configured private key (ali_rsa_private), Base64. */
  final String sign(String content) throws Exception
  {
    // The private key is PKCS#8-encoded and held as Base64.
    String key = PayConfigHelper.getInstance(payContext.activity).getAliPay().rsaPrivate;
    Signature signature = Signature.getInstance("SHA1withRSA");
    signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key))));
    signature.update(content.getBytes("utf-8"));
    return Base64.encode(signature.sign());
  }
}
