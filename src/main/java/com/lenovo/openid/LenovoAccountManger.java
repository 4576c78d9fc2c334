/*
 * Wraps LenovoIDApi sign-in behind one shared instance that reports results through one of two
 * caller callbacks. longinFast and longinFromeApp store the context, the callback and the
 * isFromAppLogin flag, then call login2. login2 shows a blocking progress dialog and asks
 * LenovoIDApi.getStData for an ST. Its listener posts the outcome to myHandler, which reports code
 * 0 with user name and ST, or code 2 with empty strings. The handler reads these fields when a
 * message arrives, so if two logins overlap, both results go to whichever callback the later call
 * stored.
 */
package com.lenovo.openid;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.LenovoIDApi.OnAuthenListener;
import com.lenovo.mpay.ifmgr.IAccountCallback;
import com.lenovo.mpay.ifmgr.ILoginCallback;

public class LenovoAccountManger {

	private static final String RID = "iapppay.com";
	public IAccountCallback iCallback = null;
	public Context appContext;
	public boolean isFromAppLogin = false;
	public ILoginCallback iLoginCallbakc = null;
	/**
	 * Created when the class loads; getInstance always returns this object, so every caller shares
	 * the fields above.
	 */
	private static final LenovoAccountManger AccountManger = new LenovoAccountManger();
	newHandler newHandler;
	// handler的消息

	private static final int MSG_LOGIN = 1;
	private static final int MSG_LOGIN_AUTO_ONEKEY = 2;
	private static final int MSG_GET_BANLANCE_RESULT = 3;
	private static final int MSG_LOGIN_CANCEL = 4;
	private static final int MSG_LOGIN_FAIL = 5;
	int status;

	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that creates the singleton, and every callback below runs on that thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only shows a toast with msg.obj; no callback is invoked for this code.
			case MSG_LOGIN: {
				String st = (String) msg.obj;
				Toast.makeText(appContext, "登录成功：" + st, Toast.LENGTH_LONG).show();
			}
				break;
			case MSG_LOGIN_AUTO_ONEKEY: {
				String st = (String) msg.obj;
				String id = LenovoIDApi.getUserName(appContext);
				// isFromAppLogin picks the target: true goes to iCallback.onCallBackForApp, false
				// to iLoginCallbakc.onCallBack; a null target silently drops the result.
				if (isFromAppLogin) {
					if (iCallback != null) {
						iCallback.onCallBackForApp(0, id, st);
					}

				} else {
					if (iLoginCallbakc != null) {
						iLoginCallbakc.onCallBack(0, id, st);
					}

				}

			}
				break;
			case MSG_GET_BANLANCE_RESULT: {

			}
				break;
			// Code 2 with empty strings; login2 posts this for every failed getStData, and the
			// failure text in msg.obj is not passed on.
			case MSG_LOGIN_CANCEL: {
				if (isFromAppLogin) {
					if (iCallback != null) {
						iCallback.onCallBackForApp(2, "", "");
					}

				} else {
					if (iLoginCallbakc != null) {
						iLoginCallbakc.onCallBack(2, "", "");
					}

				}
			}
				break;
			case MSG_LOGIN_FAIL: {
				if (isFromAppLogin) {
					if (iCallback != null) {
						iCallback.onCallBackForApp(1, "", "");
					}

				} else {
					if (iLoginCallbakc != null) {
						iLoginCallbakc.onCallBack(1, "", "");
					}

				}
			}
				break;
			// Reruns login2 with a null token and a timeout of 90, using the last stored
			// appContext; with no break it continues into default, which only breaks.
			case 9: {
				// 快速登录，90秒超时
				login2(appContext, null, true, false, 90l);

			}
			default:
				break;
			}
		}
	};

	public static LenovoAccountManger getInstance() {
		return AccountManger;
	}

	// 快速登陆,获取ST
	private void getTokenByQuickLogin(final Context context, final String rid, boolean autoOnekeyLogin, final boolean isDebug, final Long timeOut) {
		// Packs the auto flag and timeout into the Bundle and requests an ST by quick login.
		// Success follows the same MSG_LOGIN_AUTO_ONEKEY path as login2, but failure only toasts
		// the text, so no callback hears of it. A null timeOut throws NullPointerException when
		// unboxed.
		Bundle bundle = new Bundle();

		bundle.putBoolean("auto_onekey_login", autoOnekeyLogin);
		bundle.putLong("auto_onekey_login_time_out", timeOut.longValue());
		LenovoIDApi.getStDataByQuickLogin(context, "iapppay.com", new OnAuthenListener() {

			@Override
			public void onFinished(boolean isSuccess, String result) {
				if (isSuccess) {
					Message msg2 = new Message();
					msg2.what = MSG_LOGIN_AUTO_ONEKEY;
					msg2.obj = result;
					myHandler.sendMessage(msg2);

				} else {
					Toast.makeText(context, result, Toast.LENGTH_LONG).show();
				}

			}
		}, false, bundle);

	}

	// 获取ST
	final void login2(final Context context, String token, boolean autoOnekeyLogin, final boolean isDebug, final Long timeOut) {

		// Only the token goes into the Bundle, under "username"; both public entry points pass
		// null.
		Bundle bundle = new Bundle();
		final ProgressDialog dialog = new ProgressDialog(context);
		bundle.putString("username", token);
		dialog.setMessage("正在登录,请稍后......");
		// Back and outside touches cannot close the dialog, so it stays up until the listener
		// below runs.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		dialog.show();
		LenovoIDApi.getStData(context, "iapppay.com", new OnAuthenListener() {

			@Override
			public void onFinished(boolean isSuccess, String result) {

				// Closed before either branch posts, and only if it is still showing.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				// Success posts the ST as code 0; any failure posts MSG_LOGIN_CANCEL, so callers
				// see code 2, never 1, from this path.
				if (isSuccess) {

					Message msg2 = new Message();
					msg2.what = MSG_LOGIN_AUTO_ONEKEY;
					msg2.obj = result;
					myHandler.sendMessage(msg2);
				} else {

					Message msg3 = new Message();
					msg3.what = MSG_LOGIN_CANCEL;
					msg3.obj = result;
					myHandler.sendMessage(msg3);

				}

			}
		}, true, bundle);

	}

	/*
	 * ==================================================================
	 * 直接进行一键登录
	 * ==================================================================
	 */
	public void longinFast(Context context, boolean isDebug, ILoginCallback iCallback) {
		// Cleared before login2 so myHandler routes the result to iLoginCallbakc; the int 90 is
		// boxed into the Long that login2 takes.
		isFromAppLogin = false;
		this.appContext = context;
		this.iLoginCallbakc = iCallback;

		int timeOut = 90;
		final long t = timeOut;
		Long timeOutL = new Long(t);
		login2(appContext, null, true, isDebug, timeOutL);

	}

	/*
	 * ==================================================================
	 * 和应用方的登陆方式
	 * ==================================================================
	 */
	public void longinFromeApp(Context context, boolean isDebug, IAccountCallback iCallback) {
		// Set so results go to iCallback; unlike longinFast, autoOnekeyLogin is passed as false.
		isFromAppLogin = true;
		this.appContext = context;
		this.iCallback = iCallback;

		int timeOut = 90;
		final long t = timeOut;
		Long timeOutL = new Long(t);
		login2(appContext, null, false, isDebug, timeOutL);

	}

	public void userManger(Context context) {
		this.appContext = context;
		LenovoIDApi.showAccountPage(appContext, RID);

	}

	/**
	 * Shows the "name" string from the message data, which newThread fills with the ST.
	 */
	class newHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			String hName = b.getString("name");
			Toast.makeText(appContext, "ST:" + hName, Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Fetches the ST with the blocking three-argument getStData on whatever thread runs it, then
	 * sends it to newHandler under "name"; the Message and Bundle are created once per instance.
	 */
	class newThread implements Runnable {

		boolean flag1;
		Message msg = new Message();
		Bundle bundle = new Bundle();

		newThread(boolean flag) {
			this.flag1 = flag;
		}

		@Override
		public void run() {

			String st = LenovoIDApi.getStData(appContext, RID, flag1);

			bundle.putString("name", st);
			msg.setData(bundle);
			newHandler.sendMessage(msg); // 发送消息到Handler
		}

	}

	public static final String BOOT_REGISTED_TIMES = "com.lenovo.lsf.LenovoID_boot_registered_times";
	public static final String BOOT_REGISTED_KEY = "LenovoID_Boot_Registered";
	public static final String NEXT_BOOT_REGISTED_TIME = "com.lenovo.lsf.LenovoID_next_boot_registered_time";
}
