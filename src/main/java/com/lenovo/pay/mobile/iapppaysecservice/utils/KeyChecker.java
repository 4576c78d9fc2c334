package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.text.TextUtils;

/** Tells whether the key pair kept from the last key exchange can still start a session. */
public final class KeyChecker {

    private KeyChecker() {
    }

    /** True when both keys are held and were made for this client's key scheme. */
    public static boolean isLegal() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        // A null or empty key fails, and so do keys kept under a DES index other than the current
        // one.
        return !TextUtils.isEmpty(tracker.getKeyA()) && !TextUtils.isEmpty(tracker.getKeyB())
                && tracker.getDesIndex() == DesProxy.getKeyIndex();
    }
}
