/*
 * Receives the account callback for the pay flow: a status code of 0 resumes remote pricing on the
 * controller with both flags true, and any other code shows failure and finishes.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.mpay.ifmgr.IAccountCallback;

final class AccountCallback2 implements IAccountCallback {
    final PayFlowController activity;

    AccountCallback2(PayFlowController activity_) {
        super();
        activity = activity_;
    }

    @Override
    public final void onCallBackForApp(int statusCode, String resultMessage, String token) {
        if (statusCode == 0) {
            activity.remotePricing2(true, true);
        } else {
            activity.showFailureAndFinish();
        }
    }
}
