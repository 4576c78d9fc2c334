/*
 * Drives HeartbeatTask by hand for six 10-second periods while this app's package is the top task.
 * It then checks the heartbeats posted through the reaper tracker to a local receiver. Each run
 * first advances the main looper's clock by 10 seconds, so the task sees time pass as a timer
 * would give it. Only three of the six runs send a beat, and each beat carries the level set
 * beforehand.
 */
package com.lenovo.lps.gamesdk.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.lenovo.analytics.receiver.AnalyticsReceiver;
import com.lenovo.lps.reaper.sdk.AnalyticsTracker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTrackerTest {
	private AnalyticsReceiver receiver;

	@After
	public void stop() {
		receiver.stop();
	}

	@Test
	public void sendsTheHeartbeatAtItsStepsWhileTheAppIsOnTop() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		receiver = AnalyticsReceiver.start(0);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("reaper_url", receiver.url("/reaper"));
		AnalyticsTracker.getInstance().initialize(app);
		// The single running task has this app's package as its top activity, which is what makes
		// the app count as on top.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app.getPackageName(), "Game");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));

		// Level 3 comes back as param "4" of every beat.
		HeartbeatTracker.setLevel(3);
		HeartbeatTracker.HeartbeatTask task = new HeartbeatTracker(app).new HeartbeatTask();
		for (int run = 1; run <= 6; run++) { // one run per 10-second timer period
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			task.run();
		}

		List<JSONObject> beats = new ArrayList<JSONObject>();
		// Collects bodies containing __HB__ and checks them in arrival order.
		for (AnalyticsReceiver.Received r : receiver.await("__HB__", 3, 10000)) {
			beats.add(new JSONObject(r.body));
		}
		assertEquals(3, beats.size());
		// Beats come after 10, 30 and 60 seconds in total (runs 1, 3 and 6), and param "1" holds
		// that total. Meanwhile value rises by 10 with each beat.
		int[] values = { 10, 20, 30 };
		String[] durations = { "10", "30", "60" };
		for (int i = 0; i < 3; i++) {
			JSONObject params = beats.get(i).getJSONObject("params");
			assertEquals(values[i], beats.get(i).getInt("value"));
			assertEquals(durations[i], params.getJSONObject("1").getString("value"));
			assertEquals("3", params.getJSONObject("4").getString("value"));
		}
	}
}
