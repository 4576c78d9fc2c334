/*
 * Key listener that accepts only the ten ASCII digits and requests a number keyboard, so the field
 * takes no sign, point or letter.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits into GameCardForm's denomination field.
 */
final class ShortInputKeyListener extends NumberKeyListener {
    final GameCardForm owner;

    ShortInputKeyListener(GameCardForm owner) {
        this.owner = owner;
    }

    @Override
    protected final char[] getAcceptedChars() {
        return "0123456789".toCharArray();
    }

    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }
}
