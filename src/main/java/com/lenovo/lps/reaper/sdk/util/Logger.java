/*
 * Logs under the "GameSDKFramework" tag, gated by two static flags. Verbose and debug output need
 * debugEnabled, and info needs either flag. Errors are always logged, with a stack trace when a
 * flag is set and otherwise as a one-line message, class and exception message.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.util.Log;

public final class Logger {
	private static boolean debugEnabled = false;
	private static boolean forceLog = false;

	private Logger() {
	}

	public static void logVerbose(String s) {
		if (debugEnabled)
			Log.v("GameSDKFramework", s);
	}

	public static void logError(String errorMessage, Throwable throwable) {
		if (debugEnabled || forceLog) {
			Log.e("GameSDKFramework", errorMessage, throwable);
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(errorMessage).append(", ");
			sb.append(throwable.getClass()).append(", ");
			sb.append(throwable.getMessage());
			String errMsg = sb.toString();
			Log.e("GameSDKFramework", errMsg);
		}
	}

	/**
	 * Sets both flags, so it overrides an earlier setForceLog call.
	 */
	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
		forceLog = enabled;
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static void logDebug(String message) {
		if (debugEnabled)
			Log.d("GameSDKFramework", message);
	}

	public static void setForceLog(boolean enabled) {
		forceLog = enabled;
	}

	public static boolean isForceLog() {
		return forceLog;
	}

	public static void logInfo(String message) {
		if (debugEnabled || forceLog) {
			Log.i("GameSDKFramework", message);
		}
	}
}
