/*
 * Lazily created singleton that launches a ForegroundWatchThread, which reports through the shared
 * running flag whether the app is still in the foreground.
 */
package com.lenovo.analytics;

import android.content.Context;

public final class ForegroundMonitor {

    private static ForegroundMonitor instance = null;
    boolean running = false;
    public Thread monitorThread = null;

    public static synchronized ForegroundMonitor getInstance() {
        if (null == instance) {
            instance = new ForegroundMonitor();
        }
        return instance;
    }

    public final void start(Context context) {
        // A new thread starts on the first call or after the last one set running to false; while
        // it is true, calls do nothing.
        if (monitorThread == null || running == false) {
            if (monitorThread != null) {
                monitorThread.interrupt();
                monitorThread = null;
            }
            monitorThread = new ForegroundWatchThread(this, context);
            monitorThread.start();
        }
    }
}
