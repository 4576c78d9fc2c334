/*
 * Mirrors whatever is typed into denoInput into chargeAmountView as a formatted amount on every
 * text change, showing "0" for empty or unparsable input.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

    private final GameCardForm owner;

    AmountTextWatcher(GameCardForm owner) {

        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {

        try {

            // The field is read again instead of using the s argument, so the value shown always
            // matches the field's current contents.
            if (!TextUtils.isEmpty(owner.denoInput.getText())) {

                // Yuan become hundredths before formatting: "12.5" gives 1250.0, which the cast
                // below truncates to 1250.
                float amountFloat = Float.parseFloat(owner.denoInput
                        .getText().toString().trim()) * 100;
                String money = owner.context.controller.formatYingyongdou((int) amountFloat);

                owner.chargeAmountView.setText(money);

            } else {

                owner.chargeAmountView.setText("0");
            }
        } catch (Exception e) {

            owner.chargeAmountView.setText("0");
        }
    }
}
