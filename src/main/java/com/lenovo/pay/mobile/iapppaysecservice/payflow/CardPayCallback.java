/*
 * Progress callback for the payment command request that routes each server response by return
 * code. Codes 0 and 106 go straight to the result listener. Codes 331 and 220, and every other
 * code, show a non-cancelable single-button dialog instead, and that dialog's button decides the
 * next step. For 220 and the catch-all branch, an empty message is filled from a string resource
 * before the dialog is built.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.text.TextUtils;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class CardPayCallback extends ProgressCallback {
	final PayStarter owner;
	final ResultListener callback;
	final Activity activity;
	final PayFlowController request;

	CardPayCallback(PayStarter starter, Activity context, String progressMessage, ResultListener resultListener,
			Activity hostActivity, PayFlowController flowController) {
		super(context, progressMessage);
		owner = starter;
		callback = resultListener;
		activity = hostActivity;
		request = flowController;
	};
	
	@Override
	public final void onResponse(BaseResponse data) {
		// The superclass handler runs for every code, before any branch is taken.
		super.onResponse(data);
		if (data.getRetCode() == 0|| data.getRetCode() == 106) {
			callback.onResult(data);
		} else if (data.getRetCode() == 331) {
			// For code 331 the dialog's button runs RetryPayAction, which calls
			// showFailureAndFinish on the flow controller.
			new SingleButtonDialogBuilder(activity)
					.setMessage(data.message).makeNotCancelable()
					.disableOutsideTouchCancel()
					.setSureButton(new RetryPayAction(this))
					.show();
			return;
		} else if (data.getRetCode() == 220) {
			//交易已结束
			if(TextUtils.isEmpty(data.message)){
				ResourceHelper.init(activity);
				data.message=ResourceHelper.getString("pay_finished", new Object[0]);
			}
			new SingleButtonDialogBuilder(activity).setMessage(data.message)
			.makeNotCancelable().disableOutsideTouchCancel()
			.setSureButton(new CancelPayAction(this)).show();
			return;
		} else {
			// Any other code, including negative ones, shows the message with a button that runs
			// no action.
			if(TextUtils.isEmpty(data.message)){
				ResourceHelper.init(activity);
				data.message=ResourceHelper.getString("pay_network_unconnent", new Object[0]);
			}
			new SingleButtonDialogBuilder(activity)
					.setMessage(data.message).makeNotCancelable()
					.disableOutsideTouchCancel()
					.setSureButton(new NoopPayAction(this))
					.show();
			return;
		}
	}
}
