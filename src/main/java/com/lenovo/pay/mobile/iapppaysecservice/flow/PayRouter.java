/*
 * Sends a chosen payment source to its payment flow. route first loads fee strategies and records
 * the item amount, selected source, computed amount and pay type on the controller. It then
 * switches on the source's payAccount code: some codes go through confirmCharge with a choice
 * object, card codes push the current page and show a card entry page, and others start a
 * dedicated handler. The two static start methods build order data from the same controller fields
 * and launch the Alipay or Tenpay result handlers.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.StringCallback;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayOrder;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.card.ShenzhoufuCardPanel;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.gamecard.GameCardPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian.HuajianPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.MerchantHandler;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.CardPaymentCompactLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.CardPaymentPageLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.CardTypePageBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;

/**
 * 支付入口
 */
public final class PayRouter {

	/**
	 * Static, so one value is shared by all routes in the process; each route call overwrites it
	 * with getItemAmount for the chosen source.
	 */
	public static int lastStatus = 0;
	
	/**
	 * 启动完整支付模块
	 */
	public static void route(PayContext context, PayAccountInfo paySource, String acid) {
		PayFlowController state = context.controller;

		state.loadFeeStrategies();

		lastStatus = state.getItemAmount(paySource);
		state.selectedItem = paySource;
		// Every branch below and both start methods read payAmount, so it must be set before the
		// switch.
		state.payAmount = state.calcItemRate(paySource);
		int payWay = paySource.payAccount;
		state.lastPayType = paySource.payAccount;

		// With an acid, event 1204 records it; with null, event 1302 records the pay type as text,
		// so payAccount 9 gives "9".
		if (acid != null) {
			AnalyticsTracker2.from(state.activity).track(1204, acid);
		} else {
			AnalyticsTracker2.from(state.activity).track(1302, "" + state.lastPayType);
		}

		String desc = paySource.payAccountDesc + "支付";
		// Stored before the switch; PayCancelAction and CancelCallback read it back through
		// payStatus.
		state.payStatus = context;

		// default sits before case 22, but Java matches case labels in any order, so 22 still
		// reaches the merchant branch; codes not listed do nothing.
		switch (payWay) {
		case 1:
		case 20:
			state.confirmCharge(new AlipayChoice(state, paySource), paySource);
			break;
		case 2: {
			// The current page is saved on the stack before the card page replaces it.
			context.pageStack.push(context.currentPage);

			ChargeRequest chargeRequest = new ChargeRequest();
			chargeRequest.type = 2;
			chargeRequest.orderId = PayQueryController.lastOrderId;
			chargeRequest.amount = context.controller.payAmount;
			chargeRequest.rawAmount = context.controller.payAmount;
			chargeRequest.priceId = state.priceConfig.getFeeId();
			chargeRequest.orderNo = state.itemStore.getOrderId();

			ShenzhoufuCardPanel chargePage;

			// AppConfig.useCardTypeLayout picks which view is built; the panel is constructed the
			// same way in both cases.
			if (AppConfig.useCardTypeLayout) {
				View bankView = CardTypePageBuilder.buildCardTypeView(context.controller.activity);
				chargePage = new ShenzhoufuCardPanel(context, desc, paySource, chargeRequest,
						bankView);
			} else {
				View bankView = CardPaymentCompactLayout.createCardPaymentCompactPage(context.controller.activity);
				chargePage = new ShenzhoufuCardPanel(context, desc, paySource, chargeRequest,
						bankView);
			}
			chargePage.show2();
			context.currentPage = chargePage.holder;}
			break;
		case 4:
		case 5:{
			HuajianPayHandler chargeFlow = new HuajianResultHandler(state,
					context.container, paySource, context.controller.payAmount, payWay,
					state.priceConfig.getFeeId(), payWay, state);
			Logger.debug("base " + context);
			chargeFlow.navigator =context;
			chargeFlow.start();
			break;
		}
			
		case 7:
			state.payStatus = context;
			state.showYingyongdouTip();
			break;
		case 8:{
			// Same request as case 2 but with type 8 and no rawAmount, and here the page is pushed
			// after the request is built rather than before.
			ChargeRequest chargeRequest = new ChargeRequest();
			chargeRequest.type = 8;
			chargeRequest.orderId = PayQueryController.lastOrderId;
			chargeRequest.amount = context.controller.payAmount;
			chargeRequest.priceId = state.priceConfig.getFeeId();
			chargeRequest.orderNo = state.itemStore.getOrderId();

			context.pageStack.push(context.currentPage);

			GameCardPayHandler chargePage;
				if (AppConfig.useCardTypeLayout) {
					View bankView = CardTypePageBuilder.buildCardTypeView(state.activity);
					chargePage = new GameCardPayHandler(context, desc, paySource, chargeRequest,
							bankView);
				} else {
					View bankView = CardPaymentPageLayout.createCardPaymentPage(state.activity);
					chargePage = new GameCardPayHandler(context, desc, paySource, chargeRequest,
							bankView);
				}
				chargePage.show2();
				context.currentPage = chargePage.holder;}
				break;
		case 9:
		case 21:
			state.confirmCharge(new TenpayChoice(state, paySource), paySource);
			break;
		case 15:
			state.confirmCharge(new LoginCheckChoice(state, context), paySource);
			break;

		default:
			break;
		case 22:
			// Product name and description are joined with one space, as in startCardCharge.
			String productName = state.itemStore.productName + " "
					+ state.itemStore.productDesc;
			StringCallback merchantOrderNo = null;
			new MerchantHandler(state, state.priceConfig
					.getFeeId(), state.itemStore.getOrderId(), context.controller.payAmount,
					productName, merchantOrderNo);
		}
	}

	// 组装支付宝订单信息并发起支付
	static void startAlipayCharge(PayFlowController state, int payType) {
		// totalFee treats payAmount as hundredths: 1234 becomes "12.34" and 5 becomes "0.05".
		AlipayOrder orderInfo = new AlipayOrder();
		orderInfo.subject = state.itemStore.getSubject();
		orderInfo.body = state.itemStore.getBody();
		orderInfo.totalFee = String.format("%2.2f", state.payAmount / 100.0);
		// extra is the order id followed directly by the fee id, with no separator.
		orderInfo.extra = state.itemStore.getOrderId() + state.priceConfig.getFeeId();
		Logger.debug("ext " + orderInfo.extra);
		new AlipayResultHandler(state, orderInfo, state.payAmount, state.itemStore.getOrderId(),
				state.priceConfig.getFeeId(), payType, payType, state).start();
	}

	// 组装充值请求并发起支付
	static void startCardCharge(PayFlowController state, int payType) {
		// Fills a ChargeInfo from the same controller fields as the Alipay order; the fee id is
		// carried in sessionToken.
		ChargeInfo request = new ChargeInfo();
		request.amount = state.payAmount;
		request.lastOrderId = PayQueryController.lastOrderId;
		request.waresDesc = state.itemStore.productName + " " + state.itemStore.productDesc;
		request.sessionToken = state.priceConfig.getFeeId();
		request.orderId = state.itemStore.getOrderId();
		request.payType = payType;
		new TenpayResultHandler(state, request, payType, state).startPay();
	}
}
