/*
 * Reports foreground play time as heartbeat events. start cancels any earlier Timer and schedules
 * a new HeartbeatTask every 10 seconds. A tick counts only when the screen is on and the top
 * activity belongs to this app's package. Each counted tick adds 10 seconds to a pending count,
 * which is reported with the running total, server id and level once it reaches the current
 * stage's step. The static server id and level are shared by all instances and read at report
 * time.
 */
package com.lenovo.lps.gamesdk.task;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import com.lenovo.lps.reaper.sdk.AnalyticsTracker;
import com.lenovo.lps.reaper.sdk.api.ParamMap;
import com.lenovo.lps.reaper.sdk.serverconfig.ServerConfig;
import com.lenovo.lps.reaper.sdk.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public final class HeartbeatTracker {
	private static String serverId = "";
	private static int level;

	private Context context;
	private PowerManager powerManager;
	private ActivityManager activityManager;
	private Timer timer;

	public HeartbeatTracker(Context currentContext) {
		context = currentContext;
		powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	public static void setLevel(int level2) {
		level = level2;
	}

	public static void setServerId(String serverId2) {
		serverId = serverId2;
	}

	public final void start() {
		// Cancelling the earlier timer keeps repeated start calls from running two tasks at once;
		// the new task's counters begin from scratch.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		try {
			timer.scheduleAtFixedRate(new HeartbeatTask(), 10000, 10000);
		} catch (Exception e) {
			Logger.logError(e.getMessage(), e);
		}
	}

	public final class HeartbeatTask extends TimerTask {
		/**
		 * Starts at 10, so the first counted tick already meets the stage-0 step of 10 and reports
		 * at once.
		 */
		private int pendingSeconds = 10;
		private int stage = 0;
		private long totalDuration = 0;
		private long lastCheckTime = 0;

		@Override
		public final void run() {
			// Exceptions are logged here rather than thrown, because an exception escaping a
			// TimerTask ends the Timer's thread and stops all later heartbeats.
			try {
				// first check interval, at most once every 5 seconds
				if(SystemClock.elapsedRealtime() - lastCheckTime >= 5000) {
					lastCheckTime = SystemClock.elapsedRealtime();
					// second check screen
					if(powerManager.isScreenOn()) {
						// third check top activity
						ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
						ComponentName top = info.topActivity;
						
						if (top.getPackageName() != null && top.getPackageName().equals(context.getPackageName())) {
							int heartbeatStep = 10;
							int stageSize =	ServerConfig.getInstance().getHeartbeatStep();
							// Steps are 10, 20, 30, 60 and 180 seconds for stages 0 to 4; from
							// stage 5 on, each step is the server-configured heartbeat step.
							switch (stage) {
								case 0:
									heartbeatStep = 10;
									break;
								case 1:
									heartbeatStep = 20;
									break;
								case 2:
									heartbeatStep = 30;
									break;
								case 3:
									heartbeatStep = 60;
									break;
								case 4:
									heartbeatStep = 180;
									break;
								default:
									heartbeatStep = stageSize;
									break;
							}

							// Trace: ticks 1, 3 and 6 report 10, 20 and 30 seconds, giving totals
							// of 10, 30 and 60, because pending restarts at 10 after each report.
							if (pendingSeconds >= heartbeatStep) {
								stage++;

								totalDuration += pendingSeconds;
								ParamMap paramMap = new ParamMap();
								paramMap.put(1, "Dura", String.valueOf(totalDuration));
								paramMap.put(3, "Svr", serverId);
								paramMap.put(4, "Lv", String.valueOf(level));
								AnalyticsTracker.getInstance().trackEvent("__HB__", "Dura", null, pendingSeconds, paramMap);
								pendingSeconds = 0;
							}
							pendingSeconds += 10;
						}
					}
				}
			} catch (Exception e) {
				Logger.logError(e.getMessage(), e);
			}

		}

	}

}
