/*
 * Handles the silent-registration response. Success resets the shared user state to an inactive
 * account with the new user ID; failure is tracked and shown as a toast. Either way the callback
 * gets only the result code, or -1 for no response, so the new user ID must be read from
 * UserInfoManager.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.response.RegisterResponse;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.Callback;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class RegisterCallback implements PayCallback {
	final SessionStarter outer;
	
	Callback callback;

	RegisterCallback(SessionStarter starter,Callback callback) {
		outer = starter;
		this.callback = callback;
	}

	@Override
	public final void onResult(BaseResponse response) {
		if (response != null
				&& response.getResultCode() == 0) {
			Logger
					.log("StartTask", "userRegisterByIApppay()",
							"userRegister SUCCESS");
			RegisterResponse result = (RegisterResponse) response;
			// Clearing st here means the next userAuth2 authenticates by this user ID.
			UserInfoManager.getInstance().setIfActive(false);
			UserInfoManager.getInstance().setBalance(0);
			UserInfoManager.getInstance().setUserName("");
			UserInfoManager.getInstance().setSt("");
			UserInfoManager.getInstance().setmIAppUserID(result.userId);
		} else {
			String resultCode = "error";
			if (null != response) {
				resultCode = response.getResultCode() + "";
			}
			AnalyticsTracker2.getInstance(outer.mainActivity).track(
					1104, "3#" + resultCode);
			if (null != response) {
				// Shows the server message; a null response shows nothing.
				Toast.makeText(outer.mainActivity,response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
		if(callback != null){
			callback.onResult(response != null ? response.getResultCode() : -1, null, null);
		}
	}
}
