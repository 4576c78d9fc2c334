/*
 * Button action of the re-authentication failure dialog. Error code 0x8000 or status 15 first
 * calls ActivityTracker's finishAll and then finishActivity for the pay activity. After that, in
 * every case, the controller's showFailureAndFinish runs.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class ReauthRetryAction extends DialogClickListener {
	ReauthRetryAction(ReauthTask task, BaseResponse res) {
		reauthTask = task;
		result = res;
	}

	@Override
	public final void onAction() {
		if (result.errorCode == 0x8000
				|| 15 == result
						.getStatus()) {
			ActivityTracker.getInstance().finishAll();
			ActivityTracker.getInstance().finishActivity(
					reauthTask.payState.activity);
		}
		reauthTask.payState.showFailureAndFinish();
	}

	final BaseResponse result;
	final ReauthTask reauthTask;
}
