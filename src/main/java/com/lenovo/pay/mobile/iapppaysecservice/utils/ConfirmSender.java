package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import java.util.ArrayList;

/** Sends the confirmation text message of a phone-bill payment, in parts when it is long. */
public final class ConfirmSender {

    private ConfirmSender() {
    }

    public static void sendSms(String number, String text, PendingIntent sent, PendingIntent delivered) {
        SmsManager sms = SmsManager.getDefault();
        ArrayList<String> parts = sms.divideMessage(text);
        if (parts.size() <= 1) {
            sms.sendTextMessage(number, null, text, sent, delivered);
            return;
        }
        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
        ArrayList<PendingIntent> deliveredIntents = new ArrayList<PendingIntent>();
        for (int i = 0; i < parts.size(); i++) {
            sentIntents.add(sent);
            deliveredIntents.add(delivered);
        }
        sms.sendMultipartTextMessage(number, null, parts, sentIntents, deliveredIntents);
    }
}
