/*
 * Checks that doInit refuses to run when the marker meta-data is missing from the manifest,
 * throwing a RuntimeException with exactly the asserted message.
 */
package com.lenovo.lsf.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LenovoGameApiTest {

	@Test
	public void doInitWithoutTheMarkerMetaDataThrows() {
		Application app = RuntimeEnvironment.getApplication();
		// The key is removed from the mutable package info behind the package manager, so the
		// check inside doInit sees it as absent.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.remove("lenovo.gamesdk.new");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		try {
			LenovoGameApi.doInit(activity, "10000001");
			// Reaching fail means doInit returned without throwing.
			fail();
		} catch (RuntimeException e) {
			assertEquals("you must add meta-data:lenovo.gamesdk.new in the AndroidManifest.xml",
					e.getMessage());
		}
	}
}
