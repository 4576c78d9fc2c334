/*
 * Static entry point for a game's payment and account sign-in. doInit must run first. It requires
 * a manifest meta-data flag, then initialises the payment SDK with an orientation taken from the
 * manifest entry of PayManagerActivity, and then the account SDK with the app ID. doPay signs a
 * request with the app key and passes the resulting URL to SDKApi.startPay. doAutoLogin and
 * getStData resolve the same app ID through getAppID and pass it to LenovoIDApi as the realm.
 */
package com.lenovo.lsf.gamesdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.utility.Utility;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.lenovo.mpay.tools.PayRequest;

public class LenovoGameApi {

	/**
	 * Adds no members, but doPay accepts only this type, so a payment callback must implement it
	 * rather than IPayResultCallback alone.
	 */
	public static interface IPayResult extends IPayResultCallback {
	}

	/**
	 * Adds no members, but doAutoLogin and getStData accept only this subtype of OnAuthenListener.
	 */
	public static interface IAuthResult extends LenovoIDApi.OnAuthenListener {

	}

	/**
	 * Adds no members; doPay calls its inherited genSignedUrlParamString to build the URL it
	 * sends.
	 */
	public static class GamePayRequest extends PayRequest {

	}

	/**
	 * Public payment result codes, numbered 1001 to 1004; no method in this class reads them.
	 */
	public static final int PAY_SUCCESS = 1001;
	public static final int PAY_FAIL = 1002;
	public static final int PAY_CANCEL = 1003;
	public static final int PAY_HANDLING = 1004;

	/**
	 * Set by the first doInit call that passes the meta-data check; while it is true, later calls
	 * skip the initialisation block.
	 */
	private static volatile boolean init = false;

	/**
	 * Manifest meta-data keys read by getAppID: GAME_APPID first, and OLD_REALMID when the first
	 * is empty.
	 */
	private static final String GAME_APPID = "lenovo.open.appid";
	private static final String OLD_REALMID = "lenovoid:realm";

	/**
	 * Meta-data key that doInit requires before it does anything else.
	 */
	private static final String UNIQUE_META_DATA = "lenovo.gamesdk.new";

	/**
	 * Maps the two supported orientations to ActivityInfo constants; value() yields the int that
	 * SDKApi.init receives.
	 */
	public static enum SCREEN_ORIENTATION {
		LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
		PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		private int value;

		SCREEN_ORIENTATION(int value) {
			this.value = value;
		}

		int value() {
			return value;
		}
	};

	public static void doInit(Activity a, String openappid) {

		// This check runs on every call, even after init is set, so a manifest without the flag
		// always throws.
		if (!Utility.isMetaDataExist(UNIQUE_META_DATA, a)) {
			throw new RuntimeException(
					"you must add meta-data:lenovo.gamesdk.new in the AndroidManifest.xml");
		}
		if (!init) {
			// The flag is set before the work below, so if a later step in this block throws,
			// later calls still skip the block.
			init = true;
			// Landscape is the default when the lookup fails or declares any other orientation;
			// for example, sensorLandscape matches none of the branches and keeps landscape.
			int payScreenOrientation = SCREEN_ORIENTATION.LANDSCAPE.value();
			try {
				String strPackageName = a.getPackageName();
				ComponentName component = new ComponentName(strPackageName,
						"com.lenovo.mpay.ifmgr.PayManagerActivity");
				// getActivityInfo throws NameNotFoundException when the activity is not declared;
				// the catch then leaves the landscape default in place.
				ActivityInfo info = a.getPackageManager().getActivityInfo(
						component, PackageManager.GET_ACTIVITIES);
				if (info != null) {
					if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						payScreenOrientation = SCREEN_ORIENTATION.PORTRAIT
								.value();
					} else if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
						payScreenOrientation = SCREEN_ORIENTATION.LANDSCAPE
								.value();
					} else if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
						payScreenOrientation = SCREEN_ORIENTATION.LANDSCAPE
								.value();

					}
				}
			} catch (Exception e) {

			}

			// The payment SDK is initialised before getAppID runs, so if both app-ID keys are
			// missing, SDKApi.init has already been called when the exception is thrown.
			SDKApi.init(a, payScreenOrientation, openappid);

			String appid = getAppID(a);

			LenovoIDApi.init(a, appid, null);
		}
	}

	public static void doPay(final Activity a, String appkey,
			GamePayRequest request, IPayResult callback) {

		// request must be non-null; the signed parameter string is built from its fields using
		// appkey.
		String url = request.genSignedUrlParamString(appkey);

		SDKApi.startPay(a, url, callback);
	}

	public static void doAutoLogin(Activity a, IAuthResult result) {

		String realmID = getAppID(a);
		LenovoIDApi.getStDataByQuickLogin(a, realmID, result, true, null);
	}

	public static void getStData(Context context, IAuthResult authenResult) {
		String realmid = getAppID(context);
		LenovoIDApi.getStData(context, realmid, authenResult);
	}

	/**
	 * Returns the GAME_APPID value, or the OLD_REALMID value when that is null or empty; a
	 * manifest with only the old key yields the old value. If both are empty it throws a
	 * RuntimeException, which reaches the callers of doInit, doAutoLogin and getStData.
	 */
	private static String getAppID(Context context) {
		String appID = Utility.getLenovoMetaData(GAME_APPID, context);
		if (TextUtils.isEmpty(appID)) {
			String realmid = Utility.getLenovoMetaData(OLD_REALMID, context);
			if (TextUtils.isEmpty(realmid)) {
				throw new RuntimeException(
						"cannot get appid in LenovoGameApi!");
			}
			return realmid;
		}
		return appID;
	}

}
