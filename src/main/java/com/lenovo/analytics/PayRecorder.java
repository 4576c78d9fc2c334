package com.lenovo.analytics;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import org.json.JSONException;

/**
 * Sends the record of a pay flow to the analytics endpoint, once per registered flow: the pay
 * screen registers its controller when it opens and saves the record when it closes.
 */
public final class PayRecorder {
    /**
     * Holds only the last registered controller. A second register replaces the first, and a later
     * save from the first then sends nothing.
     */
    private static PayFlowController current;

    private PayRecorder() {
    }

    public static synchronized void register(PayFlowController controller) {
        current = controller;
    }

    /** Posts the record on a background thread if the controller is the registered one. */
    public static synchronized void save(PayFlowController controller, final PayRecord record) {
        if (controller != current) {
            return;
        }
        // Cleared before posting, so a second save for the same flow sends nothing.
        current = null;
        record.msgType = 3;
        record.terminalId = DeviceUtils.getDeviceKey(controller.activity);
        // The post runs off the caller's thread, and a JSON failure is only logged.
        new Thread() {
            @Override
            public void run() {
                try {
                    PayInitializer.postInfo(record.toJson(), "PAYINFO:");
                } catch (JSONException e) {
                    Logger.log(e.toString());
                }
            }
        }.start();
    }
}
