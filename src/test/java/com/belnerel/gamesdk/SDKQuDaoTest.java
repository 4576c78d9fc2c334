/*
 * Drives SDKQuDao under Robolectric against local test servers and checks each answer its listener
 * gets. setUp starts the ad statistics and game order servers on free ports and routes the
 * config's fixed loopback ports 18761 and 18760 to them through LoopbackRedirect; tearDown undoes
 * that. Answers that come from background work reach the main looper, so the tests sleep and idle
 * it in bounded loops before asserting. The pay test also runs a pay server named in the app's
 * meta-data and drives the cashier activity the SDK starts.
 */
package com.belnerel.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnerel.gamesdk.server.AdStatisticsServer;
import com.belnerel.gamesdk.server.GameOrderServer;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.mpay.ifmgr.PayManagerActivity;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.server.PayServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDKQuDaoTest {

	/** Records each callback as "name code message". */
	static final class Recorder implements IBossCallback {
		/**
		 * Filled as callbacks run; tests clear it after init so index 0 is the answer to the call
		 * under test.
		 */
		final List<String> calls = new ArrayList<String>();
		public void initCallback(String c, String m) { calls.add("init " + c + " " + m); }
		public void loginCallback(String c, String m) { calls.add("login " + c + " " + m); }
		public void logoutCallback(String c, String m) { calls.add("logout " + c + " " + m); }
		public void userSwitchCallback(String c, String m) { calls.add("userSwitch " + c + " " + m); }
		public void payCallback(String c, String m) { calls.add("pay " + c + " " + m); }
		public void antiAddictionCallback(String c, String m) { calls.add("antiAddiction " + c + " " + m); }
		public void realNameRegisterCallback(String c, String m) { calls.add("realName " + c + " " + m); }
		public void showExitWindow() { calls.add("showExitWindow"); }
	}

	private final Recorder recorder = new Recorder();
	private final SDKQuDao sdk = new SDKQuDao();
	private AdStatisticsServer ads;
	private GameOrderServer orders;
	private LoopbackRedirect redirect;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Port 0 lets each server take a free port, and its port() is then mapped from the fixed
		// port the game config names.
		ads = AdStatisticsServer.start(0);
		orders = GameOrderServer.start(0);
		redirect = LoopbackRedirect.install().port(18761, ads.port()).port(18760, orders.port());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk.setListener(recorder);
	}

	@After
	public void tearDown() {
		redirect.uninstall();
		ads.stop();
		orders.stop();
	}

	/** Idles the main looper until n callbacks arrived (background threads post to it). */
	private void awaitCalls(int n) throws InterruptedException {
		// Up to 400 rounds of 25 ms, each idling the main looper so posted callbacks run; the
		// assert then needs exactly n calls, so an extra callback fails too, with the recorded
		// list as the message.
		for (int i = 0; i < 400 && recorder.calls.size() < n; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(recorder.calls.toString(), n, recorder.calls.size());
	}

	@Test
	public void initReadsTheConfigAndReportsInstallAndOpenOnce() throws Exception {
		// init runs twice so the test can show the install and open reports are sent once, not
		// once per call.
		sdk.init(activity);
		sdk.init(activity);
		for (int i = 0; i < 400 && ads.reports().size() < 2; i++) {
			Thread.sleep(25);
		}
		// The extra 200 ms after two reports gives a third, unwanted report time to arrive before
		// the count is checked.
		Thread.sleep(200);
		List<String> reports = ads.reports();
		assertEquals(reports.toString(), 2, reports.size());
		String params = "gameId=1001&partnerId=17&md=0&ad=0&sd=0";
		assertTrue(reports.contains("/ad/open?" + params));
		// The install report may come first or second and its imei value varies, so only its
		// prefix is matched, in either position.
		assertTrue(reports.toString(), reports.get(0).startsWith("/ad/install?" + params + "&imei=")
				|| reports.get(1).startsWith("/ad/install?" + params + "&imei="));
		assertEquals(17, sdk.getPartnerId());
		assertEquals("init 0 {\"result\":\"init sdk SUCCESS\"}", recorder.calls.get(0));
	}

	@Test
	public void loginAnswersTheTokenAndASignInFailureAnswers2() throws Exception {
		sdk.init(activity);
		recorder.calls.clear();
		sdk.login(activity);
		awaitCalls(1);
		assertTrue(recorder.calls.get(0).startsWith("login 0 "));
		JSONObject ok = new JSONObject(recorder.calls.get(0).substring("login 0 ".length()));
		assertEquals("success", ok.getString("result"));
		assertTrue(ok.getJSONObject("authInfo").getString("token").startsWith("ST-"));
		assertEquals(17, ok.getInt("pid"));
		assertEquals(BossUtil.deviceInfo(), ok.getString("os"));

		// With no account, login answers code 2 and FAIL_NO_ACCOUNT; the finally restores the
		// account even if the wait fails, so later tests can still sign in.
		LenovoIDApi.setAccount(null);
		try {
			sdk.login(activity);
			awaitCalls(2);
		} finally {
			LenovoIDApi.setAccount("local_player");
		}
		assertEquals("login 2 ", recorder.calls.get(1).substring(0, "login 2 ".length()));
		assertEquals(LenovoIDApi.FAIL_NO_ACCOUNT,
				new JSONObject(recorder.calls.get(1).substring("login 2 ".length())).getString("result"));
	}

	@Test
	public void payGetsAnOrderFromTheOrderServerAndOpensTheCashier() throws Exception {
		PayServer payServer = new PayServer(0);
		Bundle meta = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		// Both meta-data URLs point at this test's pay server; start() returns the URL it serves.
		meta.putString("pay_server_url", payServer.start());
		meta.putString("pay_sandbox_url", payServer.url());
		ActivityTracker.getInstance().clear(); // keys another test's pay server gave stay cached
		// Clears the cached ST and pay user id so none is carried over from another test.
		UserInfoManager.getInstance().mSt = null;
		UserInfoManager.getInstance().mIAppUserID = null;
		try {
			sdk.init(activity);
			recorder.calls.clear();
			sdk.pay(activity, order("7"));
			Intent cashier = null;
			// Polls up to 400 rounds of 25 ms for the activity the SDK starts from its background
			// work.
			for (int i = 0; i < 400 && cashier == null; i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
				cashier = shadowOf(activity).getNextStartedActivity();
			}
			assertEquals(PayManagerActivity.class.getName(), cashier.getComponent().getClassName());
			// The notify URL keeps the config's port 18760, not the redirected one, and price=600
			// is the order's money.
			assertTrue(SDKApi.mParamUrl.startsWith("notifyurl=http://127.0.0.1:18760/notify&appid=10000001"
					+ "&waresid=1&exorderno=1001_1_7_1&price=600&cpprivateinfo=7&quantity=1&signvalue="));
			Activity pay = Robolectric.buildActivity(PayManagerActivity.class, cashier).setup().get();
			// Polls up to 400 rounds of 50 ms for the cashier title text to appear in the built
			// activity.
			for (int i = 0; i < 400 && !findText(pay.getWindow().getDecorView(), "收银台"); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(payServer.requests().toString(), payServer.requests().contains("pricing -> 0"));
			assertTrue(findText(pay.getWindow().getDecorView(), "收银台"));
			assertTrue(recorder.calls.isEmpty());

			// a success whose sign the app key does not open is a failed charge
			SDKApi.m_iAppCallbackListener.onPayResult(1001, "00ff", "10000001&1&1001_1_7_1&");
			// This failure reports money 0 and an empty orderId, unlike the no-user failure below,
			// which keeps money 600.
			assertEquals("pay 13 {\"result\":\"recharge fail\",\"orderId\":\"\",\"roleId\":\"42\","
					+ "\"money\":\"0\"}", recorder.calls.get(0));
		} finally {
			payServer.stop();
		}
	}

	@Test
	public void payWithoutAUserFailsWithCode13() throws Exception {
		sdk.init(activity);
		recorder.calls.clear();
		// userId "0" is the order without a user; the failure comes back with code 13 and keeps
		// the order's roleId and money.
		sdk.pay(activity, order("0"));
		awaitCalls(1);
		JSONObject result = new JSONObject(recorder.calls.get(0).substring("pay 13 ".length()));
		assertEquals("recharge fail", result.getString("result"));
		assertEquals("42", result.getString("roleId"));
		assertEquals("600", result.getString("money"));
	}

	@Test
	public void logoutShowsTheExitPopupWhoseConfirmLogsOut() throws Exception {
		sdk.logout(activity);
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The label has two spaces and findButton needs an exact match; the click alone, with no
		// wait, gives the logout callback and closes the popup.
		findButton(popup.getContentView(), "确  定").performClick();
		assertEquals(1, recorder.calls.size());
		assertEquals("logout 0 {\"result\":\"logout sdk SUCCESS\"}", recorder.calls.get(0));
		assertTrue(!popup.isShowing());
	}

	@Test
	public void userSwitchAndAntiAddictionAnswerAtOnce() {
		// Both answer synchronously, so the calls are checked with no looper idling or waiting.
		sdk.userSwitch(activity);
		sdk.antiAddictionQuery(activity, "{}");
		assertEquals("userSwitch 0 {}", recorder.calls.get(0));
		assertEquals("antiAddiction 0 {\"status\":2,\"uid\":0,\"result\":\"success\"}",
				recorder.calls.get(1));
	}

	@Test
	public void regAddrIsEmptyBeforeInitAndTheRegUrlAfter() {
		assertEquals("", sdk.getRegAddr(activity));
		sdk.init(activity);
		// After init the registration URL carries the config's port 18761, not the redirected one,
		// with the same query as the ad reports.
		assertEquals("http://127.0.0.1:18761/reg?gameId=1001&partnerId=17&md=0&ad=0&sd=0",
				sdk.getRegAddr(activity));
	}

	/**
	 * Builds the order JSON that pay takes; every value is a string and only userId varies between
	 * tests.
	 */
	static String order(String userId) {
		return "{\"money\":\"600\",\"roleId\":\"42\",\"userId\":\"" + userId + "\",\"zoneId\":\"1\","
				+ "\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"payName\":\"Gems\",\"payId\":\"101\","
				+ "\"payCount\":\"1\",\"ext\":\"\"}";
	}

	/**
	 * Depth-first search for any TextView whose text contains the given text.
	 */
	private static boolean findText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (findText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Depth-first search for the first Button whose text equals the given text exactly; null when
	 * none matches.
	 */
	private static Button findButton(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = findButton(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
