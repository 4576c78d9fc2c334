/*
 * Provides the entry points a host app calls for payments. init records the orientation and
 * initialises PayProxy. startPay validates its arguments, stores the request string and result
 * listener in public statics and opens PayManagerActivity, which reads them back. getAcid reads a
 * value embedded in the app's own installed apk, and e2cp writes error-level log lines.
 */
package com.lenovo.mpay.ifmgr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.iapppay.util.AcidReader;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.plat.PayProxy;

import java.io.File;

public class SDKApi {

    private static final String ACID_DEFAULT = "";

    /* 横屏 */
    public static final int LANDSCAPE = 0;

    /* 竖屏 */
    public static final int PORTRAIT = 1;

    public static final int PAY_SUCCESS = 1001;
    public static final int PAY_FAIL = 1002;
    public static final int PAY_CANCEL = 1003;
    public static final int PAY_HANDLING = 1004;

    public static IPayResultCallback m_iAppCallbackListener = null;
    public static String mParamUrl = null;


    public static void e2cp(String msg) {
        Log.e("baidupay", "+++++++" + msg);
    }

    public static void e2cp(String msg, String extra) {
        Log.e("baidupay", "+++++++" + msg);
    }

    /**
     * Reads the acid stored in this application's installed apk.
     */
    public static String getAcid(Context context) {
        // Falls back to ACID_DEFAULT when the package lookup fails, reading the apk throws, or the
        // value read is null or empty.
        String acid = ACID_DEFAULT;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return acid;
        }
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Logger.debug("sourceDir: " + packageInfo.applicationInfo.sourceDir);
                acid = AcidReader.readAcid(new File(packageInfo.applicationInfo.sourceDir));
            } catch (Exception e) {
                Logger.debug(e.toString());
            }
        }
        Logger.debug("读取apk中的acid：" + acid);
        if (TextUtils.isEmpty(acid)) {
            acid = ACID_DEFAULT;
        }
        return acid;
    }

    public static void init(Activity activity, int orientation, String key) {
        activity.getApplicationContext();
        // Only LANDSCAPE sets landscape; PORTRAIT or any other value leaves it false.
        AppConfig.isLandscape = orientation == LANDSCAPE;
        PayProxy.init(activity, orientation, key);
    }

    public static void startPay(Activity activity, String paramUrl,
            IPayResultCallback iAppCallbackListener) {

        // Each null check only logs and returns, so the listener never receives a result for that
        // call.
        if (iAppCallbackListener == null) {
            e2cp("startPay 回调地址不能为空");
            return;
        }

        if (paramUrl == null) {
            e2cp("startPay paramUrl 参数不能为空");
            return;
        }

        // Both statics must be set before startActivity because PayManagerActivity.onCreate reads
        // them; each call overwrites the previous values.
        mParamUrl = paramUrl;

        m_iAppCallbackListener = iAppCallbackListener;

        Intent intent = new Intent(activity, PayManagerActivity.class);
        intent.putExtra("input_param", mParamUrl);
        activity.startActivity(intent);

    }
}
