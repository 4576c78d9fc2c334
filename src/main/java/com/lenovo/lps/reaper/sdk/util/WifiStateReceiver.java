/*
 * Reacts to a Wi-Fi state broadcast reporting enabled: notifies NetworkMonitor.WifiListener, then
 * unregisters itself, so later changes are ignored.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

final class WifiStateReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		int s = intent.getIntExtra("wifi_state", -1);
		if(WifiManager.WIFI_STATE_ENABLED == s) {
			NetworkMonitor.WifiListener.onWifiEnabled();
			context.unregisterReceiver(this);
		}
	}

}
