/*
 * Progress task for the re-authentication request sent by AccountCallback. On status 0 it updates
 * the stored balance and, for an active account, the user identity, then prices again with
 * remotePricing2(false, true). On failure it tracks the status and picks a message. It then shows
 * a non-cancelable dialog whose button runs ReauthRetryAction with the same result.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.app.Activity;
import android.text.TextUtils;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.task.ProgressTask;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.response.UserInfoResponse;

final class ReauthTask extends ProgressTask {

	ReauthTask(PayFlowController state, Activity activity,String message, String accountName, String token) {
		super(activity, message);
		payState = state;
		userName = accountName;
		userSt = token;
	}

	@Override
	public final void onResult(BaseResponse result) {
		super.onResult(result);
		if (result != null && result.getStatus() == 0) {

			Logger.log("StartTask", "userAuth()", "userAuth SUCCESS");
			Logger.debug("重新作用户鉴权成功");
			UserInfoResponse autoLoginResponse = (UserInfoResponse) result;

			int balance = autoLoginResponse.balance;
			// A negative balance from the server is ignored, so the earlier stored balance stays.
			if (balance >= 0) {
				UserInfoManager.getInstance().setBalance(balance);
			}
			// 激活
			if (autoLoginResponse.activeFlag == 1) {
				// Name and token come from the values AccountCallback passed in, not from the
				// response; only appUserId comes from the response.
				UserInfoManager.getInstance().setUserName(userName);
				UserInfoManager.getInstance().setSt(userSt);
				UserInfoManager.getInstance().setIfActive(true);
				UserInfoManager.getInstance().setmIAppUserID(
						autoLoginResponse.appUserId);
			}

			payState.remotePricing2(false,true);
		} else {
			Logger.debug("重新作用户鉴权失败");
			String status = (result != null) ? ("" + result.getStatus())
					: "error";

			String message = (result != null) ? result.message : null;
			if(TextUtils.isEmpty(message)) {
				ResourceHelper.prepare(payState.activity);
				message = ResourceHelper.getString("pay_network_unconnent", new Object[0]);
				// The fallback message is written back into the result, so ReauthRetryAction
				// receives a result that carries it; a null result stays null.
				if (result != null) {
					result.message = message;
				}
			}
			
			AnalyticsTracker2.from(payState.activity).track(1104,
					"4#" + status);

                new SingleButtonDialogBuilder(payState.activity)
                        .setMessage(message)
                        .makeNotCancelable().disableOutsideTouchCancel().setSureButton(new ReauthRetryAction(this, result)).show();
		}
	}

	final PayFlowController payState;
	final String userName;
	final String userSt;
}
