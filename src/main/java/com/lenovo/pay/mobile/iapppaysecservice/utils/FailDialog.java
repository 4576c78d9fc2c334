package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.app.Activity;

import java.util.Date;

/**
 * What a phone-bill (SMS) payment shows when it fails: the message and the address to contact,
 * from the settings. Its {@link #checkTimeout} tells a result poll when to give up.
 */
public class FailDialog {

    /** How long a result poll may wait between two checks, in milliseconds. */
    static final long TIME_LIMIT_MILLIS = 60 * 1000L;

    public final Activity activity;
    public final String failMsg;
    public final String failAddr;

    public FailDialog(Activity activity, String failMsg, String failAddr) {
        this.activity = activity;
        this.failMsg = failMsg;
        this.failAddr = failAddr;
    }

    /** 1 when the time from start to end has reached the limit, else 0. */
    public int checkTimeout(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        return end.getTime() - start.getTime() >= TIME_LIMIT_MILLIS ? 1 : 0;
    }
}
