package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.String_List;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

/**
 * Facts about the device, the SIM, the network and installed apps, read from Android's services;
 * plus the app's manifest meta-data and a few small helpers. Values that cannot be read (no
 * permission, no SIM) come back as "" (or null for a missing meta-data value).
 */
public final class AppInstallChecker {

    /** The standalone secure pay service app, which some phone-bill channels need. */
    public static final String SERVICE_PACKAGE = "com.lenovo.pay.mobile.iapppaysecservice";
    /** Manifest meta-data naming the app id. */
    public static final String META_APP_ID = "lenovo.open.appid";

    private static final AtomicInteger NOTIFICATION_ID = new AtomicInteger(1000);

    private AppInstallChecker() {
    }

    private static TelephonyManager phone(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            Logger.error("meta-data " + key + ": " + e);
        }
        return null;
    }

    public static String getAppId(Activity activity) {
        return getMetaValue(activity, META_APP_ID);
    }

    /** The SIM's operator code (MCC and MNC), the channel phone-bill payments go through. */
    public static String getChannel(Activity activity) {
        return getOperator(activity);
    }

    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            String imei = phone(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            String imsi = phone(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperator(Context context) {
        try {
            String op = phone(context).getSimOperator();
            return op == null ? "" : op;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI, or the Android id where there is none. */
    public static String getDeviceId(Context context) {
        String imei = getImei(context);
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    public static String getTerminalId(Context context) {
        return getDeviceId(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isSimReady(Context context) {
        return phone(context).getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isChinaMobile(String imsi) {
        return imsi != null && (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"));
    }

    public static boolean isChinaUnicom(String imsi) {
        return imsi != null && (imsi.startsWith("46001") || imsi.startsWith("46006"));
    }

    public static boolean isChinaTelecom(String imsi) {
        return imsi != null && (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011"));
    }

    public static boolean isUnicom(String operator) {
        return isChinaUnicom(operator);
    }

    public static boolean isTelecom(String operator) {
        return isChinaTelecom(operator);
    }

    /** The SIM of the tracked context belongs to China Unicom. */
    public static boolean isUnicomPayAvailable() {
        Context context = ActivityTracker.getInstance().getContext();
        return context != null && isUnicom(getOperator(context));
    }

    /** The SIM of the tracked context belongs to China Telecom. */
    public static boolean isTelecomPayAvailable() {
        Context context = ActivityTracker.getInstance().getContext();
        return context != null && isTelecom(getOperator(context));
    }

    public static boolean isFirstChannelReady() {
        return isUnicomPayAvailable();
    }

    public static boolean isSecondChannelReady() {
        return isTelecomPayAvailable();
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Activity activity) {
        return isInstalled(activity, SERVICE_PACKAGE);
    }

    /** Version name of the secure pay service app, null when it is not installed. */
    public static String getVersionName(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** The service version is at least the one this SDK was built with (String_List.Version). */
    public static boolean isVersionAllowed(String version) {
        return version != null && compareVersions(version, String_List.Version) >= 0;
    }

    public static boolean isVersionAllowedForFirst(String version) {
        return isVersionAllowed(version);
    }

    public static boolean isVersionAllowedForSecond(String version) {
        return isVersionAllowed(version);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingNumber(x[i]) : 0;
            int q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int leadingNumber(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)) && i < 9; i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }

    public static int nextNotificationId() {
        return NOTIFICATION_ID.incrementAndGet();
    }

    public static int dip2px(Context context, int dp) {
        return DensityUtils.dip2px(dp, context);
    }

    public static int dipToPx(Context context, int dp) {
        return DensityUtils.dip2px(dp, context);
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dip2px(dp, context);
    }

    public static byte[] gzip(String content) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(bytes);
            out.write(content.getBytes("UTF-8"));
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            Logger.error("gzip failed: " + e);
            return null;
        }
    }

    /** The whole file as UTF-8 text, "" when it cannot be read. */
    public static String readFile(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                return bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.error("read " + file + ": " + e);
            return "";
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void check(Activity activity) {
        hideKeyboard(activity);
    }
}
