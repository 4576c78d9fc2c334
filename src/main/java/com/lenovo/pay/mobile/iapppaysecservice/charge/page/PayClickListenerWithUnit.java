/*
 * Handles the pay button with the same validation, storing and fee steps as PayClickListener, but
 * with three differences. The grid amount is used whenever denoLocked is false, with no app-config
 * check. The typed amount is not trimmed. The fee summary gets the pay unit name as an extra
 * format argument. When the amount differs from payAmount and fees are off, it ends with a toast
 * after the dialog branch.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

final class PayClickListenerWithUnit implements android.view.View.OnClickListener {
    final GameCardForm owner;

    PayClickListenerWithUnit(GameCardForm outer) {
        this.owner = outer;
    }

    @Override
    public final void onClick(View v) {
        AppInstallChecker.hideKeyboard(owner.context.controller.activity);
        String denoIdString = owner.cardNumEdit.getText().toString().trim();
        String denoPasswdString = owner.cardPwdEdit.getText().toString().trim();
        // Unlike the card fields, this value is not trimmed, so surrounding spaces reach
        // isValidDenomination and parseInt unchanged.
        String denoNameString = owner.denoEdit.getText().toString();
        // Grid mode depends only on denoLocked here; the label's "元" suffix is removed, so "100元"
        // becomes "100".
        if (!owner.denoLocked) {
            denoNameString = owner.denoItems.get(owner.pendingIndex).replace("元", "").trim();
        }

        if (TextUtils.isEmpty(denoIdString)) {
            Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_pleast_input_id"),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(denoPasswdString)) {
            Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_pleast_input_pwd"),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // 校验卡号长度
        if (denoIdString.length() < 9) {
            String message = ResourceHelper.init(owner.context.controller.activity).getString("pay_card_no_min_error", 9);

            Toast.makeText(owner.context.controller.activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        if (denoPasswdString.length() < 8) {
            String message = ResourceHelper.init(owner.context.controller.activity).getString("pay_card_pwd_min_error", 8);

            Toast.makeText(owner.context.controller.activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The empty check is needed only in typed mode, because a grid label always gives a value.
        if (owner.denoLocked && TextUtils.isEmpty(denoNameString)) {
            Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_input_amount_null_error")
                    , Toast.LENGTH_SHORT).show();
            return;
        }
        // isValidDenomination is the last input check before anything is stored on the form.
        if (!owner.isValidDenomination(denoNameString)) {
            Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_input_correct_deno"),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // These fields must be set before any dialog appears, since FeeConfirmCallback reads them
        // from the form when confirmed.
        owner.cardNumber = denoIdString;
        owner.cardPassword = denoPasswdString;
        owner.cardDeno = denoNameString;
        // Without a network connection a single-button dialog is shown, and its callback does
        // nothing further.
        if (!AppInstallChecker.isNetworkAvailable(owner.context.controller.activity)) {
            (new SingleButtonDialogBuilder(owner.context.controller.activity))
                    .setMessage(ResourceHelper.init(owner.context.controller.activity).getString("pay_network_unconnent")).makeNotCancelable()
                    .disableOutsideTouchCancel()
                    .setSureButton(new FeeCancelCallback(this))
                    .show();
            return;
        }
        AnalyticsTracker2.getInstance(owner.context.controller.activity).track(1702);
        // For example, "30" gives 3000 hundredths.
        int desiredAmount = Integer.parseInt(owner.cardDeno) * 100;// 用户输入需要支付的金额（单位：分）

        // 金额与用户输入的金额相同，则直接请求计费
        if (owner.payAmount == desiredAmount) {
            // An exact match is submitted straight away, with no fee dialog and no
            // exceedsPayAmount check.
            owner.submitPayment(owner.cardNumber, owner.cardPassword, owner.selectedValue, owner.cardDeno);
            return;
        }

        // If exceedsPayAmount fails, the method returns here with no message of its own.
        if (!owner.exceedsPayAmount(desiredAmount)) {
            return;
        }
        // The fee split uses integer division: with desired 3000, payAmount 1000 and feeRate 5,
        // serviceFee is 2000*95/100 = 1900 and the fee is 2000*5/100 = 100.
        if (owner.inputEnabled && owner.context.controller.feeEnabled) {
            // 服务费
            String serviceFee = StringUtils.formatFee((desiredAmount - owner.payAmount) * (100 - owner.context.controller.feeConfig.feeRate) / 100, "");
            // 手续费
            String feeFee = StringUtils.formatFee((desiredAmount - owner.payAmount) * owner.context.controller.feeConfig.feeRate / 100,
                    "元");
            String defaultMessage = "";
            // A zero rate leaves the fee tip empty, so the summary carries no fee line.
            if (owner.context.controller.feeConfig.feeRate != 0) {
                defaultMessage = ResourceHelper.init(owner.context.controller.activity).getString("pay_fee_tip", feeFee);
            }

            // 带服务费付款文案
            String payAmountMenu = ResourceHelper.init(owner.context.controller.activity).getString("pay_deno_fast_pay_fee",
                            StringUtils.formatFee(desiredAmount, "元"),
                            StringUtils.formatFee(owner.payAmount, ""), serviceFee,
                            defaultMessage, ResIds.stringOf("pay_unit_name"));

            // The dialog cannot be cancelled by back or outside touch; its sure button submits
            // through FeeConfirmCallback.
            new MessageDialogBuilder(owner.context.controller.activity)
                    .setMessage(payAmountMenu)
                    .makeNotCancelable()
                    .disableOutsideTouchCancel()
                    .makeNotCancelable()
                    .setSureButton(new FeeConfirmCallback(this))
                    .show();
            return;
        }

        // Reached only when the amount differs from payAmount, passes exceedsPayAmount, and input
        // or fee charging is disabled.
        Toast.makeText(owner.context.controller.activity,
                ResourceHelper.init(owner.context.controller.activity).getString("pay_deno_no_charge_to_pay"),
                Toast.LENGTH_SHORT).show();
        return;
    }
}
