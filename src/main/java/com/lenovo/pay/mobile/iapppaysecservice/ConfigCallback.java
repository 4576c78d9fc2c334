/*
 * Receives the outcome of the config download and continues the startup chain: failure reports -1
 * to the callback, and success moves on to silent register or login.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import android.text.TextUtils;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.Callback;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.ConfigListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class ConfigCallback implements ConfigListener {

	final SessionStarter outer;
	
	Callback callback;

	ConfigCallback(SessionStarter starter,Callback callback) {
		outer = starter;
		this.callback = callback;
	}

	@Override
	public final void onConfigResult(int result) {
		if (result != 0) {
			Logger.debug("获取配置文件失败 ");
			if(callback != null){
				// A throwaway BaseResponse only carries the -1 code.
				BaseResponse errorResult = new BaseResponse();
				errorResult.setResultCode(-1);
				callback.onResult(errorResult.getResultCode(), null, null);
			}
		} else {
			// Registration runs only when neither a user ID nor an st value is known; either one
			// is enough to try userAuth2.
			if(TextUtils.isEmpty(UserInfoManager.getInstance().mIAppUserID) &&TextUtils.isEmpty(UserInfoManager.getInstance().mSt)){
				Logger.debug("静默注册 ");
				outer.userRegister(callback);
			}else{
				Logger.debug("用户登录 ");
				outer.userAuth2(callback);
			}
		}
	}
}
