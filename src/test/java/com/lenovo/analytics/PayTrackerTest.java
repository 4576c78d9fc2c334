/*
 * Sends two pay funnel steps through PayTracker after pointing the reaper tracker at a local
 * receiver through the reaper_url meta-data. The received bodies are then grouped by action to
 * check each step's extras. setPayInfo fills the fields both later steps carry, such as transid
 * and exOrderNo.
 */
package com.lenovo.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lenovo.analytics.receiver.AnalyticsReceiver;
import com.lenovo.lps.reaper.sdk.AnalyticsTracker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTrackerTest {
	private AnalyticsReceiver receiver;

	@After
	public void stop() {
		receiver.stop();
	}

	@Test
	public void payFunnelStepsReachTheReceiverAndTheResultCarriesTheEarlierSteps() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		receiver = AnalyticsReceiver.start(0);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("reaper_url", receiver.url("/reaper"));
		AnalyticsTracker.getInstance().initialize(app);

		PayTracker.setPayInfo("player7", "ibay1", "T100", "app1", 5, 600, 1, "EX9");
		PayTracker.sendPayMethodStat(500);
		PayTracker.sendPayResult(1001, "player7", "5", "app1");

		Map<String, JSONObject> steps = new HashMap<String, JSONObject>();
		// Waits up to 10 seconds for two bodies carrying transid T100. Steps are keyed by action,
		// so a repeated action would overwrite the earlier one.
		for (AnalyticsReceiver.Received r : receiver.await("\"transid\":\"T100\"", 2, 10000)) {
			JSONObject json = new JSONObject(r.body);
			steps.put(json.getString("action"), json.getJSONObject("extras"));
		}
		JSONObject pay01 = steps.get("Pay01");
		assertEquals("T100", pay01.getString("transid"));
		assertEquals("EX9", pay01.getString("exOrderNo"));
		// sprice here and price in Pay04 are both 500, the value given to sendPayMethodStat, not
		// the 600 passed to setPayInfo.
		assertEquals("500", pay01.getString("sprice"));
		assertEquals("YOUR_REAPER_TOKEN", pay01.getString("SPECIAL_TOKEN"));
		JSONObject pay04 = steps.get("Pay04");
		assertEquals("1001", pay04.getString("resultcode"));
		assertEquals("EX9", pay04.getString("exOrderNo"));
		assertEquals("500", pay04.getString("price"));
	}
}
