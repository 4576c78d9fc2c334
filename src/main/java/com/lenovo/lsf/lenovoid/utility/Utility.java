/*
 * Static helpers for an account-login library: they check which related packages are installed,
 * enabled and recent enough, read the app's own manifest meta-data, validate user names,
 * fingerprint signing certificates, build a per-day settings key, convert screen units and open
 * URIs. Package checks use PackageManager and treat a lookup exception as "not available".
 * getPublicKey hashes through the private MD5 helper, and isNeedUpgrade compares versions through
 * compareVersion. Only constants are held between calls, and the private constructor prevents
 * instances.
 */
package com.lenovo.lsf.lenovoid.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * provide commity interface
 * */
public class Utility {

    private static final String TAG = Utility.class.getSimpleName();

    private static final String EX_PACKAGE_NAME = "com.lenovo.leos.pushengine";

    private static final String EX_PACKAGE_NAME_OLD = "com.lenovo.leos.pushsetting";

    /**
     * Package name of the separately installed account app, looked up by the SSO and upgrade
     * checks and compared against the caller in isCalledByAPK.
     */
    private static final String APK_NAME_LENOVOID = "com.lenovo.lsf";

    /**
     * SecureRandom yields 0..999998, and any value under 100000 is raised by 100000, so the result
     * always has six digits: 42 becomes "100042", while 654321 stays as it is.
     */
    public static String getRandomPassword() {
        Random random = new SecureRandom();
        int value = random.nextInt(999999);
        String password = "";
        if ((value < 100000)) {
            password = password + (value + 100000);
        } else {
            password = password + value;
        }
        return password;
    }

    /**
     * Reads a string from this app's own manifest meta-data. It returns null when the bundle or
     * key is missing, when the value is not a String (Bundle.getString then yields null) or when
     * any exception is thrown.
     */
    public static String getLenovoMetaData(String dataName, Context ctx) {
        String value = null;
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                if (bundle.getString(dataName) != null) {
                    value = bundle.getString(dataName);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.i(TAG, "meta-data : DataName is not Found !");
            e.printStackTrace();
            value = null;
        } catch (Exception ex) {
        }
        return value;
    }

    /**
     * containsKey reports true for a value of any type under the key; any failure gives false.
     */
    public static boolean isMetaDataExist(String dataName, Context ctx) {

        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                if (bundle.containsKey(dataName)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.i(TAG, "meta-data : DataName is not Found !");
            e.printStackTrace();
        } catch (Exception ex) {
        }

        return false;
    }

    public static boolean checkUserName(String userName) {
        boolean result = false;
        try {
            String check = "^1[0-9]{10}|\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(userName);
            result = matcher.matches();
        } catch (Exception e) {
            result = false;
            LogUtil.e(TAG, "Check userName fail" + e);
        }
        return result;
    }

    /**
     * SSO is allowed only when the caller is not the account app itself, that app is installed and
     * enabled, and its versionName lacks all three listed prefixes. A missing package
     * (NameNotFoundException) or a null versionName ends in the catch and gives false.
     */
    public static boolean canSsoLogin(Context context) {
        boolean iscanlogin = false;

        try {
            if (isCalledByAPK(context)) {
                return false;
            }

            PackageInfo packageinfo = context.getPackageManager()
                    .getPackageInfo(APK_NAME_LENOVOID,
                            PackageManager.GET_SIGNATURES);

            if (packageinfo != null) {
                if (!packageinfo.applicationInfo.enabled) {
                    return false;
                }
            }

            if (packageinfo != null) {
                String version = packageinfo.versionName;
                if (!version.startsWith("V3.5.")
                        && !version.startsWith("V4.0.0.")
                        && !version.startsWith("V4.0.5.")) {
                    iscanlogin = true;
                }
            }
        } catch (Exception ex) {

        }
        return iscanlogin;
    }

    /**
     * Applies the same enabled and version-prefix checks to the package named "game_center",
     * without the self-call check.
     */
    public static boolean canCallGameCenter(Context context) {
        boolean iscanlogin = false;

        try {

            PackageInfo packageinfo = context.getPackageManager()
                    .getPackageInfo("game_center",
                            PackageManager.GET_SIGNATURES);

            if (packageinfo != null) {
                if (!packageinfo.applicationInfo.enabled) {
                    return false;
                }
            }

            if (packageinfo != null) {
                String version = packageinfo.versionName;
                if (!version.startsWith("V3.5.")
                        && !version.startsWith("V4.0.0.")
                        && !version.startsWith("V4.0.5.")) {
                    iscanlogin = true;
                }
            }
        } catch (Exception ex) {

        }
        return iscanlogin;
    }

    /**
     * Returns true once the package resolves; a missing package throws and yields false.
     */
    public static boolean isPushEngineInstalled(Context context) {
        try {
            PackageInfo pkginfo = context.getPackageManager()
                    .getPackageInfo(
                            EX_PACKAGE_NAME,
                            PackageManager.GET_ACTIVITIES);
            if (pkginfo != null) {
                if (pkginfo.packageName != null) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static boolean isOldPushEngineInstalled(Context context) {
        try {
            PackageInfo pkginfo = context.getPackageManager()
                    .getPackageInfo(
                            EX_PACKAGE_NAME_OLD,
                            PackageManager.GET_ACTIVITIES);
            if (pkginfo != null) {
                if (pkginfo.packageName != null) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Parses the bytes as an X.509 certificate and hashes the modulus text of its public key. If
     * neither modulus layout is found after position 0, the whole key string is hashed. Invalid
     * certificate bytes give null.
     */
    public static String getPublicKey(byte[] signature) {
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            String publickey = cert.getPublicKey().toString();
            LogUtil.i(TAG, "publickey:" + publickey);
            int indexnuax = publickey.indexOf("modulus: ");
            if (indexnuax > 0) {
                // Adding 9 skips the 9-character "modulus: ", and the value runs up to the next
                // newline.
                publickey = publickey.substring(
                        indexnuax + 9,
                        publickey.indexOf("\n",
                                publickey.indexOf("modulus:")));
            } else {
                indexnuax = publickey.indexOf("modulus=");
                if (indexnuax > 0) {
                    // Adding 8 skips "modulus=", and the value runs up to the next comma.
                    publickey = publickey.substring(
                            indexnuax + 8,
                            publickey.indexOf(",",
                                    publickey.indexOf("modulus=")));
                    LogUtil.i(TAG, "sub publickey:" + publickey);
                }
            }
            return MD5(publickey);
        } catch (CertificateException e) {
            String msg = e.getMessage();
            LogUtil.d(TAG, msg);
        }
        return null;
    }

    /**
     * Stays true unless the account app is installed at V4.1.9 or above. A missing package or an
     * unparsable version leaves it true.
     */
    public static boolean isNeedUpgrade(Context context) {
        boolean isneedupgrade = true;
        try {
            PackageInfo packageinfo = context.getPackageManager()
                    .getPackageInfo(APK_NAME_LENOVOID,
                            PackageManager.GET_SIGNATURES);

            if (packageinfo != null) {
                String version = packageinfo.versionName;
                if (compareVersion(version, "V4.1.9")) {
                    isneedupgrade = false;
                }
            }
        } catch (Exception e) {

        }
        return isneedupgrade;
    }

    public static boolean isEmaiName(String name) {
        return name != null && name.contains("@");
    }

    /**
     * A null or empty result is a failure; otherwise a leading "USS" in any case marks failure, so
     * "uss01" fails and "abc" does not.
     */
    public static boolean isFailed(String result) {
        if (TextUtils.isEmpty(result)) {
            return true;
        }
        String resultcode = result.substring(0, 3);
        return resultcode.equalsIgnoreCase("USS");
    }

    public static boolean isCalledByAPK(Context context) {
        String packageName = context.getPackageName();
        if (APK_NAME_LENOVOID.equals(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the counter under today's key from Settings.System, defaulting to 0, so each new day
     * starts again from 0.
     */
    public static int getOnkeyLoginTimes(Context context) {
        return android.provider.Settings.System.getInt(
                context.getContentResolver(), getOneKeyLoginTimesKeyInOneDay(),
                0);
    }

    /**
     * Appends year, zero-based month and day with no separators or padding, so January contributes
     * 0.
     */
    public static String getOneKeyLoginTimesKeyInOneDay() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        StringBuilder _date = new StringBuilder();
        _date.append("LenovoID_");
        _date.append(cal.get(java.util.Calendar.YEAR))
                .append(cal.get(java.util.Calendar.MONTH))
                .append(cal.get(java.util.Calendar.DAY_OF_MONTH));
        return _date.toString();
    }

    /**
     * True when inner is at or above des. The one-character prefix is dropped, and each string
     * must split into at least three numeric parts; fewer parts or empty input give false, and
     * non-numeric parts throw NumberFormatException. Comparing "V4.2.0" with "V4.1.9" gives true
     * at the second part, "V4.1.3" gives false at the third, and equal versions reach the final
     * true.
     */
    private static boolean compareVersion(String inner, String des) {
        if (TextUtils.isEmpty(inner) || TextUtils.isEmpty(des)) {
            return false;
        }
        inner = inner.substring(1);
        des = des.substring(1);
        LogUtil.i(TAG, "=======================================innner:"
                + inner);
        LogUtil.i(TAG, "=======================================innner:"
                + des);
        String[] inners = inner.split("[.]");
        String[] dess = des.split("[.]");
        LogUtil.i(TAG, "=======================================inners[0]:"
                + inners[0]);
        LogUtil.i(TAG, "=======================================dess[0]:"
                + dess[0]);
        if (inners.length < 3 || dess.length < 3) {
            return false;
        }

        if (Integer.valueOf(dess[0]).intValue() < Integer.valueOf(inners[0])
                .intValue())
            return true;
        if (Integer.valueOf(dess[0]).intValue() > Integer.valueOf(inners[0])
                .intValue())
            return false;

        if (Integer.valueOf(dess[1]).intValue() < Integer.valueOf(inners[1])
                .intValue())
            return true;
        if (Integer.valueOf(dess[1]).intValue() > Integer.valueOf(inners[1])
                .intValue()) {
            return false;
        }
        if (Integer.valueOf(dess[2]).intValue() < Integer.valueOf(inners[2])
                .intValue())
            return true;
        if (Integer.valueOf(dess[2]).intValue() > Integer.valueOf(inners[2])
                .intValue()) {
            return false;
        }
        return true;
    }

    /**
     * Returns characters 8 to 23 of the 32-character lowercase hex MD5 digest of the UTF-8 bytes.
     * The result is null if MD5 or UTF-8 is unavailable.
     */
    private static String MD5(String in) {
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            String msg = e.getMessage();
            LogUtil.d(TAG, msg);
        }
        if (mDigest != null) {
            byte[] that = null;
            try {
                that = in.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            mDigest.update(that);
            byte[] mDigestValue = mDigest.digest();
            StringBuilder processedMD5 = new StringBuilder();
            for (int i = 0; i < mDigestValue.length; i++) {
                // Zero-padding keeps every byte at two hex digits, so 0x0a becomes "0a" and the
                // 8..24 slice stays aligned.
                if ((mDigestValue[i] & 0xff) < 0x10)
                    processedMD5.append("0");

                processedMD5.append(Long.toString(mDigestValue[i] & 0xff, 16));
            }
            String out = processedMD5.toString().substring(8, 24);

            return out;
        }

        return null;
    }

    private Utility() {
    }

    /**
     * Adding 0.5 before truncation rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, which is
     * 5px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px to dip
     * 
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        // Uses the same rounding: 5px at density 1.5 gives 3.33 + 0.5, truncated to 3dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * start browser
     * 
     * @param urldata
     */
    public static void startDefaultBrowser(Context context, String urldata) {
        // Any failure, such as having no activity that can handle the URI, is logged at debug
        // level and swallowed.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(urldata);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            String msg = e.getMessage();
            LogUtil.d(TAG, msg);
        }
    }

    /**
     * Whether the device is a phone (screen diagonal under 7 inches)
     * 
     * @param activity
     * @return
     */
    public static boolean isPhoneDevice(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Dividing the pixel diagonal by 160 × density gives inches: 1080×1920 at density 3 gives
        // about 2203 / 480 ≈ 4.6.
        double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
        double screenInches = diagonalPixels / (160.0f * dm.density);

        if (screenInches < 7) {
            return true;
        }
        return false;
    }

    /**
     * get current second
     * 
     * @return
     */
    public static long getUTCCurrentSeconds() {
        Time newtime = new Time();
        newtime.setToNow();
        // toMillis gives epoch milliseconds, and dividing by 1000 truncates them to whole seconds.
        long curtime = newtime.toMillis(false) / 1000;
        return curtime;
    }

    /**
     * queryIntentActivities returns the activities that accept an intent with this action; the
     * result is null if the query throws.
     */
    public static List<ResolveInfo> isExistBroadcaseAction(Context context,
            String broadcaseaction) {
        List<ResolveInfo> list = null;
        try {
            Intent broadcastintent = new Intent(broadcaseaction);
            list = context.getPackageManager().queryIntentActivities(
                    broadcastintent, 0);
        } catch (Exception ex) {
        }
        return list;
    }

    public static boolean isDebug() {
        return false;
    }
}
