/*
 * Handles the pay button of the card panel, with messages taken from string resources. It checks
 * the card number and password for the selected type and stores them in the panel's order with the
 * password DES-encrypted. Then it submits directly when the denomination equals the amount, or
 * opens a fee dialog whose sure button is a PayConfirmCallback. Every check that fails shows a
 * toast and returns, leaving the order fields unchanged.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

final class PaySubmitListener implements View.OnClickListener {
	/**
	 * Shared panel holding the inputs, limits, patterns, selection indexes and order;
	 * PayConfirmCallback reads it through this field.
	 */
	final ShenzhoufuCardPanel panel;

	PaySubmitListener(ShenzhoufuCardPanel panel){
		this.panel = panel;
	}

    @Override
	public final void onClick(View v) {
    	// Tracking and the install check happen on every click, even when validation then rejects
    	// the input.
    	AnalyticsTracker2.getInstance(panel.context.controller.activity).onEvent(1602);
    	AppInstallChecker.check(panel.context.controller.activity);
        String strCardNum = EditTextFormatter.getText(panel.cardNumInput);
        String strCardPwd = EditTextFormatter.getText(panel.cardPwdInput);
        
        // 第一种卡类型按固定的卡号与密码长度组合校验
        boolean isShenZhoFuCard = (panel.selectedTypeIndex == 0);
        
        if(TextUtils.isEmpty(strCardNum)) {
            Toast.makeText(panel.context.controller.activity, ResourceHelper.getInstance(panel.context.controller.activity).getString("pay_pleast_input_id"), Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(strCardPwd)) {
            Toast.makeText(panel.context.controller.activity, ResourceHelper.getInstance(panel.context.controller.activity).getString("pay_pleast_input_pwd"), Toast.LENGTH_SHORT).show();
            return;
        }
        // For other types the length must fall within cardNoMinLength..cardNoMaxLength inclusive.
        // The message is built from the maximum only, for both too short and too long.
        if ((strCardNum.length() < panel.cardNoMinLength || strCardNum.length() > panel.cardNoMaxLength) && !isShenZhoFuCard){
        	Logger.debug("cardNum length: "+strCardNum.length()+" min "+panel.cardNoMinLength+" max "+panel.cardNoMaxLength);
        	Toast.makeText(panel.context.controller.activity, ResourceHelper.getInstance(panel.context.controller.activity).getString("pay_card_no_min_error_1",Integer.valueOf(panel.cardNoMaxLength)), Toast.LENGTH_SHORT).show();
        	return;
        }
        if ((strCardPwd.length() < panel.pwdMinLength || strCardPwd.length() > panel.pwdMaxLength) && !isShenZhoFuCard){
        	Toast.makeText(panel.context.controller.activity, ResourceHelper.getInstance(panel.context.controller.activity).getString("pay_card_pwd_min_error_1",Integer.valueOf(panel.pwdMaxLength)), Toast.LENGTH_SHORT).show();
        	return;
        }
        // For type 0 only the number lengths 10, 16 and 17 get past this check.
        if(isShenZhoFuCard && strCardNum.length() != 10 && strCardNum.length() != 16 && strCardNum.length() != 17){
        	// The returned instance is unused; the message comes from the static getString lookup
        	// on the next line.
        	ResourceHelper.getInstance(panel.context.controller.activity);
        	Toast.makeText(panel.context.controller.activity, ResourceHelper.getString("pay_error_cardno"), Toast.LENGTH_SHORT).show();
        	return;
        }
        // For type 0 only the password lengths 8, 17, 18 and 21 get past this check.
        if(isShenZhoFuCard && strCardPwd.length() !=8 && strCardPwd.length() != 17 && strCardPwd.length() != 18&& strCardPwd.length() != 21){
        	ResourceHelper.getInstance(panel.context.controller.activity);
        	Toast.makeText(panel.context.controller.activity, ResourceHelper.getString("pay_error_cardpassword"), Toast.LENGTH_SHORT).show();
        	return;
        }
        // Valid lengths must also pair up: 17/18, 10/8, 16/17 or 16/21. A 16-character number with
        // an 18-character password fails here.
        if(isShenZhoFuCard && !((strCardNum.length() == 17 && strCardPwd.length() == 18) || (strCardNum.length() == 10 && strCardPwd.length() == 8)||(strCardNum.length() == 16 && strCardPwd.length() == 17)||(strCardNum.length() == 16 && strCardPwd.length() == 21))) {
        	ResourceHelper.getInstance(panel.context.controller.activity);
        	Toast.makeText(panel.context.controller.activity, ResourceHelper.getString("pay_error_pwd_to_cardno"), Toast.LENGTH_SHORT).show();
        	return;
        }
        // The password pattern is checked only if the number pattern passes, because of the
        // short-circuit &&.
        if(ShenzhoufuCardPanel.checkInput(panel, panel.cardNoPattern, strCardNum, "卡号") && ShenzhoufuCardPanel.checkInput(panel, panel.cardPwdPattern, strCardPwd, "密码")) {
            panel.order.cardNum = strCardNum;
            // The card type is written only after every check has passed, together with the number
            // and encrypted password.
            panel.order.cardType = "" + panel.selectedTypeIndex;
            panel.order.cardPwd = DesProxy.encrypt(strCardPwd, PayManager.getInstance().getDesKey());
            // selectedDenoIndex must select a numeric entry in denoCodes, or parsing throws.
            int selectedDenoVal = Integer.valueOf(panel.denoCodes.get(panel.selectedDenoIndex));
            // An exact match submits without a dialog and leaves order.denomination as it was.
            if (selectedDenoVal == panel.order.amount) {
                /* 面值与实际支付值相等。不需要计算服务费 */
                ShenzhoufuCardPanel.submitCardPay(panel);
            } else {
                /* 面值与实际支付值不相等，说明有服务费 先校验付款面值是否可用 */
                if (ShenzhoufuCardPanel.checkDenoAgainstAmount(panel, selectedDenoVal)) {
                    // A fee is only offered when both the panel and the controller allow it;
                    // otherwise the user sees a toast and no payment is made.
                    if (panel.feeAllowed && panel.context.controller.feeEnabled) {
                        // 服务费可以用，提示用户服务费额度
                        String merchantFee = StringUtils.formatAmount((selectedDenoVal - panel.order.amount)
                                        * (100 - panel.context.controller.feeConfig.feeRate) / 100, "");
                        // Integer division splits the difference by feeRate percent. Denomination
                        // 5000, amount 4800 and rate 20 give 160 for the merchant share above and
                        // 40 here; remainders are truncated.
                        String lenovoFee = StringUtils.formatAmount((selectedDenoVal - panel.order.amount)
                                        * panel.context.controller.feeConfig.feeRate / 100, "元");
                        // No tip text is added when feeRate is 0.
                        String lenovoFeeInfo = (panel.context.controller.feeConfig.feeRate == 0 ? "" : ResourceHelper
                                .getInstance(panel.context.controller.activity).getString("pay_fee_tip", lenovoFee));
                        String text = ResourceHelper.getInstance(panel.context.controller.activity).getString("pay_deno_fast_pay_fee", StringUtils.formatAmount(selectedDenoVal, "元"), StringUtils.formatAmount(panel.order.amount, ""),
                                merchantFee,lenovoFeeInfo);
                        // Submission waits for the sure button, whose callback receives the parsed
                        // denomination value.
                        new MessageDialogBuilder(panel.context.controller.activity)
                                .setMessage(text)
                                .setSureButton(new PayConfirmCallback(PaySubmitListener.this, selectedDenoVal)).show();
                    } else {
                        // 服务费不可用
                        Toast.makeText(panel.context.controller.activity,ResourceHelper.getInstance(panel.context.controller.activity).getString("pay_deno_no_charge_to_pay"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
