/*
 * Finds the acid string for the running app. A file named acid in the app's private storage takes
 * priority. Without that file, the value is read from the installed APK with ApkAcidReader and
 * defaults to 999 when that read gives nothing. The methods are static, so getAcid works without
 * the singleton from getInstance.
 */
package com.lenovo.identity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.iapppay.apk.ApkAcidReader;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.File;
import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;

public class AcidProvider {
    private static AcidProvider instance = null;

    public static synchronized AcidProvider getInstance() {
        if (instance == null) {
            instance = new AcidProvider();
        }
        return instance;
    }

    public static String getAcid(Context context) {
        String acid = "";
        boolean hasAcidFile = false;
        String[] filename = context.fileList();
        // Exact name match against the files in the app's private directory.
        for (String str : filename) {
            if (str.equals("acid")) {
                hasAcidFile = true;
                break;
            }
        }
        if (hasAcidFile) {
            acid = readAcidFromFile(context);
        } else {
            acid = readAcidFromApk(context);
        }
        return acid;
    }

    private static String readAcidFromApk(Context context) {
        String acid = "";
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            // If the package lookup fails, the empty string is returned and the 999 default below
            // is skipped.
            return acid;
        }
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Logger.debug("sourceDir: " + info.applicationInfo.sourceDir);
                acid = ApkAcidReader.readAcid(new File(info.applicationInfo.sourceDir));
            } catch (Exception e2) {
                Logger.debug(e2.toString());
            }
        }
        Logger.debug("读取apk中的acid：" + acid);
        // Covers both an exception from the reader and an empty result.
        if (TextUtils.isEmpty(acid)) {
            acid = "999";
        }
        return acid;
    }

    private static String readAcidFromFile(Context context) {
        String acid = "";
        try {
            FileInputStream fis = context.openFileInput("acid");
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            acid = EncodingUtils.getString(buffer, "UTF-8");
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("读取文件中的acid：" + acid);
        // An empty file, or an error before decoding, yields the empty string; unlike the APK
        // path, there is no 999 default.
        return acid;
    }
}
