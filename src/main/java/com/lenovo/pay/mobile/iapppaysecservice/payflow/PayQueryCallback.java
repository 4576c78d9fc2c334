/*
 * Handles each reply to a payment-result query started by PayQueryController. With a zero return
 * code, status 0 means the result is not known yet, so message 2 is posted again through the
 * controller's handler. This goes on until remainingQueries runs out or the optional FailDialog
 * reports a timeout. Status 1 closes progress, stores the balance and continues through
 * handleLeadRegistration; other statuses show the server message in a one-button dialog. Codes -1,
 * -2 and -99 are retried, while 331, 333 and other codes open a dialog whose action class decides
 * the next step.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.net.response.PayResultResponse;

import java.util.Date;

final class PayQueryCallback extends ProgressCallback {
    	final PayQueryController owner;
    	final FailDialog timeTracker;
    	/**
    	 * Used only when pay type 16 gives up, to record the order in
    	 * PayQueryController.lastOrderId.
    	 */
    	final String orderId;
    	final int payType;

    	PayQueryCallback(PayQueryController context, Activity activity, String progress, FailDialog timeoutTracker, String orderId, int payType) {
    	    super(activity, progress);
    	    owner = context;
    	    timeTracker = timeoutTracker;
    	    this.orderId = orderId;
    	    this.payType = payType;
    	}

    	@Override
    	public final void onResponse(BaseResponse response) {
            // Expects a non-null reply, since toString and getRetCode are called before any check.
            Logger.debug("pay response = " + response.toString());
            Logger.debug("pay response.getRetCode() = " + response.getRetCode());

    	    if (response.getRetCode() == 0) {
    	        PayResultResponse resp = (PayResultResponse) response;
    	        int status = resp.status;
    	        Logger.log("PayActivity", "queryPayResult()",
                        "query pay result: " + status + "(0:success  1:fail 99:Continue)");
    	        if (status == 0) {
    	            // stop polling once the tracker reports the time limit as reached
    	            if (timeTracker != null) {
    	                // checkTimeout gets the time since the previous check. startTime then
    	                // moves forward, so each call sees one polling interval rather than the
    	                // whole wait.
    	                owner.lastQueryTime = new Date();
    	                Logger.debug("startDate2" + String.valueOf(owner.startTime));
    	                int costTime = timeTracker.checkTimeout(owner.startTime, owner.lastQueryTime);
    	                owner.startTime = owner.lastQueryTime;
    	                // Result 1: queued message 2 is removed and finished is set, so
    	                // PayQueryHandler also ignores any message 2 already past removal.
    	                if (1 == costTime) {
    	                    owner.handler.removeMessages(2);
    	                    owner.finished = true;
    	                    this.dismissProgress();
    	                    String msg = ResourceHelper.getInstance(owner.activity).getString("outtimes_4_pay");
    	                    new SingleButtonDialogBuilder(owner.activity).setMessage(msg).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new PayFailedAction(this)).show();
    	                    return;
    	                }
    	            }
    	            // Each pending reply spends one attempt. The first query does not use one, so
    	            // with the default of 3 up to three more queries follow, each intervalMillis
    	            // after the previous reply.
    	            if (owner.remainingQueries > 0) {
    	            	owner.remainingQueries--;
    	            	owner.handler.sendEmptyMessageDelayed(2, owner.intervalMillis);
    	            } else {
    	            	// Pay type 16 gives up with a toast and stores the order id instead of
    	            	// showing the timeout dialog.
    	            	if(payType==16){
    	            		Toast.makeText(owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
    	            		PayQueryController.lastOrderId = orderId;
    	            	}else{
	    	                MessageDialogBuilder builder = new MessageDialogBuilder(owner.activity);
	    	                builder.setMessage(ResourceHelper.getInstance(owner.activity).getString("pay_query_payresult_time_out")).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new StatusLogNotifyAction(this)).setCancelButton(
	    	                        new StatusLogAction(this)).show();
    	            	}
    	            }
    	        } else if (status == 1) {
    	            // Status 1: progress closes, an event with code "0" is logged per pay type,
    	            // and the balance is set before the flow moves on.
    	            this.dismissProgress();
    	            if (payType == 4 || payType == 5) {
    	                AnalyticsTracker2.with(owner.activity).track(1514, "0");
    	            } else if (payType == 2 || payType == 11) {
    	                AnalyticsTracker2.with(owner.activity).track(1608, "0");
    	            } else if (payType == 8) {
    	            	AnalyticsTracker2.with(owner.activity).track(1708, "0");
    	            }
    	            UserInfoManager.getInstance().balance = resp.balance;
    	            owner.payInfo.handleLeadRegistration();
    	        } else if (status == 317) {
    	            // Status 317: the dialog's action receives the response itself along with this
    	            // callback.
    	            new SingleButtonDialogBuilder(owner.activity).setMessage(resp.getResultMessage()).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new BalanceUpdateAction(this, resp)).show();
    	        } else {
    	            // Any other status: the action gets both the return code and the status for
    	            // its handling.
    	            this.dismissProgress();
    	            String msg = resp.getResultMessage();
    	            int retCode = resp.getRetCode();
    	            new SingleButtonDialogBuilder(owner.activity).setMessage(msg).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new ErrorLogAction(this, retCode, status)).show();
    	        }
    	    } else if (response.getRetCode() == 331) {
    	        // Codes 331 and 333 show the server message while progress stays open; the chosen
    	        // action decides how to continue.
    	        String msg = response.message;
    	        new SingleButtonDialogBuilder(owner.activity).setMessage(msg).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new RefreshAction(this)).show();
    	    } else if (response.getRetCode() == 333) {
    	        new SingleButtonDialogBuilder(owner.activity).setMessage(response.message).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new ReloadAction(this)).show();
    	    } else if (response.getRetCode() == -2 || response.getRetCode() == -1 || response.getRetCode() == -99) {
    	        // Codes -2, -1 and -99 spend an attempt like a pending status and log an event per
    	        // pay type. Once none remain, the timeout dialog uses different action classes
    	        // than the status-0 case.
    	        if (owner.remainingQueries > 0) {
    	            owner.remainingQueries--;
    	            owner.handler.sendEmptyMessageDelayed(2, owner.intervalMillis);
    	            if (payType == 4 || payType == 5) {
    	                AnalyticsTracker2.with(owner.activity).track(1515);
    	            } else if (payType == 2 || payType == 11) {
    	                AnalyticsTracker2.with(owner.activity).track(1609);
    	            } else if (payType == 8) {
    	            	AnalyticsTracker2.with(owner.activity).track(1709);
    	            }
    	        } else {
    	            MessageDialogBuilder builder = new MessageDialogBuilder(owner.activity);
    	            builder.setMessage(ResourceHelper.getInstance(owner.activity).getString("pay_query_payresult_time_out")).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new StatusNotifyAction(this)).setCancelButton(
    	                    new StatusLogResetAction(this)).show();
    	        }
    	    } else {
    	        // Any other code is logged by pay type, then shown in a dialog whose button runs
    	        // StateSyncAction.
    	        if (payType == 4 || payType == 5) {
    	            AnalyticsTracker2.with(owner.activity).track(1514, response.getRetCode() + "");
    	        } else if (payType == 2 || payType == 11) {
    	            AnalyticsTracker2.with(owner.activity).track(1608, response.getRetCode() + "");
    	        } else if (payType == 8) {
    	        	AnalyticsTracker2.with(owner.activity).track(1514, response.getRetCode() + "");
    	        }
    	        // The fallback text is written back into the response before it is shown.
    	        if (TextUtils.isEmpty(response.message)) {
    	            response.message = ResourceHelper.getInstance(owner.activity).getString("pay_network_unconnent");
    	        }
    	        new SingleButtonDialogBuilder(owner.activity).setMessage(response.message).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new StateSyncAction(this)).show();
    	    }
    	}
    }
