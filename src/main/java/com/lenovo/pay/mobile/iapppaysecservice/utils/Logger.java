package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.util.Log;

/**
 * Log output of the pay SDK, under one tag ("iapppay") or the caller's class and method.
 */
public final class Logger {

    private static final String TAG = "iapppay";

    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf logs a null message as "null", so Log is never handed null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String function, String msg) {
        // Null parts show as "null" in the joined text.
        Log.i(TAG, tag + "." + function + ": " + msg);
    }

    public static void trace(String tag, String function, String msg) {
        // There is no separate trace level; this logs at info, like log.
        log(tag, function, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String function, String msg) {
        Log.d(TAG, tag + "." + function + ": " + msg);
    }

    public static void info(String msg) {
        log(msg);
    }

    public static void info(String tag, String function, String msg) {
        log(tag, function, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Keeps the first and last two characters of a secret and stars the rest. */
    public static String mask(String secret) {
        // Four characters or fewer would show almost all of the secret, so they are fully starred.
        // For example, "abcdefgh" gives "ab***gh".
        if (secret == null || secret.length() <= 4) {
            return "***";
        }
        return secret.substring(0, 2) + "***" + secret.substring(secret.length() - 2);
    }
}
