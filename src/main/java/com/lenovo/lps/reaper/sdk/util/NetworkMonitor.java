package com.lenovo.lps.reaper.sdk.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.lenovo.lps.reaper.sdk.AnalyticsTracker;

/**
 * Waits for the network after an upload failed: a WifiStateReceiver is registered and, once wifi
 * is on, the events still queued are uploaded.
 */
public final class NetworkMonitor {
	/**
	 * Guarded by the class lock. True from registration until wifi comes on.
	 */
	private static boolean waiting;

	private NetworkMonitor() {
	}

	/** Registers one receiver at a time; it unregisters itself when wifi comes on. */
	public static synchronized void waitForWifi(Context context) {
		// With a null context nothing is registered, and queued events wait for the next flush.
		if (waiting || context == null) {
			return;
		}
		waiting = true;
		context.registerReceiver(new WifiStateReceiver(),
				new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
	}

	public static final class WifiListener {
		private WifiListener() {
		}

		public static void onWifiEnabled() {
			synchronized (NetworkMonitor.class) {
				waiting = false;
			}
			// Called outside the lock, so a failing upload can at once register a new receiver.
			AnalyticsTracker.getInstance().flush();
		}
	}
}
