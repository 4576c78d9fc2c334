/*
 * Runs SessionStarter against a local PayServer whose URL goes into the pay_server_url meta-data.
 * The outcome is read through the IAccountCallback, which stores the status and user name.
 * PayServer logs each request as "path -> code", and the tests compare that log to see which steps
 * ran and in what order. The tests cover a normal session and its end, a key the server forgets,
 * an st it refuses, and a stopped server.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.mpay.ifmgr.IAccountCallback;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.KeyChecker;
import com.lenovo.pay.server.PayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStarterTest {

	private PayServer server;
	private Activity activity;
	private SessionStarter starter;
	/**
	 * Set when a test stops the server itself, so tearDown does not stop it a second time.
	 */
	private boolean stopped;
	/**
	 * Null until a callback arrives. awaitStatus polls for it, so each start resets it first.
	 */
	private Integer status;
	private String userName;

	private final IAccountCallback app = new IAccountCallback() {
		@Override
		public void onCallBackForApp(int retId, String retMsg, String userResult) {
			status = retId;
			userName = retMsg;
		}
	};

	@Before
	public void setUp() throws Exception {
		// Port 0 makes the server pick a free port; start() returns the address stored in the
		// meta-data.
		server = new PayServer(0);
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
				.applicationInfo.metaData.putString("pay_server_url", server.start());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the singletons outlive a test
		ActivityTracker.getInstance().clear();
		PayManager.getInstance().updateToken("");
		UserInfoManager.getInstance().mSt = null;
		UserInfoManager.getInstance().mIAppUserID = null;
		UserInfoManager.getInstance().ifActive = false;
		LenovoIDApi.setAccount("player1");
		starter = new SessionStarter(activity);
	}

	@After
	public void tearDown() {
		if (!stopped) {
			server.stop();
		}
	}

	private void startSession() throws InterruptedException {
		status = null;
		starter.start2(activity, app);
		awaitStatus();
	}

	/**
	 * Each step idles the main looper and sleeps 20 ms, for at most 500 steps (about 10 seconds).
	 * On timeout, status stays null.
	 */
	private void awaitStatus() throws InterruptedException {
		for (int i = 0; i < 500 && status == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private List<String> lastRequests(int count) {
		List<String> all = server.requests();
		return all.subList(all.size() - count, all.size());
	}

	@Test
	public void sessionGoesFromTheStToALoggedInUser() throws Exception {
		startSession();

		assertEquals(Integer.valueOf(0), status);
		// A first session makes four calls in this order: key, session, config, then auth.
		assertEquals(Arrays.asList("passport/key -> 0", "passport/session -> 0", "passport/config -> 0",
				"passport/auth -> 0"), server.requests());
		assertEquals("uid-player1", userName);
		assertTrue(UserInfoManager.getInstance().ifActive);
		assertTrue(PayManager.getInstance().isTokenValid());

		starter.endSession2();
		// The end request is awaited as a fifth log entry, for up to 10 seconds.
		for (int i = 0; i < 500 && server.requests().size() < 5; i++) {
			Thread.sleep(20);
		}
		assertEquals("pay/end -> 0", lastRequests(1).get(0));
	}

	@Test
	public void aKeyTheServerNoLongerKnowsIsDroppedAndExchangedAgain() throws Exception {
		startSession();
		// Once the server forgets keys, the next session request is answered 15, and the starter
		// reports -1 and marks its key illegal. The start after that begins again with a key
		// request.
		server.forgetKeys();
		PayManager.getInstance().updateToken("");

		startSession();
		assertEquals(Integer.valueOf(-1), status);
		assertEquals("passport/session -> 15", lastRequests(1).get(0));
		assertFalse(KeyChecker.isLegal());

		startSession();
		assertEquals(Integer.valueOf(0), status);
		assertEquals("passport/key -> 0", lastRequests(4).get(0));
	}

	@Test
	public void anStTheServerRefusesIsFetchedAgain() throws Exception {
		startSession();
		String oldSt = UserInfoManager.getInstance().mSt;
		server.expireSt(oldSt);

		status = null;
		// init2 alone is enough here: auth answers 500 to the expired st, then 0 to a newly
		// fetched one.
		starter.init2();
		awaitStatus();

		assertEquals(Integer.valueOf(0), status);
		assertEquals(Arrays.asList("passport/auth -> 500", "passport/auth -> 0"), lastRequests(2));
		assertNotEquals(oldSt, UserInfoManager.getInstance().mSt);
	}

	@Test
	public void anUnreachableServerGivesTheNetworkCode() throws Exception {
		server.stop();
		stopped = true;

		startSession();

		assertEquals(Integer.valueOf(PayManager.NETWORK_ERROR), status);
	}
}
