package com.iapppay.apk;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * STAND-IN for the channel SDK's reader of the channel id (acid) packed into an APK. Here the
 * channel id is the APK's zip comment; an APK without one gives "".
 */
public final class ApkAcidReader {

	private ApkAcidReader() {
	}

	public static String readAcid(File apk) throws Exception {
		ZipFile zip = new ZipFile(apk);
		try {
			String comment = zip.getComment();
			return comment == null ? "" : comment.trim();
		} finally {
			zip.close();
		}
	}
}
