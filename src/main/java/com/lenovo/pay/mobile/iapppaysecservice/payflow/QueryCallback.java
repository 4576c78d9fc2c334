/*
 * Progress callback for the pay-handling request sent by startHandlingPay. It runs the superclass
 * handler, then stores the amount in PayStarter.lastBalance when the charge has no goods id. It
 * then branches on the return code. Code 0 goes to the result listener, and -99 shows a fixed
 * message whose button calls showFailureAndFinish. Code 220 shows a dialog whose button notifies
 * the pay result, and any other code is logged to analytics and shown with a button that runs
 * nothing.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.text.TextUtils;
import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class QueryCallback extends ProgressCallback {
	final PayStarter owner;
	final ChargeInfo payment;
	final ResultListener listener;
	final Activity activity;
	final PayFlowController request;

	QueryCallback(PayStarter starter, Activity context, String progressMessage, ChargeInfo chargeInfo,
			ResultListener resultListener, Activity hostActivity,
			PayFlowController flowController) {
		super(context, progressMessage);
		owner = starter;
		payment = chargeInfo;
		listener = resultListener;
		activity = hostActivity;
		request = flowController;
	};

	@Override
	public final void onResponse(BaseResponse data) {
		super.onResponse(data);
		if(TextUtils.isEmpty(payment.goodsId)){
			PayStarter.lastBalance = payment.amount;
		}
		if (data.getRetCode() == 0) {
			listener.onResult(data);
		} else if (data.getRetCode() == -99) {
			new SingleButtonDialogBuilder(activity)
			.setMessage("系统忙,请稍后再试!")
			.makeNotCancelable().disableOutsideTouchCancel()
			.setSureButton(new QueryRetryAction(this)).show();
			return;
		} else if (data.getRetCode() == 220) {
			//交易已结束
			if(TextUtils.isEmpty(data.message)){
				ResourceHelper.init(activity);
				data.message=ResourceHelper.getString("pay_finished", new Object[0]);
			}
			new SingleButtonDialogBuilder(activity).setMessage(data.message)
			.makeNotCancelable().disableOutsideTouchCancel()
			.setSureButton(new QueryCancelAction(this)).show();
			return;
		} else {
			if(TextUtils.isEmpty(data.message)){
				ResourceHelper.init(activity);
				data.message=ResourceHelper.getString("pay_network_unconnent", new Object[0]);
			}
			// The event value joins "7#" with the code, so code 500 gives "7#500"; the message
			// filled above is not part of it.
			AnalyticsTracker2.getInstance(activity).logEventWithValue(1104,"7#"+data.getRetCode());
			new SingleButtonDialogBuilder(activity)
					.setMessage(data.message).makeNotCancelable()
					.disableOutsideTouchCancel()
					.setSureButton(new QueryNoopAction(this))
					.show();
			return;
		}
	}

}
