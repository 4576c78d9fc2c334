/*
 * Checks where getAcid takes its value from. With no acid file it returns the default 999; once a
 * private acid file holds 3021, that value comes back instead.
 */
package com.lenovo.identity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AcidProviderTest {

	@Test
	public void theAcidFileWinsOverTheApkWhoseMissingChannelGives999() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("999", AcidProvider.getAcid(app));

		// MODE_PRIVATE writes the file into the app's own files directory, which is where getAcid
		// finds it.
		FileOutputStream out = app.openFileOutput("acid", Context.MODE_PRIVATE);
		out.write("3021".getBytes("UTF-8"));
		out.close();
		assertEquals("3021", AcidProvider.getAcid(app));
	}
}
