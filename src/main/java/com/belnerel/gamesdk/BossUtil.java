package com.belnerel.gamesdk;

import android.os.Build;

import java.util.Map;
import java.util.TreeMap;

import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;

/**
 * Helpers for the adapter: the device description sent at login and the order request's sn.
 */
public final class BossUtil {

	private BossUtil() {
	}

	/** The device and OS, e.g. "Pixel|android 15|35". */
	public static String deviceInfo() {
		return Build.MODEL + "|android " + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
	}

	/**
	 * The sn of the order request: MD5 (lower-case hex) of the parameters sorted by name, written
	 * as name=value joined with '&'.
	 */
	public static String getSn(Map<String, String> params) {
		StringBuilder content = new StringBuilder();
		// TreeMap orders the names by String.compareTo, so the sn does not depend on the caller's
		// map order. A null name throws here.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (content.length() > 0) {
				content.append('&');
			}
			// A null value is written as the text "null".
			content.append(e.getKey()).append('=').append(e.getValue());
		}
		return DesProxy.digest(content.toString());
	}
}
