/*
 * Handles the key-setup response sent by init2 when the stored key sequence is not legal. On
 * success it wipes cached fee, tracker and preference data, installs the new key pair and server
 * keys in ActivityTracker, then calls beginSession, which reads those keys. On failure it reports
 * the result code to the callback.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.response.InitResponse;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.Callback;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy.KeyPair;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class InitCallback implements PayCallback {

	final SessionStarter outer;
	
	/**
	 * Key pair generated in init2 and sent in the request; its keys become keyA and keyB once the
	 * server accepts.
	 */
	KeyPair desKey;
	
	Callback callback;
	
	boolean reinit;

	InitCallback(SessionStarter starter,KeyPair desKey,Callback callback) {
		outer = starter; 
		this.desKey = desKey;
		this.callback = callback;
		this.reinit = true;
	}

	@Override
	public final void onResult(BaseResponse response) {
		if (response != null
				&& response.getResultCode() == 0) {
			Logger.log("StartTask", "init()", "init SUCCESS");
			InitResponse initResponse = (InitResponse) response;
			
			Logger.debug("init resp 清空缓存并初始化");
			//清空缓存并初始化
			outer.feeStore.clear();
			// Writing the flag right after clearing marks the fee cache as fresh, so
			// SessionCallback will not clear it again.
			outer.feeStore.saveString("local_cache_flag", "local_cache_flag");

			Context ctx = outer.mainActivity;
			ActivityTracker.getInstance().clear();
			ActivityTracker.getInstance().clear(ctx);
			SharedPreferences sp = ctx.getSharedPreferences(
					"pay_default", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			// commit writes synchronously, so these files are empty before the new keys are stored
			// and the session starts.
			editor.clear();
			editor.commit();

			SharedPreferences sp3 = ctx.getSharedPreferences(
					"pay_tmpkeyfile", Context.MODE_PRIVATE);
			Editor editor3 = sp3.edit();
			editor3.clear();
			editor3.commit();

			SharedPreferences sp4 = ctx.getSharedPreferences(
					"HelpInfo", Context.MODE_PRIVATE);
			Editor editor4 = sp4.edit();
			editor4.clear();
			editor4.commit();
			
			//更新缓存的密钥信息
		    int newDesIndex = DesProxy.getDesIndex();
		    
		    // These must be set before beginSession, which encrypts the client key with keyA and
		    // keyB taken from ActivityTracker.
		    ActivityTracker.getInstance().setDesIndex(newDesIndex);
		    
		    ActivityTracker.getInstance().setKeyA(desKey.getPublicKey());
		    ActivityTracker.getInstance().setKeyB(desKey.getKeyB());
		    
			ActivityTracker.getInstance().setEncryptKey1(initResponse.keyFirst);
			ActivityTracker.getInstance().setEncryptKey2(initResponse.keySecond);
			ActivityTracker.getInstance().setContext(outer.mainActivity);
			
			outer.beginSession(callback);
		}else {
			Logger.debug("init 返回结果失败 退出");
			String resultCode = "error";
			if (null != response) {
				resultCode = response.getResultCode() + "";
			}
			if(null != response && TextUtils.isEmpty(response.message)){
				//R.string.pay_network_unconnent
				ResourceHelper.init(outer.mainActivity);
				response.message = ResourceHelper.getString("pay_network_unconnent", new Object[0]);
			}
			// A missing response is reported as -1; the callback gets no name or ID.
			callback.onResult(null != response ? response.getResultCode() : -1, null, null);
		}
	}
}
