package com.iapppay.util;

import com.iapppay.apk.ApkAcidReader;

import java.io.File;

/**
 * STAND-IN for the channel SDK's other entry to the APK channel-id reader; same as ApkAcidReader.
 */
public final class AcidReader {

	private AcidReader() {
	}

	public static String readAcid(File apk) throws Exception {
		return ApkAcidReader.readAcid(apk);
	}
}
