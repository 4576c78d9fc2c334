/*
 * Drives the payment client's startup chain and holds the state its callbacks share. start2
 * records the app callback, then fetchStData fetches an st value on a worker thread and posts it
 * to a Handler, which calls init2. init2 goes straight to userAuth2 when PayManager holds a valid
 * token; otherwise it requests new keys or begins a session. Those steps lead, through an optional
 * config download, to userRegister or userAuth2, whose result reaches the app through
 * AppCallbackAdapter.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.mpay.ifmgr.IAccountCallback;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.model.DeviceInfo;
import com.lenovo.pay.mobile.protocol.request.AuthRequest;
import com.lenovo.pay.mobile.protocol.request.EndSessionRequest;
import com.lenovo.pay.mobile.protocol.request.InitRequest;
import com.lenovo.pay.mobile.protocol.request.RegisterRequest;
import com.lenovo.pay.mobile.protocol.request.SessionRequest;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ClientIdGenerator;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy.KeyInfo;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy.KeyPair;
import com.lenovo.pay.mobile.iapppaysecservice.utils.KeyChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

public final class SessionStarter {
	
	/**
	 * Result of a chain step: status 0 on success, otherwise the server code or -1; name and ID
	 * are null outside a successful login.
	 */
	public interface Callback {
		void onResult(int status, String userName, String userId);
	}
	
	public interface ConfigListener {
		void onConfigResult(int status);
	}
	
	public static class EmptyCallback implements Callback {
		@Override
		public void onResult(int status, String userName, String userId) {
		}
	}
	

	/**
	 * Context for requests, stores and trackers; set once in the constructor.
	 */
	Activity mainActivity;
	
	
	/**
	 * App callback stored by start2; it receives results through AppCallbackAdapter.
	 */
	IAccountCallback accountCallback;
	/**
	 * Activity given to start2; fetchStData passes it to the ID library's init, so start2 must run
	 * first.
	 */
	private Activity activity;
	
	public SessionStarter(Activity activity) {
		if(mainActivity == null) {
			mainActivity = activity;
			feeStore = new ConfigStore(activity, "pay_feefile");
			tmpKeyStore = new ConfigStore(activity, "pay_tmpkeyfile");
		}
		
	}

	/**
	 * Fee cache in pay_feefile; cleared by InitCallback and SessionCallback, and marked by
	 * local_cache_flag.
	 */
	ConfigStore feeStore;
	/**
	 * Key store in pay_tmpkeyfile; its user_id flag is set false when session or login fails with
	 * errorCode 32768 or result 15.
	 */
	ConfigStore tmpKeyStore;
	
	String cfgVersion;

	String tokenId;

	Callback sessionCallback;


	/**
	 * 建立会话
	 * @param callback
	 */
	void beginSession(Callback callback) {
		Logger.log("StartTask", "begSession()", "begSession start");
		
		// A fresh client key is set on each session start and sent encrypted with keyA and keyB,
		// which must already be stored in ActivityTracker.
		PayManager.getInstance().setKey(ClientIdGenerator.generate());
		
		SessionRequest sessionRequest = new SessionRequest();
		sessionRequest.setAppId(AppInstallChecker.getAppId(mainActivity));
		String keyA=ActivityTracker.getInstance().getKeyA();  
		String keyB=ActivityTracker.getInstance().getKeyB();  
		sessionRequest.setEncryptedData(DesProxy.encrypt(PayManager.getInstance().key, keyA, keyB));

		DeviceInfo payDeviceInfo = new DeviceInfo();
		payDeviceInfo.setOsType("2");
		payDeviceInfo.setSmsc("0");

		try {
			String appName = "com.lenovo.pay.mobile.iapppaysecservice";
			String pkName = mainActivity.getPackageManager().getPackageInfo(
					mainActivity.getPackageName(), 0).packageName;
			if (appName.equals(pkName)) {
				payDeviceInfo.setClientVersion("AndroidService_3.3.6");
			} else {
				payDeviceInfo.setClientVersion("AndroidPlug_3.3.6");
			}
		} catch (PackageManager.NameNotFoundException e) {
			// On lookup failure the client version stays unset and the request is still sent.
			Logger.log(
					"StartTask",
					"begSession()",
					"NameNotFoundException = "
							+ e.toString());
		}

		if (TextUtils.isEmpty(AppInstallChecker.getChannel(mainActivity))) {
			payDeviceInfo.setImsi("");
		} else {
			payDeviceInfo.setImsi(AppInstallChecker.getChannel(mainActivity));
		}

		payDeviceInfo.setImei(AppInstallChecker.getImei(mainActivity));
		payDeviceInfo.setMacId(AppInstallChecker.getMacAddress(mainActivity));

		sessionRequest.setDeviceInfo(payDeviceInfo);
		
		PayManager.getInstance().sendPassportRequest(mainActivity,
				sessionRequest, new SessionCallback(this,callback));
	}
	

		// 收到st数据后继续初始化
		final class StDataHandler extends Handler {

			/**
			 * Runs on the Looper of the thread that called fetchStData; stores the st value, null
			 * included, then continues with init2.
			 */
			@Override
			public final void handleMessage(Message msg) {
				 Log.e("--------------ST end:------------------",""+System.currentTimeMillis());
				 String name = msg.getData().getString("name");
				 if(name == null){
				 UserInfoManager.getInstance().setSt(null); }else {
				 UserInfoManager.getInstance().setSt(name); } init2(); }
			}

		final class StDataFetcher implements Runnable {
			
			Message msg ;
			boolean refresh;

			StDataFetcher(boolean refresh){
				msg = new Message();
				this.refresh=refresh;
			}

			/**
			 * Blocks on the ID library on the worker thread, passing refresh through. It posts to
			 * the current stHandler field, so a later fetchStData redirects the message.
			 */
			@Override
			public final void run() {
				Bundle data = new Bundle();
				String st = LenovoIDApi.getStData(mainActivity,"pay-realm.example", refresh);
				data.putString("name", st);
				msg.setData(data);
				stHandler.sendMessage(msg);
			}
		}
		
		/**
		 * Replaced on each fetchStData and created there with the no-arg Handler constructor, so
		 * the calling thread needs a Looper.
		 */
		private StDataHandler stHandler ;
		public void init2() {
			// Each run builds a new AppCallbackAdapter, so this pass reports to accountCallback.
			AppCallbackAdapter callback = new AppCallbackAdapter(this);
			if(PayManager.getInstance().isTokenValid()){
				userAuth2(callback);
			}else{
				Logger.log("StartTask", "init()", "init start");
				boolean seqLegal = KeyChecker.isLegal();
				Logger.log("StartTask", "init()", "key seq is lelagal = "
						+ seqLegal);
				Logger.debug("init start key seq is lelagal = " + seqLegal);
				// An illegal key sequence means new keys: a key description and key pair are
				// created and sent in InitRequest, and InitCallback starts the session once the
				// server answers.
				if (seqLegal==false) {

					int desIndex = DesProxy.getKeyIndex();
					
					String appId = AppInstallChecker.getAppId(mainActivity);
					
					KeyInfo desKey = DesProxy.createKeyInfo();
					int desAlgorithm = desKey.getAlgorithm();
					int desLen = desKey.getLength();
					
					KeyPair keyPair = DesProxy.createKeyPair();
					String publicKey = keyPair.getKeyA();
					String signPubKey = keyPair.getKeyB();
					
					try {
						String appName = "com.lenovo.pay.mobile.iapppaysecservice";
						String pkName = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).packageName;
						String cVersion = null;
						if(appName.equals(pkName)){
							cVersion = "AndroidService_3.3.6";
						}else{
							cVersion = "AndroidPlug_3.3.6";					
						}
						InitRequest initRequest = new InitRequest(appId, desIndex,
								desAlgorithm, desLen, publicKey, signPubKey, cVersion);
						
					    PayManager.getInstance().sendPassportKeyRequest(mainActivity,initRequest, new InitCallback(this,keyPair,callback));
					    

						Logger.log("StartTask", "init()", "init end");
					} catch (PackageManager.NameNotFoundException e) {
						Logger.log("StartTask", "init()", "NameNotFoundException"+this.toString());
					}
				} else {
					Logger.log("StartTask", "init()", "init end");
					// Stored keys are reused and the session starts directly.
					beginSession(callback);
				}
		   }
		}

		public void start2(Activity activity, IAccountCallback callback) {
			this.accountCallback = callback;
			this.activity = activity;
			fetchStData(false);
		}

		public void fetchStData(boolean refresh) {
			Log.i("--------------ST start------------------",""+System.currentTimeMillis());
			// Cleared first; it stays empty until the handler stores the new value.
			UserInfoManager.getInstance().setSt("");
			LenovoIDApi.init(activity, "pay-realm.example", null);
			stHandler = new StDataHandler();
			StDataFetcher stFetcher = new StDataFetcher(refresh);
			new Thread(stFetcher).start();
			
		}
		
		/**
		 * 结束会话
		 */
		public void endSession2() {
			Logger.log("StartTask", "endSession()", "endSession...");
			EndSessionRequest endSessionRequest = new EndSessionRequest();
			PayManager.getInstance().sendPayRequest(mainActivity, endSessionRequest, new EndSessionCallback(this));
		}
		

		/**
		 * 静默注册
		 * @param callback
		 */
		final void userRegister(Callback callback) {
			Logger.log("StartTask", "userRegisterByIApppay()", "userRegister start");
			RegisterRequest registerRequest = new RegisterRequest();
			registerRequest.setDefaultFields();
			registerRequest.setExtraFields();
			PayManager.getInstance().sendPassportUnbindRequest(mainActivity, registerRequest, new RegisterCallback(this,callback));
		}
		
		/**
		 * 静默登录
		 * @param listener
		 */	
		final void userAuth2(Callback listener) {
			Logger.log("StartTask", "userAuth()", "userAuth start");
			AuthRequest authRequest = new AuthRequest();	
			Logger.debug("userAuth get stDate:"+!TextUtils.isEmpty(UserInfoManager.getInstance().mSt));
			// An st value, when present, wins: auth type 5 sends it; otherwise type 2 sends the
			// stored user ID.
			if(!TextUtils.isEmpty(UserInfoManager.getInstance().mSt)){
				authRequest.setAuthType(5);
				authRequest.setCredential(UserInfoManager.getInstance().mSt);
			}else{
				authRequest.setAuthType(2);
				authRequest.setCredential(UserInfoManager.getInstance().mIAppUserID);
				Logger.debug("静默登录 ");
			}
			// AuthCallback may restart the chain via fetchStData(true) on code 500.
			PayManager.getInstance().sendPassportBindRequest(mainActivity, authRequest, new AuthCallback(this,listener));
		}

}
