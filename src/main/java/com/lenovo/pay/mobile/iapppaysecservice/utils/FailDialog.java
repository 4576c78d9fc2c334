package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;

import java.util.Date;

/**
 * What a phone-bill (SMS) payment shows when it fails: the message and the address to contact,
 * from the settings. Its {@link #checkTimeout} tells a result poll when to give up: the polls pass
 * the time since their previous check, and the waits add up to the limit.
 */
public class FailDialog {

    /** How long the result polls of one payment may wait in all, in milliseconds. */
    static final long TIME_LIMIT_MILLIS = 60 * 1000L;

    public final Activity activity;
    public final String failMsg;
    public final String failAddr;
    private long waited;

    public FailDialog(Activity activity, String failMsg, String failAddr) {
        this.activity = activity;
        this.failMsg = failMsg;
        this.failAddr = failAddr;
    }

    /** Adds the time from start to end to the wait; 1 when the wait has reached the limit, else 0. */
    public int checkTimeout(Date start, Date end) {
        if (start != null && end != null) {
            waited += Math.max(0, end.getTime() - start.getTime());
        }
        return waited >= TIME_LIMIT_MILLIS ? 1 : 0;
    }
}
