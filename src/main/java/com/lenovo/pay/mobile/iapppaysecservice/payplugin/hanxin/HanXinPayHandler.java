/*
 * Base for channel-12 payments. The constructor stores the order data and sets the controller's
 * recharge amount. startHanXinPay builds a ChargeInfo request of pay type 12 and passes it to
 * PayStarter with a HanXinPayCallback. Subclasses supply startPay, which that callback invokes
 * after launching the plugin.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.hanxin;

import android.text.TextUtils;

import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

public abstract class HanXinPayHandler {
	PayFlowController payContext;
	private String orderId;
	private String merchantAccount;
	/**
	 * Set to null by the constructor. startHanXinPay and HanXinPayCallback branch on it to choose
	 * between a plain charge and a signed order.
	 */
	String signature;
	private int amount;
	/**
	 * Static, so it is shared by all handlers and overwritten on every startHanXinPay call.
	 */
	public static boolean isCharge = false;

	public HanXinPayHandler(PayFlowController payContext2, String txnId,
			String merchantAccount, int amount, int chargeAmount) {
		payContext = payContext2;
		orderId = txnId;
		this.merchantAccount = merchantAccount;
		signature = null;
		this.amount = amount;
		payContext2.rechargeAmount = chargeAmount;
	}

	public final void startHanXinPay() {

		Logger.log("HanXinHandler", "handler()", "Entry Hanxin");

		ChargeInfo request = new ChargeInfo();
		// Unsigned requests carry a chargeAmount; signed ones carry the signature and the last
		// queried order id instead.
		if (TextUtils.isEmpty(signature)) {
			isCharge = HanXinPayHandler.isCharge = true;

			request.merchantAccount = merchantAccount;
			request.chargeAmount = amount;
		} else {
			request.merchantAccount = merchantAccount;
			request.signature = signature;
			request.queryOrderId = PayQueryController.lastOrderId;
			isCharge = HanXinPayHandler.isCharge = false;
		}
		// Set outside both branches, so every request carries amount, transaction id and pay type
		// 12.
		request.amount = amount;
		request.payTransId = orderId; // pay transaction id
		request.payType = 12; // request pay method

		PayStarter request2 = new PayStarter();

		request2.startHandlingPay(payContext, payContext.activity, request,
				new HanXinPayCallback(this, request));
	}

	public abstract void startPay();

}
