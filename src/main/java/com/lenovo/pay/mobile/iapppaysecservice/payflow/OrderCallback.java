/*
 * Progress callback for the order request sent by startShenzhoufuPay. Before checking the code, it
 * stores the order amount in PayStarter.lastBalance when the order has no goods id. Code 0 goes
 * through the superclass handler and then the result listener. Code 220 shows a non-cancelable
 * dialog whose button notifies the pay result, and every other code shows one whose button calls
 * retry. Empty messages are filled from string resources first.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.text.TextUtils;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class OrderCallback extends ProgressCallback {
	final PayStarter owner;
	final ChargeRequest order;
	final ResultListener listener;
	final Activity activity;
	final PayFlowController request;

	OrderCallback(PayStarter starter, Activity context, String progressMessage, ChargeRequest chargeRequest,
			ResultListener resultListener, Activity hostActivity, PayFlowController flowController) {
		super(context, progressMessage);
		owner = starter;
		order = chargeRequest;
		listener = resultListener;
		activity = hostActivity;
		request = flowController;
	};

	@Override
	public final void onResponse(BaseResponse baseResponse) {
		Logger.debug("order  response = " + baseResponse.toString());
		Logger.debug("order  response.getRetCode() = " + baseResponse.getRetCode());
		// This runs for every return code, so even a failed order overwrites the shared static
		// amount.
		if(TextUtils.isEmpty(order.goodsId)){
			PayStarter.lastBalance = order.amount;
		}
		// Unlike the other callbacks here, super.onResponse is called only on success; both dialog
		// branches skip it.
		if (baseResponse.getRetCode() == 0) {
			super.onResponse(baseResponse);
			listener.onResult(baseResponse);
		} else if (baseResponse.getRetCode() == 220) {
			//交易已结束
			if(TextUtils.isEmpty(baseResponse.message)){
				ResourceHelper.init(activity);
				baseResponse.message=ResourceHelper.getString("pay_finished", new Object[0]);
			}
			new SingleButtonDialogBuilder(activity).setMessage(baseResponse.message)
			.makeNotCancelable().disableOutsideTouchCancel()
			.setSureButton(new OrderCancelAction(this)).show();
			return;
		} else {
			if(TextUtils.isEmpty(baseResponse.message)){
				ResourceHelper.init(activity);
				baseResponse.message=ResourceHelper.getString("pay_network_unconnent", new Object[0]);
			}
			new SingleButtonDialogBuilder(activity)
					.setMessage(baseResponse.message).makeNotCancelable()
					.disableOutsideTouchCancel()
					.setSureButton(new OrderRetryAction(this))
					.show();
			return;
		}
	}
}
