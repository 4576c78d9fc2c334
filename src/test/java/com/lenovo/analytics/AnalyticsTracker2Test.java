/*
 * Checks the tracker's stored-event batching through a local AnalyticsReceiver, whose URL is
 * written into the app's analytics_url meta-data. Events are kept in the event_flag_35 preferences
 * next to an event_send_times counter. Each test clears the private static instance by reflection
 * before building a tracker, so the tracker is tied to the current test's application and
 * preferences. The first test checks one sent batch and one failed send; the second checks that
 * tracking stops once the send cap is reached.
 */
package com.lenovo.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.lenovo.analytics.receiver.AnalyticsReceiver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTracker2Test {

	/**
	 * Polls the counter every 50 ms, for up to 10 seconds, until it equals sends. The counter is a
	 * string that reads "0" before any send. On timeout it returns quietly and leaves the check to
	 * the assertions that follow.
	 */
	private static void waitFor(SharedPreferences prefs, String sends) throws InterruptedException {
		for (int i = 0; i < 200 && !sends.equals(prefs.getString("event_send_times", "0")); i++) {
			Thread.sleep(50);
		}
	}

	private static void forgetInstance() throws Exception {
		Field instance = AnalyticsTracker2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null); // the singleton would keep an earlier test's context
	}

	@Test
	public void storedEventsGoOutAsOneGzipBatchClearedOnlyWhenTaken() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Port 0 lets the receiver pick a free port; url() then builds the full address stored as
		// analytics_url.
		AnalyticsReceiver receiver = AnalyticsReceiver.start(0);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("analytics_url", receiver.url("/useractive"));
		forgetInstance();
		SharedPreferences prefs = app.getSharedPreferences("event_flag_35", 0);

		AnalyticsTracker2 tracker = AnalyticsTracker2.with(app);
		tracker.track(1201);
		Thread.sleep(5);
		tracker.onEvent(1101, "dev1_mobile"); // the pay screen's "deviceId_carrier"
		tracker.setSign("sign1");
		tracker.setAppId("app1");
		tracker.commit();

		// Waits up to 10 seconds for one body containing the transseq given to setSign, so only
		// this commit's batch matches.
		List<AnalyticsReceiver.Received> got = receiver.await("\"transseq\":\"sign1\"", 1, 10000);
		assertTrue(got.get(0).gzip);
		JSONObject batch = new JSONObject(got.get(0).body);
		assertEquals(4, batch.getInt("msgtype"));
		assertEquals("sign1", batch.getString("transseq"));
		assertEquals("app1", batch.getString("waresid"));
		JSONArray events = batch.getJSONArray("eventlist");
		assertEquals(2, events.length());
		// The test does not rely on list order: it picks the 1101 event by its id, since that is
		// the one carrying the onEvent text.
		JSONObject withText = events.getJSONObject(events.getJSONObject(0).getInt("eventid") == 1101 ? 0 : 1);
		assertEquals("dev1_mobile", withText.getString("eventinfo"));
		assertEquals(1, withText.getInt("count")); // each stored event happened once
		waitFor(prefs, "1");
		assertEquals(1, prefs.getAll().size()); // only the send counter is left

		receiver.stop(); // nothing answers now
		tracker.track(1301);
		tracker.commit();
		// The failed send still raises the counter to 2. The second preferences entry is the
		// unsent 1301 event.
		waitFor(prefs, "2");
		assertEquals("2", prefs.getString("event_send_times", ""));
		assertEquals(2, prefs.getAll().size()); // the event is kept
	}

	@Test
	public void noEventIsStoredOnceTheSendsReachTheCap() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("event_flag_35", 0);
		// The counter is stored as a string. With it already at the cap, track must add no entry,
		// so the preferences hold only the counter afterwards.
		prefs.edit().putString("event_send_times", "5").commit(); // the default cap is 5
		forgetInstance();

		AnalyticsTracker2.getInstance(app).track(1201);

		assertEquals(1, prefs.getAll().size());
		forgetInstance(); // the next tracker reads its switch again
	}
}
