/*
 * Runs when the user confirms the first payment SMS. It records an event and shows the progress
 * dialog. It then sends the prepared SMS text to the configured number, with broadcast
 * PendingIntents that report send and delivery status, and starts polling for the send result.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.huajian;

import android.app.PendingIntent;
import android.content.Intent;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfirmSender;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class HuajianFirstSendCallback extends DialogClickListener {
	final HuajianPayHandler payHandler;

	HuajianFirstSendCallback(HuajianPayHandler handler) {
		payHandler = handler;
	}

	@Override
	public final void onAction() {
		try {
			AnalyticsTracker2.getInstance(payHandler.payContext.activity).trackEvent(1501);
			// progressDialog must already exist; a null here is caught below and reported as a
			// send failure.
			payHandler.progressDialog.show();
			Intent sendIntent = new Intent("HUAJIAN_SMS_SEND_ACTIOIN");
			Intent deliveryIntent = new Intent("HUAJIAN_SMS_DELIVERED_ACTION");
			// With request code 0 and flags 0, a matching PendingIntent that already exists is
			// returned and reused rather than replaced.
			PendingIntent sendPI = PendingIntent.getBroadcast(
					payHandler.payContext.activity.getApplicationContext(), 0,
					sendIntent, 0);
			PendingIntent deliveryPI = PendingIntent.getBroadcast(
					payHandler.payContext.activity.getApplicationContext(), 0,
					deliveryIntent, 0);
			ConfirmSender
					.sendSms(payHandler.smsInfo.number, payHandler.smsContent, sendPI, deliveryPI);
			Logger.log("HuaJianPayHandler", "firstSend()", (new StringBuilder(
					"Send first sms num =")).append(payHandler.smsInfo.number).toString());

			payHandler.pollSendStatus();
		} catch (Exception e) {
			// Any exception from showing the dialog, building intents or sending ends here;
			// ResourceHelper is initialised before the failure string is looked up.
			ResourceHelper.init(payHandler.payContext.activity);
			payHandler
					.showMessage(ResourceHelper.getString("pay_liandong_send_sms_fail", new Object[0]));
		}
	}
}
