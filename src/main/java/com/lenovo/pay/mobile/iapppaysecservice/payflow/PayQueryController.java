/*
 * Holds the polling state for one payment-result query and starts it. The constructor reads the
 * interval and the attempt limit from ConfigStore. queryPayResult2 then builds the request and
 * PayQueryCallback and posts message 2, which PayQueryHandler turns into a network request. The
 * callback reads and updates remainingQueries, startTime and finished here to decide whether to
 * post again.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.os.Handler;

import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.net.request.PayResultRequest;

import java.util.Date;

public final class PayQueryController {
    PayFlowController payInfo;

    Activity activity;
    private ConfigStore config;
    Date startTime;
    Date lastQueryTime;

    /**
     * Created with the object, so it uses the looper of the thread that builds the controller.
     */
    Handler handler = new PayQueryHandler(this);
    int remainingQueries;
    int intervalMillis;
    int maxQueryTimes;
    /**
     * Once true, PayQueryHandler sends nothing for any message 2 still arriving.
     */
    boolean finished = false;
    public static int queryCount = 0;
    PayResultRequest request;
    ProgressCallback callback;
    public static String lastOrderId = "";
    public static String lastMessage = "";
    public static boolean queryInProgress = false;


    /**
     * Setting finished as well as removing queued messages means a message already taken from the
     * queue also sends nothing.
     */
    static void finishQuery(PayQueryController controller) {
        controller.finished = true;
        controller.handler.removeMessages(2);
    }

    public PayQueryController(PayFlowController flowController) {
        payInfo = flowController;
        activity = payInfo.activity;
        config = new ConfigStore(activity);

        int periodInt;
        try {
            // A missing key gives "5", i.e. 5000 ms; an unparseable value falls back to 3, i.e.
            // 3000 ms.
            periodInt = Integer.parseInt(config.getString("query_pertime_period", "5"));
        } catch (Exception e) {
            Logger.debug("delayMillions" + e.toString());
            periodInt = 3;
        }
        intervalMillis = periodInt * 1000;

        try {
            // A missing or unparseable value gives 3 attempts.
            maxQueryTimes = Integer.parseInt(config.getString("query_max_times", "3"));
        } catch (Exception e) {
            maxQueryTimes = 3;
        }

        remainingQueries = maxQueryTimes;
    }

    public final void queryPayResult2(int payType, String orderId, FailDialog timeTracker) {

        // startTime is set only when a tracker is given, since the callback's timeout check is
        // what reads it.
        if (timeTracker != null) {
            startTime = new Date();
            Logger.debug("startDate1" + startTime);
        }

        Logger.log("PayActivity", "queryPayResult()", "start query payResult");
        // Polling runs only when syncMode is 1; otherwise only the submitted toast is shown.
        boolean isSyncResp = payInfo.itemStore.syncMode == 1;
        Logger.log("PayActivity", "queryPayResult()", "all pay type is synchronous value: isSyncResp =" + isSyncResp);
        if (isSyncResp) {
            request = new PayResultRequest();
            request.orderId = orderId;

            String progress = ResourceHelper.getInstance(activity).getString(
                    "pay_querying_payresult");
            callback = new PayQueryCallback(this, activity, progress, timeTracker, orderId, payType);

            // The first query is posted at once without using an attempt; later ones are posted by
            // the callback.
            handler.sendEmptyMessage(2);
        } else {
            payInfo.showSubmittedToast();
        }
    }

}
