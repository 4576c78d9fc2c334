/*
 * Validates and submits CardChargePage's card form when the recharge button is clicked. The click
 * logs an analytics event, runs the install check, then reads the number and password fields. It
 * tries the checks in order and toasts only the first failure. When every length check passes, the
 * page's patterns are checked next, and the chosen denomination's code goes to submitCharge.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;

/**
 * The recharge button of CardChargePage: checks the card number and password against the chosen
 * card type's lengths and patterns, then submits the charge of the chosen denomination.
 */
final class ChargeSubmitClickListener implements View.OnClickListener {
    final CardChargePage page;

    ChargeSubmitClickListener(CardChargePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker2.getInstance(this.page.context.controller.activity).onEvent(1602);
        AppInstallChecker.check(this.page.context.controller.activity);
        ResourceHelper res = ResourceHelper.getInstance(this.page.context.controller.activity);
        String cardNum = EditTextFormatter.getText(this.page.cardNumEdit);
        String cardPwd = EditTextFormatter.getText(this.page.cardPwdEdit);
        // Stays null while every length rule holds; any non-null value stops the submit and is
        // shown as a toast.
        String message = null;
        if (TextUtils.isEmpty(cardNum)) {
            message = res.getString("pay_pleast_input_id");
        } else if (TextUtils.isEmpty(cardPwd)) {
            message = res.getString("pay_pleast_input_pwd");
        } else if (cardNum.length() < this.page.cardNumMinLength || cardNum.length() > this.page.cardNumMaxLength) {
            // When min equals max the message gives that one exact length; otherwise it states
            // only the minimum, even when the input is too long.
            message = this.page.cardNumMinLength == this.page.cardNumMaxLength
                    ? res.getString("pay_card_no_min_error_1", this.page.cardNumMaxLength)
                    : res.getString("pay_card_no_min_error", this.page.cardNumMinLength);
        } else if (cardPwd.length() < this.page.cardPwdMinLength || cardPwd.length() > this.page.cardPwdMaxLength) {
            message = this.page.cardPwdMinLength == this.page.cardPwdMaxLength
                    ? res.getString("pay_card_pwd_min_error_1", this.page.cardPwdMaxLength)
                    : res.getString("pay_card_pwd_min_error", this.page.cardPwdMinLength);
        }
        if (message != null) {
            Toast.makeText(this.page.context.controller.activity, message, Toast.LENGTH_SHORT).show();
        } else if (CardChargePage.checkInput(this.page, this.page.cardNumPattern, cardNum, "卡号")
                && CardChargePage.checkInput(this.page, this.page.cardPwdPattern, cardPwd, "密码")) {
            this.page.submitCharge(Integer.parseInt((String) this.page.denoCodes.get(this.page.denoIndex)), cardNum, cardPwd);
        }
    }
}
