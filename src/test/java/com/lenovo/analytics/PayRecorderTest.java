package com.lenovo.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.lenovo.analytics.receiver.AnalyticsReceiver;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.plat.MyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayRecorderTest {

	@Test
	public void closingThePayScreenPostsTheRecordOfItsFlow() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AnalyticsReceiver receiver = AnalyticsReceiver.start(0);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("analytics_url", receiver.url("/useractive"));
		MyApplication.getInstance().mAppcontext = app;
		PayFlowController controller = new PayFlowController();
		controller.activity = Robolectric.buildActivity(Activity.class).setup().get();

		PayRecorder.register(controller);
		controller.onDestroyCleanup();

		List<AnalyticsReceiver.Received> got = receiver.await("\"msgtype\":3", 1, 10000);
		receiver.stop();
		JSONObject record = new JSONObject(got.get(0).body);
		assertEquals("1", record.getString("status")); // the flow ended unpaid
		assertEquals(0, record.getInt("hassession"));
		assertTrue(record.getString("sign").length() > 0);
	}
}
