/*
 * Implements the payment manager and result callback interfaces. Static init stores app settings
 * in the MyApplication singleton, sets up tracking and picks sandbox or release mode; startpay
 * then parses the order string into a map and starts a fresh PayFlowController with this object as
 * its listener. Activity-result, dialog, destroy and key calls go to that controller when one
 * exists, while the other lifecycle hooks only log. Results return through onPayResult, which
 * passes them to the caller's callback and clears it, and handler messages with what 2 carry a
 * payment result string that is checked and turned into a pay result.
 */
package com.lenovo.plat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayInitializer;
import com.lenovo.analytics.PayTracker;
import com.lenovo.identity.AcidProvider;
import com.lenovo.mpay.ifmgr.IPayManager;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.pay.mobile.iapppaysecservice.entity.PayStatus;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AliPayResultParser;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlertHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一标准支付SDK接口类
 * 
 */
public class PayProxy implements IPayManager, IPayResultCallback {

	/**
	 * Set by init and read by startpay; being static, it stays true for the process once any init
	 * call has run, even one that returned early.
	 */
	private static boolean initialized = false;

	/**
	 * Replaced by each startpay and null before the first, so every forwarding method checks it.
	 */
	private PayFlowController payActivityDelegate = null;
	
	/**
	 * Set by startpay and cleared after each forwarded result.
	 */
	private IPayResultCallback payResultCallback; // 支付结果回调



	/**
	 * Returns the lowercase hex MD5 of the input, or "" if the digest algorithm cannot be
	 * obtained.
	 */
	public static String MD5(String sInput) {
		MessageDigest algorithm;
		try {
			algorithm = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();

			return "";
		}

		// Each char is cut to its low 8 bits, so U+4E2D is hashed as the byte 0x2D.
		char[] charInput = sInput.toCharArray();
		byte[] byteInput = new byte[charInput.length];
		for (int i = 0; i < charInput.length; i++)
			byteInput[i] = (byte) charInput[i];

		byte[] byteResult = algorithm.digest(byteInput);

		StringBuffer sbScratch = new StringBuffer();
		for (int i = 0; i < byteResult.length; i++) {
			int iIntValue = byteResult[i] & 0xff;
			// Pads values below 16 so each byte gives two digits: 10 becomes "0a", 255 "ff", and
			// the 16-byte digest always gives 32 characters.
			if (iIntValue < 0x10)
				sbScratch.append("0");
			sbScratch.append(Integer.toHexString(iIntValue));
		}
		return sbScratch.toString();
	}

	public static void init(Activity context, int sdkType, String appID) {

		// The flag and the three singleton fields are written before validation, so an empty appID
		// or an sdkType above 1 still marks the proxy initialized but skips tracking and mode
		// setup.
		initialized = true;
		MyApplication.getInstance().mAppcontext = context.getApplicationContext();
		MyApplication.getInstance().mAppID = appID;
		MyApplication.getInstance().mSdkType = sdkType;
		if (TextUtils.isEmpty(appID)) {
			Logger.log("appID不能为空");
			return;
		}
		// Only values above 1 are rejected; a negative value passes and, not being 0, selects
		// release mode below.
		if (sdkType > 1) {
			Logger.log("sdkType只能为0或者1");
			return;
		}

		// 初始化PayTracker工具
		PayInitializer payInitializer = new PayInitializer();
		payInitializer.reportInfo(context, "");
		PayTracker.initAnalytics((Context) context);

		AcidProvider.getInstance();
		com.iapppay.a_2.a(context, appID, AcidProvider.getAcid(context));
		if (sdkType == 0) { // 沙盒测试
			AppConfig.sandboxMode = true;
		} else { // 发布状态
			AppConfig.sandboxMode = false;
		}
	}

	
	/**
	 * Joins the three values with no separator, e.g. "10", "u1", "k" gives "10u1k"; only its
	 * length is logged.
	 */
	public String Sign(String appId,String userId,String mKey){
		StringBuilder unSignValue = new StringBuilder();
		unSignValue.append(appId).append(userId).append(mKey);
		Log.e("tag", "unSignValue length:" + unSignValue.length());
		return unSignValue.toString();
	}
	
	/**
	 * Joins the five values in this order with no separator, loginTime written in decimal.
	 */
	public String Sign_Login_Callback(String gameName,
            String userName, String userId, String mKey, long loginTime) {
        StringBuilder unSignValue3 = new StringBuilder();
        
        unSignValue3.append(gameName)
                .append(userName)
                .append(userId)
                .append(mKey)
                .append(loginTime);
        
        Log.e("tag", "unSignValue length:" + unSignValue3.length());
        return unSignValue3.toString();
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(payActivityDelegate!=null){
        	payActivityDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(payActivityDelegate!=null){
        	Logger.log("PayActivity", "onConfigurationChanged()", "");
        }
    }
	
	@Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog=null;
        if(payActivityDelegate!=null){
            dialog=payActivityDelegate.createDialog(id);
        }
        return dialog;
    }

	@Override
    public void onDestroy() {
        if(payActivityDelegate!=null){
        	payActivityDelegate.onDestroyCleanup();
        }
    }
	
	/**
	 * Only messages with what 2 are handled, and only after a payment flow has started; obj must
	 * be the result String.
	 */
	@Override
    public void onHandler(Message message) {
        if(payActivityDelegate!=null){
        	switch (message.what) {
        	case 2:
        		try {
        			String strRet = (String) message.obj;
        			Logger.log("AliPayHandler", "handleMessage()", "strRet2: " + strRet);
        			try {
        				// If ";result=" is absent the end index is -1 and substring throws; the
        				// inner catch only logs, so no pay result is reported.
        				int memoIndex = strRet.indexOf("memo=");
        				strRet.substring("memo=".length() + memoIndex, strRet.indexOf(";result="));
        				AliPayResultParser resultChecker = new AliPayResultParser(strRet, payActivityDelegate.activity);
        				// Check value 1 shows a sign-failure dialog before reporting FAILED with
        				// "9999"; 0 and any unmatched value report the same failure.
        				int retVal = resultChecker.check();
        				AnalyticsTracker2.getInstance(payActivityDelegate.activity).trackEvent(1901, resultChecker.resultStatus);
        				Logger.debug("resultChecker.resultStatus " + resultChecker.resultStatus);
        				Logger.log("AliPayHandler", "handleMessage()", "retVal: " + retVal);
        				if (retVal == 1) {
        					// 签名校验失败时提示用户
        					Activity activity = payActivityDelegate.activity;
        					ResourceHelper.init(payActivityDelegate.activity);
        					AlertHelper.showDialog(activity, "提示",
        							ResourceHelper.getString("pay_check_sign_failed", new Object[0]));
        					payActivityDelegate.handlePayResult(PayStatus.FAILED, "9999");
        				} else if (retVal == 0) {
        					payActivityDelegate.handlePayResult(PayStatus.FAILED, "9999");
        				} else if (retVal == 2 && "9000".equals(resultChecker.resultStatus)) {
        					Logger.log("AliPayHandler", "handleMessage()",
        							"alipay pay finish and start query PayResult");
        					payActivityDelegate.handlePayResult((String) null, (String) null);
        				} else {
        					payActivityDelegate.handlePayResult(PayStatus.FAILED, "9999");
        				}
        			} catch (Exception e) {
        				Logger.log("AliPayHandler", "handleMessage()", e.toString());
        			}
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        		break;
        	default:
        		break;
        	}
        }
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when no payment flow has started.
        boolean ret=false;
        if(payActivityDelegate!=null){
            ret = payActivityDelegate.onKeyDown(keyCode, event);
        }
        return ret;    
    }

	@Override
    public void onPause() {
        // Like onConfigurationChanged, onRestart, onResume, onSaveInstanceState, onStart and
        // onStop, this only logs while a controller exists and forwards nothing.
        if(payActivityDelegate!=null){
			Logger.log("PayActivity", "onPause()", "");
		}
    }

	@Override
	public void onPayResult(int resultCode, String signValue, String resultInfo) {
		String LOG_TAG = "PayProxyActivity";
		String LOG_FUN_NAME = "onActivityResult()";
		Logger.log(LOG_TAG, LOG_FUN_NAME, "");
		// Both branches forward the same three values and clear the callback; code 1001 only adds
		// logging of signValue and resultInfo.
		if (resultCode == 1001) {
			Logger.log("PayProxy", LOG_FUN_NAME, "signValue = " + signValue);
			Logger.log("PayProxy", LOG_FUN_NAME, "resultInfo = " + resultInfo);
			Logger.log("PayProxy", LOG_FUN_NAME, "Result = 1001" );
			if (payResultCallback != null) {
				payResultCallback.onPayResult(resultCode, signValue, resultInfo);
			}
			payResultCallback = null;
		} else {
			Logger.log("PayProxy", LOG_FUN_NAME, "Result = " + resultCode);
			if (payResultCallback != null) {
				payResultCallback.onPayResult(resultCode, signValue, resultInfo);
			}
			payResultCallback = null;
		}
		
	}
	
	@Override
	public void onRestart() {
		if(payActivityDelegate!=null){
			Logger.log("PayActivity", "onRestart()", "");
		}
	}

	@Override
    public void onResume() {
        if(payActivityDelegate!=null){
			Logger.log("PayActivity", "onResume()", "");
		}
    }
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        if(payActivityDelegate!=null){
			Logger.log("PayActivity", "onSaveInstanceState()", "");
		}
    }

	@Override
    public void onStart() {
        if(payActivityDelegate!=null){
			Logger.log("PayActivity", "onStart()", "");
		}
    }
	
	@Override
    public void onStop() {
        if(payActivityDelegate!=null){
			Logger.log("PPayActivity", "onStop()", "");
		}
    }
	
	@Override
	public void startpay(Activity context, boolean landscape, String orderData, final Handler responseHandler, final IPayResultCallback callBack) {
		String LOG_TAG="PayProxy";
        String LOG_FUN_NAME="startpay()";
        // Stored before the init check, so an uninitialized call returns without notifying
        // callBack.
        payResultCallback = callBack;
        
        if (!initialized) {
            Logger.log("init函数没有调用，请检查");
            return;
        }
        // A new controller per call is set on this proxy and in the singleton, replacing any
        // earlier one.
        payActivityDelegate = new PayFlowController();
        payActivityDelegate.activity = context;
        MyApplication.getInstance().init(payActivityDelegate);
		Logger.log(LOG_TAG, LOG_FUN_NAME,"Service URL = http://dev-server.example:6488/");
        if (payResultCallback != null){
        	Map<String, String> orderParams = new HashMap<String, String>();
        	// Splits "a=1&b=2" into {a=1, b=2}; a later duplicate key overwrites the earlier
        	// value.
        	if (orderData != null && !"".equals(orderData.trim())) {
        		String[] pairs = orderData.split("&");
        		for ( String tmp : pairs) {
        			if ( tmp != "" && tmp != null) {
        				// Only pairs giving exactly two parts are kept: "k=v=w" gives three and
        				// "k=" gives one, so both are dropped.
        				String[] keyValue = tmp.split("=");
        				if (keyValue.length == 2) {
        					orderParams.put(keyValue[0], keyValue[1]);
        				}
        			}
        		}
        	}
        	// This proxy is the listener, so results reach onPayResult and from there callBack.
        	payActivityDelegate.start(context, orderParams, this);
		} else{
			Logger.log(LOG_TAG, "onCreate()","Frequent operation");
			context.finish();
			if (payResultCallback != null){
				payResultCallback.onPayResult(-1, "", "");
			}
			payResultCallback = null;
        	
		}
	}
	
}
