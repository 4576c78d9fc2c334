/*
 * Watches the denomination field of a GameCardForm and rewrites the card number and password hints
 * whenever that field changes.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class CardDenoWatcher implements TextWatcher {

    final GameCardForm form;

    CardDenoWatcher(GameCardForm gameCardForm) {
        this.form = gameCardForm;
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1,
                                        int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // Reads the form's denoInput rather than s, trims it and appends 元, so typing 30 passes
        // "30元" to refreshHints. An empty field, or any exception, clears both hints.
        try {
            if (!TextUtils.isEmpty(form.denoInput.getText())) {
                String deno = form.denoInput.getText()
                        .toString().trim();
                form.refreshHints(deno + "元");
            } else {
                form.refreshHints("");
            }
        } catch (Exception e) {
            //出错时清空提示
            form.refreshHints("");
        }
    }
}
