package com.iapppay;

import android.content.Context;
import android.util.Log;

/**
 * STAND-IN for the channel SDK's start-up call (an obfuscated class in the real SDK). The real
 * one registers the app and its channel with the channel's server; here it only keeps and logs
 * the app id and channel id it was given.
 */
public final class a_2 {
	public static String appId;
	public static String acid;

	private a_2() {
	}

	public static void a(Context context, String appId, String acid) {
		a_2.appId = appId;
		a_2.acid = acid;
		Log.i("ChannelSdk", "init appid=" + appId + " acid=" + acid);
	}
}
