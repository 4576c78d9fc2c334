/*
 * Handles the response to the silent login sent by userAuth2, the last step of the startup chain.
 * On success it copies balance, activation, name and user ID into the shared UserInfoManager and
 * reports them. On code 500 it drops the st value and restarts the chain via fetchStData(true).
 * Other failures are tracked, then either reset stored key state or are reported.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import android.text.TextUtils;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.protocol.response.AuthResponse;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.Callback;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;

final class AuthCallback implements PayCallback {

	final SessionStarter outer;
	
	Callback callback;

	AuthCallback(SessionStarter starter,Callback callback) {
		outer = starter;
		this.callback = callback;
	}

	@Override
	public final void onResult(BaseResponse response) {
		if (response != null
				&& response.getResultCode() == 0) {
			Logger.log("StartTask", "userAuth()", "userAuth SUCCESS");
			AuthResponse authResponse = (AuthResponse) response;
			// A negative balance leaves the stored balance unchanged.
			if(authResponse.balance >= 0) {
				UserInfoManager.getInstance().setBalance(authResponse.balance);
			}
			 Logger.debug("用户鉴权成功 是否激活 "+(authResponse.ifActive == 1)+" 用户名 "+authResponse.userName+" 金额 "+authResponse.balance);
			 Logger.debug("------------当前IfActive-----------IfActive:"+authResponse.ifActive);
			 if(authResponse.ifActive == 1){
				 String mUsername = authResponse.userName;
				 UserInfoManager.getInstance().setUserName(mUsername);
				 UserInfoManager.getInstance().setIfActive(true);
			 }else{
				 UserInfoManager.getInstance().setIfActive(false);
				 UserInfoManager.getInstance().setUserName("");
				 UserInfoManager.getInstance().setSt("");
			 }
			 UserInfoManager.getInstance().setmIAppUserID(authResponse.userId);
			if (null != callback
					&& null != response) {
				// The user ID is read back from UserInfoManager, where it was set just above.
				callback.onResult(
						response.getResultCode(), authResponse.userName, UserInfoManager.getInstance().mIAppUserID); 
			}
		} else if (response != null
				&& response.getResultCode() == 500) {
			UserInfoManager.getInstance().mSt = "";
			// The current callback is not invoked here; the refreshed st reaches init2, which
			// builds a new AppCallbackAdapter.
			outer.fetchStData(true);
		} else {
			Logger.debug("鉴权失败 ");
			String resultCode = "error";
			if (null != response) {
				resultCode = response.getResultCode() + "";
			}
			AnalyticsTracker2.getInstance(outer.mainActivity).track(
					1104, "2#" + resultCode);
			// An empty server message is replaced with the pay_network_unconnent resource string.
			if(null != response && TextUtils.isEmpty(response.message)){
				ResourceHelper.init(outer.mainActivity);
				response.message = ResourceHelper.getString("pay_network_unconnent", new Object[0]);
			}
			// For errorCode 32768 or result 15 or 102, tracker state is cleared, the user_id flag
			// is set false and nothing is reported. A null response is reported to nobody either,
			// since both branches require a response.
			if(null != response && (response.errorCode == 32768 || 15==response.getResultCode()
					 ||102 ==response.getResultCode()) ){
				ActivityTracker.getInstance().clear();
				ActivityTracker.getInstance().clear(outer.mainActivity);
				outer.tmpKeyStore.saveBoolean("user_id", false);
			}else{
				if (null != callback
						&& null != response) {
					callback.onResult(
							response.getResultCode(), null, null); 
				}
			}

		}
	}
}
