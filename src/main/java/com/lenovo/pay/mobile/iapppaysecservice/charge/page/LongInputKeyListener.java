/*
 * Key listener for GameCardForm's card number and password fields. It accepts only ASCII digits
 * and letters of either case, and requests a text keyboard so that letters can be typed.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets digits and letters into GameCardForm's card number and password fields.
 */
final class LongInputKeyListener extends NumberKeyListener {
    final GameCardForm owner;

    LongInputKeyListener(GameCardForm owner) {
        this.owner = owner;
    }

    @Override
    protected final char[] getAcceptedChars() {
        return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }

    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
