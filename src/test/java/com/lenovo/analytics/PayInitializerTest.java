/*
 * Checks that PayInitializer.reportInfo posts a device report (msgtype 0) once and a usage record
 * (msgtype 2) on every call. It does this by pointing the app's "analytics_url" metadata at a
 * local AnalyticsReceiver and reading the JSON bodies that arrive there. After the first call, the
 * test waits for a terminal_hard_flag marker file before calling again, and the second call may
 * add only one more usage record. The @After hook stops the receiver, so every test has to assign
 * it.
 */
package com.lenovo.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import com.lenovo.analytics.receiver.AnalyticsReceiver;
import com.lenovo.plat.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayInitializerTest {
	private AnalyticsReceiver receiver;

	@After
	public void stop() {
		receiver.stop();
	}

	/**
	 * Maps each received body to its "msgtype" field in arrival order, so index 2 is the third
	 * post.
	 */
	private List<Integer> msgTypes(List<AnalyticsReceiver.Received> got) throws Exception {
		List<Integer> types = new ArrayList<Integer>();
		for (AnalyticsReceiver.Received r : got) {
			types.add(new JSONObject(r.body).getInt("msgtype"));
		}
		return types;
	}

	@Test
	public void postsDeviceInfoOnceAndTheUsageRecordEachStart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		receiver = AnalyticsReceiver.start(0);
		// Written after the receiver starts, because the URL comes from the running receiver.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("analytics_url", receiver.url("/useractive"));
		MyApplication.getInstance().mAppcontext = app;
		MyApplication.getInstance().mAppID = "app1";
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		new PayInitializer().reportInfo(activity, "user1");
		// Waits up to 10 s for the first posts; the checks below use contains, so the device
		// report and the usage record may arrive in either order.
		List<AnalyticsReceiver.Received> got = receiver.await("msgtype", 2, 10000);
		assertTrue(msgTypes(got).contains(0));
		assertTrue(msgTypes(got).contains(2));
		for (AnalyticsReceiver.Received r : got) {
			JSONObject json = new JSONObject(r.body);
			if (json.getInt("msgtype") == 0) {
				assertEquals("9774d56d682e549c", json.getString("androidid"));
			}
			if (json.getInt("msgtype") == 2) {
				assertEquals("app1", json.getString("waresid"));
				assertEquals("user1", json.getString("appuserid"));
				assertTrue(json.has("appuseseq") && json.has("begtime"));
			}
		}
		File marker = new File(app.getFilesDir(), "terminal_hard_flag");
		File external = new File(Environment.getExternalStorageDirectory(), ".lenove33/terminal_hard_flag");
		// Polls up to 200 times at 50 ms, about 10 s, until either marker exists; if neither
		// appears, the loop just ends and the assertions on the second call decide.
		for (int i = 0; i < 200 && !marker.exists() && !external.exists(); i++) {
			Thread.sleep(50);
		}

		new PayInitializer().reportInfo(activity, "user1");
		// Asks for four messages within 2 s so that an extra device report would show up; exactly
		// three must arrive (device, usage, usage), and the third must be a usage record.
		got = receiver.await("msgtype", 4, 2000);
		assertEquals(3, got.size());
		assertEquals(2, (int) msgTypes(got).get(2)); // no second device report
	}
}
