package com.lenovo.lsf.lenovoid.utility;

import android.util.Log;

/**
 * Log wrapper of the account utilities: each level goes to android.util.Log under the given tag.
 */
public final class LogUtil {

    /**
     * Static only. Each call goes straight to Log with the same tag and message, and Log's return
     * value is dropped.
     */
    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
