/*
 * Checks what longinFast calls back for a signed-in account and a signed-out one. setAccount
 * chooses the account, the callback is recorded into answer, and idling the main looper lets the
 * posted callback run. After each test the account is set back to local_player.
 */
package com.lenovo.openid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.mpay.ifmgr.ILoginCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LenovoAccountMangerTest {

	/**
	 * Holds the code, user name and token from the last callback, in that order.
	 */
	private final Object[] answer = new Object[3];

	private ILoginCallback recorder() {
		return new ILoginCallback() {
			@Override
			public void onCallBack(int code, String user, String st) {
				answer[0] = code;
				answer[1] = user;
				answer[2] = st;
			}
		};
	}

	@After
	public void signBackIn() {
		LenovoIDApi.setAccount("local_player");
	}

	@Test
	public void fastLoginCallsBackZeroWithTheUserNameAndToken() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LenovoIDApi.setAccount("player7");
		LenovoAccountManger.getInstance().longinFast(activity, false, recorder());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0, answer[0]);
		assertEquals("player7", answer[1]);
		assertTrue(((String) answer[2]).startsWith("ST-"));
	}

	@Test
	public void failedSignInCallsBackTheFailureCode() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A null account makes the sign-in fail, giving code 2 and an empty user name.
		LenovoIDApi.setAccount(null);
		LenovoAccountManger.getInstance().longinFast(activity, false, recorder());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(2, answer[0]);
		assertEquals("", answer[1]);
	}
}
