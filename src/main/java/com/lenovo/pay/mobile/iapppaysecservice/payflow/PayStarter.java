/*
 * Entry points for three payment requests that all follow the same steps. Each initialises the
 * resource helper with the activity and loads a progress message. It then wraps the caller's
 * ResultListener and flow controller in a request-specific progress callback and hands the request
 * and callback to the PayManager singleton. The response is handled later by that callback:
 * OrderCallback for the order request, QueryCallback for the handling request and CardPayCallback
 * for the payment command. lastBalance is static and is written by the first two callbacks when
 * the request has no goods id.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;
import com.lenovo.pay.mobile.protocol.request.PayCommandRequest;

/**
 * 支付启动策略
 */
public final class PayStarter {
	/**
	 * 无商品编号时记录的金额
	 */
	public static int lastBalance;

	/**
	 * 申请订单支付
	 */
	public final void startShenzhoufuPay(PayFlowController controller, Activity activity, ChargeRequest order,
			ResultListener listener) {
		PayManager payManager = PayManager.getInstance();
		ResourceHelper.init(activity);
		String progressMessage = ResourceHelper.getString("pay_shenzhoufu_paying", new Object[0]);
		// The same activity is passed twice, once as the progress context and once as the host the
		// callback builds its dialogs on.
		OrderCallback earlyCallback = new OrderCallback(this,
							activity, progressMessage, order, listener,
							activity, controller);
		payManager.sendAccountRequest(activity, order,
				earlyCallback);
	}

	/**
	 * 发起支付处理请求
	 */
	public final void startHandlingPay(PayFlowController controller,
			Activity activity, ChargeInfo query, ResultListener listener) {
		PayManager payManager = PayManager.getInstance();
		ResourceHelper.init(activity);
		String progressMessage = ResourceHelper.getString("pay_handling", new Object[0]);
		QueryCallback earlyCallback = new QueryCallback(this,
					activity, progressMessage, query, listener, activity,
					controller);
		payManager.sendAccountSignRequest(activity, query, earlyCallback);
	}

	/**
	 * 发起支付指令请求
	 */
	public final void startPaying(PayFlowController controller,
			Activity ctx, PayCommandRequest request,
			ResultListener callback) {
		PayManager payManager = PayManager.getInstance();
		ResourceHelper.init(ctx);
		String progressMessage = ResourceHelper.getString("pay_paying", new Object[0]);
		CardPayCallback cardPayCallback = new CardPayCallback(this,
				ctx, progressMessage, callback, ctx, controller
				);
		payManager.sendAccountCommandRequest(ctx, request,
				cardPayCallback);
	}
}
