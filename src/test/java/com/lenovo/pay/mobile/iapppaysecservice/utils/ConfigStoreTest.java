/*
 * Checks ConfigStore's named files. A value put through one store of pay_tmpkeyfile reads back
 * through getSecure from a new store of the same file. A value saved in the default store reads
 * back through getCachedString, the default store does not see the other file's key, and clear
 * empties it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Test
    public void valueWrittenUnderOneNameIsReadUnderItsAliasesFromAnyStoreOfTheFile() {
        Context context = RuntimeEnvironment.getApplication();
        new ConfigStore(context, "pay_tmpkeyfile").putString("AppRespKey", "12345");
        new ConfigStore(context).saveString("local_cache_flag", "local_cache_flag");

        ConfigStore tmpKeys = new ConfigStore(context, "pay_tmpkeyfile");
        assertEquals("12345", tmpKeys.getSecure("AppRespKey", ""));
        ConfigStore defaults = new ConfigStore(context);
        assertEquals("local_cache_flag", defaults.getCachedString("local_cache_flag", null));
        // Stores over different files do not share keys.
        assertNull(defaults.getValue("AppRespKey", null));
        // The default store is the "pay_default" file that InitCallback wipes.
        assertEquals("local_cache_flag", context.getSharedPreferences("pay_default", Context.MODE_PRIVATE)
                .getString("local_cache_flag", null));

        defaults.clear();
        // After clear, the given default is returned.
        assertEquals("gone", defaults.getString("local_cache_flag", "gone"));
    }
}
