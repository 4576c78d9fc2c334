package com.lenovo.pay.mobile.iapppaysecservice.entity;

/**
 * Outcomes of a third-party payment as handed to the pay flow; an empty outcome means paid.
 */
public final class PayStatus {
    /**
     * The only failure value given here; an empty outcome means paid.
     */
    public static final String FAILED = "failed";
}
