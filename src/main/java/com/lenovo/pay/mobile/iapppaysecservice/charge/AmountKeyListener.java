package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;

/**
 * Lets only digits into an amount or card field (and a decimal point into ChargeInputView's
 * amount), bringing up the number keypad.
 */
final class AmountKeyListener extends NumberKeyListener {
    /**
     * Each array must match the input type below: the decimal point is accepted only where the
     * decimal flag brings it up on the keypad.
     */
    private static final char[] DIGITS = "0123456789".toCharArray();
    private static final char[] DECIMAL = "0123456789.".toCharArray();
    final BasePage owner;

    AmountKeyListener(BasePage owner) {
        this.owner = owner;
    }

    @Override
    protected final char[] getAcceptedChars() {
        // Any other owner gets digits only, so ChargeTypePanel's face value can only be whole
        // yuan.
        return (this.owner instanceof ChargeInputView) ? DECIMAL : DIGITS;
    }

    @Override
    public final int getInputType() {
        if (this.owner instanceof ChargeInputView)
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        return InputType.TYPE_CLASS_NUMBER;
    }
}
