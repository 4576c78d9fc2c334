/*
 * Handles the config download response requested by SessionCallback. On success it stores the
 * config version and parameters in ConfigStore, then tells the listener 0. On failure it tracks
 * the code and tells the listener 1. The listener is called once either way and must be non-null.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import java.util.Map;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.response.ConfigResponse;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.ConfigListener;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class ConfigResponseCallback implements PayCallback {

	final SessionStarter outer;
	
	ConfigListener listener;
	
	ConfigResponseCallback(SessionStarter starter ,ConfigListener listener) {
		outer = starter;
		this.listener = listener;
	}

	@Override
	public final void onResult(BaseResponse response) {
		if (response != null
				&& response.getResultCode() == 0) {
			Logger.log("StartTask", "getConfig()", "getConfig success");
			ConfigResponse configResponse = (ConfigResponse) response;
			ConfigStore store = new ConfigStore(outer.mainActivity);
			// The version is saved even when no parameters follow, so the next session compares
			// against it.
			store.putString("CfgVersion", configResponse.cfgVersion);
			Map map = configResponse.getParams();
			if (map != null && map.size() > 0) {
				store.putAll(map);
				// client_version is written only alongside a non-empty parameter set.
				store.putString("client_version", "3.3.6");
			}
			listener.onConfigResult(0);
		} else {
			String resultCode = "error";
			if (null != response) {
				resultCode = response.getResultCode() + "";
			}
			AnalyticsTracker2.getInstance(outer.mainActivity).track(
					1104, "6#" + resultCode);
			listener.onConfigResult(1);
		}
	}
}
