package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only the characters that the chosen card type's number and password patterns allow into
 * the card fields: digits, and letters as well for the telecom card (type 2).
 */
final class CardInputKeyListener extends NumberKeyListener {
    /**
     * Both methods read cardTypeIndex on every call, so switching card type changes what is
     * accepted without setting a new listener.
     */
    private static final char[] DIGITS = "0123456789".toCharArray();
    private static final char[] LETTERS_AND_DIGITS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    final CardChargePage page;

    CardInputKeyListener(CardChargePage page) {
        this.page = page;
    }

    @Override
    protected final char[] getAcceptedChars() {
        // Only type 2 takes letters; every other type takes digits and gets the number keypad.
        return this.page.cardTypeIndex == 2 ? LETTERS_AND_DIGITS : DIGITS;
    }

    @Override
    public final int getInputType() {
        return this.page.cardTypeIndex == 2 ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER;
    }
}
