/*
 * Carries a received and sent byte pair and enriches outgoing analytics events. enrichEvent makes
 * sure the event has a ParamMap, adds PN to "IBayEvent" Init events and merges cached payment
 * extras. It always sets the role id and adds the current fc as an extra when it differs from the
 * initial one. PayEventCache links the steps of one purchase by transid so the final step carries
 * every earlier extra. UserIdStore keeps the latest user id and writes it where LocalConfig
 * reports permission.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.lenovo.lps.gamesdk.GameTracker;
import com.lenovo.lps.reaper.sdk.api.AnalyticsEvent;
import com.lenovo.lps.reaper.sdk.api.ParamMap;
import com.lenovo.lps.reaper.sdk.localconfig.LocalConfig;

import java.util.HashMap;
import java.util.Map;

public class TrafficCounter {

	private long rxBytes;

	private long txBytes;

	public TrafficCounter() {

	}

	public TrafficCounter(long rxBytes, long txBytes) {
		super();
		this.rxBytes = rxBytes;
		this.txBytes = txBytes;
	}

	public long getRxBytes() {
		return rxBytes;
	}

	public void setRxBytes(long rxBytes) {
		this.rxBytes = rxBytes;
	}

	public long getTxBytes() {
		return txBytes;
	}

	public void setTxBytes(long txBytes) {
		this.txBytes = txBytes;
	}

	/**
	 * The paramMap is attached before anything is added, so an event without params ends up
	 * holding the new map with all these entries.
	 */
	public static void enrichEvent(AnalyticsEvent event) {
		ParamMap paramMap = event.getParamMap() == null ? new ParamMap()
				: event.getParamMap();
		event.setParamMap(paramMap);
		if (event.getCategory().equals("IBayEvent")
				&& event.getAction().equals("Init")) {
			paramMap.put(1, "PN",
					LocalConfig.getInstance().getPn());
		}
		UserIdStore.init();
		PayEventCache.mergePayParams(event, paramMap);
		// the role id is attached to every event
		String r = "";
		if (GameTracker.getRole() != null && GameTracker.getRole().getRoleId() != null) {
			r = GameTracker.getRole().getRoleId();
		}
		// Slot 5 is always written, with an empty string when no role or role id is set.
		paramMap.put(5, "RoID", r);
		
		if (!LocalConfig.getInstance().getInitialFc()
				.equals(LocalConfig.getInstance().getFc())) {
			/*
			 * if fc is changed, put fc param
			 */
			paramMap.putExtra(
					"__FC__",
					LocalConfig.getInstance()
							.getFc());
		}
	}

	public static final class PayEventCache {
		private static Map payEvents = new HashMap();
		private static Map vPayEvents = new HashMap();

		/**
		 * The two static maps hold one entry per transid from the first step until the final step
		 * removes it.
		 */
		static void mergePayParams(AnalyticsEvent evt, ParamMap paramMap) {
			if (evt.getCategory().equals("IBayEvent")) {
				Map extra = paramMap.getExtraParams();
				if (evt.getAction().startsWith("Pay")) {
					// Pay01 --- Pay04
					String transid = (String) extra.get("transid");
					if (transid != null) {
						// Pay01 opens the entry. A later Pay step whose transid was never opened
						// is skipped, so its extras are not kept.
						if (evt.getAction().equals("Pay01")) {
							payEvents.put(transid, extra);
						}
						// Later values overwrite earlier ones. Example: Pay01 {a:1}, Pay02 {b:2}
						// and Pay04 {c:3} under one transid leave Pay04 with a, b and c, and the
						// entry is removed.
						if (payEvents.get(transid) != null) {
							Map map = new HashMap();
							map.putAll((Map) payEvents.get(transid));
							map.putAll(extra);
							payEvents.put(transid, map);
							if (evt.getAction().equals("Pay04")) {
								paramMap.putExtras((Map) payEvents.get(transid));
								payEvents.remove(transid);
							}
						}
					}
				} else if (evt.getAction().startsWith("VPay")) {
					// VPay00 --- VPay04
					if (evt.getAction()
							.equals("VPay00")) {
						String transid = (String) extra.get("transid");
						if (transid != null) {
							vPayEvents.put(transid, extra);
						}
					} else {

						String transid = (String) extra.get("transid");
						if (transid != null) {
							Map map = (Map) vPayEvents.get(transid);
							if (map != null) {
								map.putAll(extra);
								vPayEvents.put(transid, map);

								if (evt.getAction().equals(
										"VPay04")) {
									paramMap.putExtras((Map) vPayEvents
											.get(transid));
									vPayEvents.remove(transid);
								}
							}
						}
					}
				}
			}
		}
	}

	public static final class UserIdStore {
		private static String userId = "";

		static void init() {
		}

		private static void saveUserIdToSettings(Context context, String userId) {
			if (!LocalConfig.getInstance().hasSettingsPermission()) {
				Logger.logInfo("has no permission for system settings");
				return;
			}
			try {
				Logger.logInfo("saved user id into system settings.");
				Settings.System.putString(context.getContentResolver(),
						"SavedUserId", userId);
			} catch (Exception e) {
				Log.e("GameSDKFramework", e.getMessage());
			}
		}

		/**
		 * Null or empty ids are ignored. The settings write only needs its own permission check,
		 * and its result does not stop the storage write, which is gated separately by sdcard
		 * permission.
		 */
		public static void saveUserId(String userId) {
			if (userId == null || userId.length() <= 0)
				return;
			UserIdStore.userId = userId;

			saveUserIdToSettings(com.lenovo.lps.reaper.sdk.localconfig.LocalConfig
					.getInstance().getContext(), userId);
			if (!com.lenovo.lps.reaper.sdk.localconfig.LocalConfig.getInstance()
					.hasSdcardPermission()) {
				Logger.logInfo("has no permission for write sdcard");
				return;
			}
			StorageUtil.writeString("/LenovoReaper/userid", userId);
			Logger.logInfo("saved user id into storage.");
		}
	}

}
