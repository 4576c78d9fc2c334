/*
 * Checks the splash screen. Its first content view has a solid 0xFF1E3A5F background. The game is
 * started only once 2 seconds have passed on the main looper, through an implicit action intent
 * limited to this package. After that the splash finishes.
 */
package com.lenovo.lsf.gamesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void showsTheWelcomeLayoutAndStartsTheGameAfterTwoSeconds() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		View splash = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0xFF1E3A5F, ((ColorDrawable) splash.getBackground()).getColor());

		// At 1500 ms nothing has started yet; the next 500 ms reaches the 2-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals("lenovoid.MAIN", game.getAction());
		assertEquals(activity.getPackageName(), game.getPackage());
		assertTrue(activity.isFinishing());
	}
}
