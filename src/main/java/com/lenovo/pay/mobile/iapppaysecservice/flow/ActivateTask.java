/*
 * Progress task for the bind request sent by LoginResultHandler: a zero retCode re-checks the
 * local fee strategy, and the pay result is reported whether or not the request succeeded.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.app.Activity;

import com.lenovo.pay.mobile.iapppaysecservice.task.ProgressTask;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class ActivateTask extends ProgressTask {
	ActivateTask(LoginResultHandler callback, Activity activity, String message) {
		super(activity, message);
		loginCallback = callback;
	}

	@Override
	public final void onResult(BaseResponse result) {
		super.onResult(result);
		if (result.retCode == 0) {

			loginCallback.payState.checkLocalFeeStrategy();
		}
		loginCallback.payState.notifyPayResult();
	}

	final LoginResultHandler loginCallback;
}
