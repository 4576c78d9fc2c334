/*
 * Checks that a pay flow ending offline posts a closing record (msgtype 3) linked to the earlier
 * start record (msgtype 2) through their shared appuseseq. The receiver's URL goes into
 * analytics_url meta-data, and MyApplication gets the application context. reportInfo then posts
 * the start record, whose appuseseq is captured. Next the network is removed, and a
 * PayFlowController is started with a plain order map and cleaned up, which must produce the
 * closing record.
 */
package com.lenovo.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lenovo.analytics.receiver.AnalyticsReceiver;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.plat.MyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayRecorderTest {

	@Test
	public void closingThePayScreenPostsTheRecordOfItsFlow() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AnalyticsReceiver receiver = AnalyticsReceiver.start(0);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("analytics_url", receiver.url("/useractive"));
		MyApplication.getInstance().mAppcontext = app;
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new PayInitializer().reportInfo(activity, "user1"); // the start keeps its usage record
		String seq = new JSONObject(receiver.await("\"msgtype\":2", 1, 10000).get(0).body).getString("appuseseq");
		// With no active network info, the flow sees the device as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Map<String, String> order = new HashMap<String, String>();
		// Every pair needs a non-empty value: "k=".split("=") has one element, so [1] would throw.
		for (String pair : "appid=app1&waresid=1&quantity=1&exorderno=E1&price=100&signvalue=s".split("&")) {
			order.put(pair.split("=")[0], pair.split("=")[1]);
		}
		PayFlowController controller = new PayFlowController();

		controller.start(activity, order, null); // offline: the pay screen closes at once
		// The cleanup is called directly instead of through an activity being destroyed, and the
		// closing record is expected after it.
		controller.onDestroyCleanup();

		List<AnalyticsReceiver.Received> got = receiver.await("\"msgtype\":3", 1, 10000);
		receiver.stop();
		JSONObject record = new JSONObject(got.get(0).body);
		assertEquals("1", record.getString("status")); // the flow ended unpaid
		assertEquals(0, record.getInt("hassession"));
		assertTrue(record.getString("sign").length() > 0);
		assertEquals(seq, record.getString("appuseseq"));
	}
}
