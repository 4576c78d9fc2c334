/*
 * Holds one shared store of app-session state. Pages and events are timed by name from
 * elapsedRealtime start marks, with a start kept until the matching end call. It also counts page
 * and session visits, decides session expiry from the server timeout, and tracks the activity list
 * and a reported flag. computeTrafficDelta reads this app's network byte counters for its process
 * uid and compares them with the values saved in the "traffic" preferences. It returns only the
 * growth since the last saved reading.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.serverconfig.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SessionTracker {

	/**
	 * Created eagerly when the class loads; every caller of getInstance shares these counters and
	 * maps.
	 */
	private static SessionTracker instance = new SessionTracker();

	public static SessionTracker getInstance() {
		return instance;
	}

	private Activity activity;
	private List activities = new ArrayList();
	private boolean reported = false;
	private int pageVisits;
	private int sessionVisits;
	private long sessionStartTime;

	/**
	 * Name to elapsedRealtime start mark; an ended entry holds null, so ending the same name again
	 * returns -1.
	 */
	private Map pageStartTimes = new HashMap();
	private Map eventStartTimes = new HashMap();

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	public final void startPage(String pageName) {
		if (pageName == null || pageName.length() == 0) {
			Log.e("GameSDKFramework", "invalid page name");
		} else {
			pageStartTimes.put(pageName, SystemClock.elapsedRealtime());
		}
		// Both visit counters grow even when the page name is invalid and no start time is stored.
		pageVisits++;
		incrementSessionVisits();
	}

	/**
	 * Returns the elapsed milliseconds, or -1 for an empty name or a page with no pending start.
	 * For example, a start at 5000 and an end at 8000 return 3000.
	 */
	public final long endPage(String pageName) {
		long duration = -1L;

		if (pageName == null || pageName.length() == 0) {
			Log.e("GameSDKFramework", "invalid page name");
		} else {
			Long beginning = (Long) pageStartTimes.get(pageName);
			if (beginning == null) {
				Log.e("GameSDKFramework",
						"not found resume event of this page: " + pageName);
			} else {
				pageStartTimes.put(pageName, null);
				duration = SystemClock.elapsedRealtime() - beginning.longValue();
			}
		}

		return duration;
	}

	public final void addActivity(Activity ac) {
		activities.add(ac);
	}

	public final boolean isReported() {
		return reported;
	}

	public final Activity getActivity() {
		return activity;
	}

	public final void startEvent(String eventAction) {
		if (eventAction == null || eventAction.length() == 0) {
			Log.e("GameSDKFramework", "invalid eventAction");
		} else {
			eventStartTimes.put(eventAction, SystemClock.elapsedRealtime());
		}
	}

	public final boolean removeActivity(Activity ac) {
		return activities.remove(ac);
	}

	public final int getPageVisits() {
		return pageVisits;
	}

	/**
	 * Works like endPage on the event map. A repeated startEvent overwrites the earlier mark, so
	 * the duration runs from the latest start.
	 */
	public final long endEvent(String eventAction) {
		long duration = -1L;

		if (eventAction == null || eventAction.length() == 0) {
			Log.e("GameSDKFramework", "invalid eventAction");
		} else {
			Long beginning = (Long) eventStartTimes.get(eventAction);
			if (beginning == null) {
				Log.e(
					"GameSDKFramework",
					"not found this begin event of this event action: "
					+ eventAction
				);
			} else {
				eventStartTimes.put(eventAction, null);
				duration = SystemClock.elapsedRealtime() - beginning.longValue();
			}
		}

		return duration;
	}

	public final int getSessionVisits() {
		return sessionVisits;
	}

	public final void incrementSessionVisits() {
		sessionVisits++;
	}

	/**
	 * True only when both the time since boot and the time since sessionStartTime exceed the
	 * server timeout. sessionStartTime is 0 until resetSession runs. Example: with a timeout of
	 * 30000, a start at 100000 and now at 125000, 25000 is not greater, so the result is false.
	 */
	public final boolean isSessionTimeUp() {
		long mSessionTimeoutMillis = ServerConfig.getInstance()
		  .getSessionTimeout();
		boolean interval = SystemClock.elapsedRealtime() > mSessionTimeoutMillis;
		boolean timing = SystemClock.elapsedRealtime() - sessionStartTime
		  > mSessionTimeoutMillis;

		if (interval && timing) {
			Logger.logDebug("is Time For Add Session Visits");
			return true;
		}

		return false;
	}

	/**
	 * Clears both visit counters and restarts the session clock used by isSessionTimeUp.
	 */
	public final void resetSession() {
		sessionVisits = 0;
		pageVisits = 0;
		sessionStartTime = SystemClock.elapsedRealtime();
	}

	public final void markReported() {
		reported = true;
	}

	/**
	 * Returns null when the counters can't be read; otherwise each direction's delta is 0 unless
	 * the current value exceeds the saved one.
	 */
	public final TrafficCounter computeTrafficDelta(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences("traffic", Context.MODE_PRIVATE);
		long lastRxTrafficNumber = sp.getLong("traffic_rx", 0L);
		long lastTxTrafficNumber = sp.getLong("traffic_tx", 0L);

		Logger.logInfo("lastRxTrafficNumber: " + lastRxTrafficNumber);
		Logger.logInfo("lastTxTrafficNumber: " + lastTxTrafficNumber);

		TrafficCounter tc = readUidTraffic(ctx);

		if (tc == null)
			return null;

		Logger.logInfo("curRxTrafficNumber: " + tc.getRxBytes());
		Logger.logInfo("curTxTrafficNumber: " + tc.getTxBytes());

		TrafficCounter delta = new TrafficCounter(0, 0);
		// Example: saved rx 1000 and current 1500 give a delta of 500 and store 1500. If current
		// is not larger, the saved value is kept and the delta stays 0. If the commit fails, the
		// delta also stays 0, so the growth is counted on a later call.
		if (tc.getRxBytes() > lastRxTrafficNumber) {
			SharedPreferences.Editor edt = sp.edit();
			boolean result = edt.putLong("traffic_rx", tc.getRxBytes()).commit();
			if (result) {
				delta.setRxBytes(tc.getRxBytes() - lastRxTrafficNumber);
			} else {
				Logger.logInfo("put rx traffic data error");
			}
		}

		if (tc.getTxBytes() > lastTxTrafficNumber) {
			SharedPreferences.Editor edt = sp.edit();
			boolean result = edt.putLong("traffic_tx", tc.getTxBytes()).commit();
			if (result) {
				delta.setTxBytes(tc.getTxBytes() - lastTxTrafficNumber);
			} else {
				Logger.logInfo("put tx traffic data error");
			}
		}

		return delta;
	}

	private static TrafficCounter readUidTraffic(Context ctx) {

		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List list = am.getRunningAppProcesses();
		int uid = -1;
		for (Iterator it = list.iterator(); it.hasNext();) {
			ActivityManager.RunningAppProcessInfo pi = (ActivityManager.RunningAppProcessInfo) it
					.next();

		
				// Substring match on the package name, so the first listed process of this app,
				// including any named with a suffix, supplies the uid.
				if (pi.processName.contains(ctx.getPackageName())) {
					uid = pi.uid;
					break;
				} 
			
		}
		if (uid == -1) {
			Log.w("GameSDKFramework", "not found this process.");
			return null;
		}
		
		Logger.logInfo("uid: " + uid);

		long r = TrafficStats.getUidRxBytes(uid);
		long t = TrafficStats.getUidTxBytes(uid);

		// TrafficStats returns -1 for an unsupported counter; null is returned only when both
		// counters are -1.
		if (r == -1 && t == -1) {
			Log.w("GameSDKFramework", "get traffic stats error.");
			return null;
		}

		return new TrafficCounter(r, t);
	}

}
