package com.lenovo.lps.reaper.sdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Files on external storage.
 */
public final class StorageUtil {

	private StorageUtil() {
	}

	/** Writes value (UTF-8) to the path under the external storage root; false on failure. */
	public static boolean writeString(String path, String value) {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		try {
			// The result of mkdirs is not checked. If the folder is missing, FileOutputStream
			// throws and false is returned.
			file.getParentFile().mkdirs();
			// Overwrites any existing file.
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				// Runs even when write throws, so the file is always closed.
				out.close();
			}
			return true;
		} catch (Exception e) {
			Logger.logError("write " + file + " failed", e);
			return false;
		}
	}
}
