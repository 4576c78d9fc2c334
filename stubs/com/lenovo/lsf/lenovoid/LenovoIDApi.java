package com.lenovo.lsf.lenovoid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the account sign-in SDK (LenovoID), which is not available here. It keeps one
 * local account on this device instead of talking to a sign-in server: while an account is
 * signed in, a token request answers a fresh ST token ("ST-...") for the realm and the account's
 * user name; while none is, it answers the failure text "USS-0101" (callers treat results
 * starting with "USS-" as failures). Listener answers arrive on the main thread.
 */
public class LenovoIDApi {

	/** Answer of a token request: (true, st) or (false, failure text). */
	public interface OnAuthenListener {
		void onFinished(boolean isSuccess, String result);
	}

	public static final String FAIL_NO_ACCOUNT = "USS-0101";

	private static String account = "local_player";
	private static String realm;
	private static final Map<String, String> issued = new HashMap<String, String>();
	private static int serial;

	/** Signs the local account in as {@code userName}, or out with null. */
	public static synchronized void setAccount(String userName) {
		account = userName;
	}

	public static synchronized void init(Context context, String rid, Object unused) {
		realm = rid;
	}

	/** Blocking form: the token, or null when no account is signed in. */
	public static synchronized String getStData(Context context, String rid, boolean refresh) {
		if (account == null) {
			return null;
		}
		String st = "ST-" + (rid == null ? realm : rid) + "-" + Long.toHexString(System.currentTimeMillis())
				+ "-" + (++serial);
		issued.put(st, account);
		return st;
	}

	public static void getStData(Context context, String rid, OnAuthenListener listener) {
		getStData(context, rid, listener, false, null);
	}

	public static void getStData(Context context, String rid, final OnAuthenListener listener,
			boolean showLogin, Bundle extras) {
		final String st = getStData(context, rid, false);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFinished(st != null, st != null ? st : FAIL_NO_ACCOUNT);
			}
		});
	}

	public static void getStDataByQuickLogin(Context context, String rid, OnAuthenListener listener,
			boolean autoLogin, Bundle extras) {
		getStData(context, rid, listener, autoLogin, extras);
	}

	/** Name of the signed-in account, or null. */
	public static synchronized String getUserName(Context context) {
		return account;
	}

	/** User id of the account a token was issued to, or null for a token this device did not issue. */
	public static synchronized String getUserId(Context context, String st, String rid) {
		String user = issued.get(st);
		return user == null ? null : "uid-" + user;
	}

	/** There is no account page here; nothing is shown. */
	public static void showAccountPage(Context context, String rid) {
	}
}
