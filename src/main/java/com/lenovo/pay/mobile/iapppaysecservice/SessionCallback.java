/*
 * Handles the begin-session response, which counts as success only with code 0 and a non-empty
 * token. The token and user ID are then stored, and the fee cache is cleared unless InitCallback
 * flagged it. The chain continues through a config download when the server's config version
 * differs, or goes straight to silent register or login. Any failure is tracked and reported as
 * -1.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import android.text.TextUtils;
import android.util.Log;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.response.SessionResponse;
import com.lenovo.pay.mobile.protocol.request.ConfigRequest;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.Callback;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class SessionCallback implements PayCallback {

	final SessionStarter outer;
	
	Callback callback;
	
	SessionCallback(SessionStarter starter,Callback callback) {
		outer = starter;
		this.callback = callback;
	}

	@Override
	public final void onResult(BaseResponse response) {   
		if (response != null
				&& response.getResultCode() == 0
				&& response.getTokenId() != null
				&& !"".equals(response.getTokenId())) {
			Logger.log("StartTask", "begSession()", "begSession success");
			SessionResponse sessionResponse = (SessionResponse) response;
			outer.sessionCallback = callback;	
			UserInfoManager.getInstance().setmIAppUserID(sessionResponse.getUserId());
			outer.tokenId = response.getTokenId();
			Logger.debug("建立会话成功");
			PayManager.getInstance().updateToken(outer.tokenId);
			boolean ifFreeCharge = false;
			String cacheFlagKey = "local_cache_flag";
			// The flag is written only by InitCallback after its own clear, so a missing flag
			// means key setup did not reset the fee cache, and it is wiped here.
			if (!cacheFlagKey.equals(outer.feeStore
					.getCachedString(cacheFlagKey, ""))) {
				ifFreeCharge = true;
			}
			Logger.debug("检查本地计费策略是否发生变化  "+ifFreeCharge);
			if (ifFreeCharge) {
				Logger.debug("清空本地计费策略 ");	
				outer.feeStore.clear();
			}
			String newCfgVersion = sessionResponse.getCfgVersion();
			String cfgVer = "1.0";
			try {
				// The stored version defaults to 1.0 when absent or unreadable, and a null becomes
				// 0.0.
				cfgVer = new ConfigStore(outer.mainActivity).getString("CfgVersion", "1.0");
				Log.e("=========", "cfgVer============"+cfgVer);
			}catch(Exception ex){
				cfgVer = "1.0";
			}
			outer.cfgVersion = cfgVer == null?"0.0":cfgVer;
			// Example: stored 1.0 and server 1.2 trigger a config request for 1.2; a server value
			// equal to the stored one, or empty, skips it.
			if (!outer.cfgVersion.equals(newCfgVersion) && !TextUtils.isEmpty(newCfgVersion)) {
				outer.cfgVersion = sessionResponse.getCfgVersion();
				ConfigCallback configCallback = new ConfigCallback(outer,callback);
				Logger.log("StartTask", "getConfig()", "getConfig start");
				ConfigRequest configRequest = new ConfigRequest();
				configRequest.setCfgVersion(outer.cfgVersion);
				// ConfigResponseCallback saves the config and hands off to ConfigCallback, which
				// then registers or logs in with the same callback.
				PayManager.getInstance().sendPassportTokenRequest(outer.mainActivity, configRequest, new ConfigResponseCallback(outer,configCallback));
			} else {
				if(TextUtils.isEmpty(UserInfoManager.getInstance().mIAppUserID) &&TextUtils.isEmpty(UserInfoManager.getInstance().mSt)){
					Logger.debug("静默注册 ");
					outer.userRegister(callback);	
				}else{
					outer.userAuth2(callback);
				}
			}
		} else {
			String resultCode = "error";
			if (null != response) {
				resultCode = response.getResultCode() + "";
			}
			AnalyticsTracker2.getInstance(outer.mainActivity).track(
					1104, "1#" + resultCode);
			// Unlike AuthCallback, these codes still report -1 after resetting the stored key
			// state.
			if(response != null && (response.errorCode == 32768 || 15==response.getResultCode())){
				ActivityTracker.getInstance().clear();
				ActivityTracker.getInstance().clear(outer.mainActivity);
				outer.tmpKeyStore.saveBoolean("user_id", false);
			}
			BaseResponse errorResult = new ErrorResult(this);
			errorResult.setResultCode(-1);
			this.callback.onResult(errorResult.getResultCode(), null, null);
		}
	}
}
