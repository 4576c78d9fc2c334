/*
 * Handles each reply to a charge-result query and decides whether polling goes on. Status 1 counts
 * as a finished charge: the callback closes progress, stores the new balance, reports the outcome
 * and runs the completion action. Status 0 means still pending, so another query is posted through
 * the owning controller's handler as message 1. This repeats until remainingTimes reaches zero or
 * the optional FailDialog reports a timeout. Codes -1, -2 and -99 are retried the same way; other
 * failures end polling with a toast, and the listener classes built here read payType and owner
 * back from this object.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;
import com.lenovo.pay.mobile.iapppaysecservice.charge.ChargeTypePage;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.net.response.PayResultResponse;

import java.util.Date;

final class ChargeQueryCallback extends ProgressCallback {
    final ChargeController owner;
    /**
     * Run once, after a reply with status 1; it is the completion step, not a view.
     */
    final Action progressDialog;
    /**
     * Optional; when null the timeout check is skipped and only remainingTimes limits polling.
     */
    final FailDialog timeTracker;
    /**
     * Selects which analytics ids are logged; only values 2, 4, 5, 8 and 11 log anything.
     */
    final int payType;

    ChargeQueryCallback(ChargeController controller, Activity context, String progress, Action completionAction, FailDialog tracker, int type) {
        super(context, progress);
        owner = controller;
        progressDialog = completionAction;
        timeTracker = tracker;
        payType = type;
    }

    @Override
    public final void onResponse(BaseResponse response) {
        PayResultResponse result;

        // The cast to PayResultResponse is made only after a zero return code, so a status is read
        // only from such replies.
        if (response != null && response.getRetCode() == 0) {
            result = (PayResultResponse) response;

            // Status 1: progress is closed before the balance is stored and the success toast is
            // shown.
            if (result.status == 1) { // status = 1
                this.dismissProgress();
                UserInfoManager.getInstance().setBalance(result.balance);
                Toast.makeText(owner.activity, "充值成功！", Toast.LENGTH_SHORT).show();
                // Reports code 1001 with the charge mode, the stored rate and the balance from
                // before paying. The rate is parsed as a decimal and truncated, so "10.5" gives
                // "10" and a missing key gives 10; a non-numeric stored value throws
                // NumberFormatException.
                PayTracker.trackVirtualPayResult("1001", "" + ChargeTypePage.chargeMode, (int) Double.parseDouble(owner.prefs.getString("yingyongdou_rate", "10")) + "", "" + PayStarter.lastBalance);
                progressDialog.run();
                // The tip appears only when the request is flagged as charging.
                if (owner.request.charging) {
                    owner.request.showYingyongdouTip();
                }
            } else if (result.status == 0) { // status = 0
                if (timeTracker != null) {
                    // checkTimeout gets the span from the last check to now. startDate is then
                    // moved to endDate, so the next call sees only the following interval.
                    owner.endDate = new Date();
                    Logger.debug("startDate2" + String.valueOf(owner.startDate));
                    int time = timeTracker.checkTimeout(owner.startDate, owner.endDate);
                    owner.startDate = owner.endDate;
                    // A result of 1 ends polling: queued message 1 is removed and stopQuery is
                    // called before the one-button timeout dialog is shown, and the method returns
                    // without using an attempt.
                    if (1 == time) {
                        this.dismissProgress();
                        owner.handler.removeMessages(1);
                        owner.stopQuery();
                        String msg = ResourceHelper.getInstance(owner.activity).getString("outtimes_4_charge");
                        new SingleButtonDialogBuilder(owner.activity).setMessage(msg).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new ChargeCancelListener(this)).show();
                        return;
                    }
                }
                // Each pending reply spends one attempt. With remainingTimes at 2, two more
                // queries go out, each periodMillis after the previous reply, before the dialog
                // below appears.
                if (owner.remainingTimes > 0) {
                    owner.remainingTimes--;
                    owner.handler.sendEmptyMessageDelayed(1, owner.periodMillis);
                } else {
                    // Attempts are used up: the sure button refills the count and queries again,
                    // while the cancel button only closes progress.
                    MessageDialogBuilder builder = new MessageDialogBuilder(owner.activity);

                    builder.setMessage(ResourceHelper.getInstance(owner.activity).getString("pay_card_charge_no_status")).makeNotCancelable().disableOutsideTouchCancel().setSureButton(ResourceHelper.getInstance(owner.activity).getString("pay_btn_now"), new ChargeRetryListener(this)).setCancelButton(
                            ResourceHelper.getInstance(owner.activity).getString("pay_wait_query"), new ChargeKeepWaitingListener(this)).show();
                }
            } else { // any other status
                // Any other status: the return code, always 0 in this branch, is logged under the
                // pay type's event, then progress closes and the server's message is shown.
                if (payType == 4 || payType == 5) {
                    AnalyticsTracker2.with(owner.activity).track(1514, response.getRetCode() + "");
                } else if (payType == 2 || payType == 11) {
                    AnalyticsTracker2.with(owner.activity).track(1608, response.getRetCode() + "");
                } else if (payType == 8) {
                    AnalyticsTracker2.with(owner.activity).track(1708, response.getRetCode() + "");
                }
                this.dismissProgress();
                Toast.makeText(owner.activity, result.getResultMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if(response.getRetCode()==332){
        	// Code 332: progress stays open until the single button reports failure and finishes
        	// the request.
        	result=(PayResultResponse)response;
			String msg = result.getResultMessage();
			new SingleButtonDialogBuilder(owner.activity).setMessage(msg).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new ChargeRechargeListener(this)).show();
        } else if (response.getRetCode() == -2 || response.getRetCode() == -1 || response.getRetCode() == -99) {
            PayTracker.trackVirtualPayResult("1002", "" + ChargeTypePage.chargeMode, (int) Double.parseDouble(owner.prefs.getString("yingyongdou_rate", "10")) + "", "" + PayStarter.lastBalance);
            if (owner.remainingTimes > 0) {
                owner.remainingTimes--;
                owner.handler.sendEmptyMessageDelayed(1, owner.periodMillis);
                if (payType == 4 || payType == 5) {
                    AnalyticsTracker2.with(owner.activity).track(1515);
                } else if (payType == 2 || payType == 11) {
                    AnalyticsTracker2.with(owner.activity).track(1609);
                } else if (payType == 8) {
                    AnalyticsTracker2.with(owner.activity).track(1709);
                }
            } else {
                // Out of attempts: the same no-status dialog is shown, but its listeners log
                // different event ids than the pending-status case.
                MessageDialogBuilder builder = new MessageDialogBuilder(owner.activity);
                builder.setMessage(ResourceHelper.getInstance(owner.activity).getString("pay_card_charge_no_status")).makeNotCancelable().disableOutsideTouchCancel().setSureButton(ResourceHelper.getInstance(owner.activity).getString("pay_btn_now"),
                        new ChargeRetryOnTimeoutListener(this)).setCancelButton(
                        ResourceHelper.getInstance(owner.activity).getString("pay_wait_query"), new ChargeWaitListener(this)).show();
            }
        } else {
            // Any other return code is final: the outcome is reported as 1002, and the code itself
            // is logged under the pay type's event.
            PayTracker.trackVirtualPayResult("1002", "" + ChargeTypePage.chargeMode, (int) Double.parseDouble(owner.prefs.getString("yingyongdou_rate", "10")) + "", "" + PayStarter.lastBalance);
            if (payType == 4 || payType == 5) {
                AnalyticsTracker2.with(owner.activity).track(1514, response.getRetCode() + "");
            } else if (payType == 2 || payType == 11) {
                AnalyticsTracker2.with(owner.activity).track(1608, response.getRetCode() + "");
            } else if (payType == 8) {
                AnalyticsTracker2.with(owner.activity).track(1708, response.getRetCode() + "");
            }
            this.dismissProgress();
            // An empty message falls back to the network-unconnected string resource.
            if (TextUtils.isEmpty(response.getMessage())) {
                Toast.makeText(owner.activity, ResourceHelper.getInstance(owner.activity).getString("pay_network_unconnent"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
