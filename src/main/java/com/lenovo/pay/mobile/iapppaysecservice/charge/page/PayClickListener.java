/*
 * Handles the pay button. It reads the card number, password and amount, checks them in turn and
 * shows a toast on the first failure. It then stores the values on the form and checks the
 * network. An amount equal to payAmount is submitted at once. A different amount that passes
 * exceedsPayAmount and the fee switches gets a summary dialog whose sure button submits through
 * FastPayConfirmCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

final class PayClickListener implements android.view.View.OnClickListener {

	final GameCardForm owner;

	PayClickListener(GameCardForm owner) {

		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		AppInstallChecker.hideKeyboard(owner.context.controller.activity);

		String cardId = owner.cardNumEdit.getText().toString().trim();
		String cardPassword = owner.cardPwdEdit.getText().toString().trim();
		String amount = owner.denoEdit.getText().toString().trim();

		// 未手动输入金额时，使用选中的面额
		if (AppConfig.denoSelectable && !owner.denoLocked) {
			// Grid labels carry a "元" suffix; stripping it turns "50元" into "50", which later
			// parses as a whole number.
			amount = owner.denoItems.get(owner.pendingIndex).replace("元", "").trim();
		}

		if (TextUtils.isEmpty(cardId)) {
			Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_pleast_input_id"),
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(cardPassword)) {
			Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_pleast_input_pwd"),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The length checks come after the empty checks, so an empty field gets its own message;
		// the minimums 9 and 8 are also passed as format arguments.
		if (cardId.length() < 9) {
			String str = ResourceHelper.init(owner.context.controller.activity).getString("pay_card_no_min_error", 9);
			Toast.makeText(owner.context.controller.activity, str, Toast.LENGTH_SHORT).show();
			return;
		}
		if (cardPassword.length() < 8) {
			String str = ResourceHelper.init(owner.context.controller.activity).getString("pay_card_pwd_min_error", 8);
			Toast.makeText(owner.context.controller.activity, str, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only typed mode can leave the amount empty, because in grid mode it comes from a label.
		if (owner.denoLocked && TextUtils.isEmpty(amount)) {
			Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_input_amount_null_error")
					, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!owner.isValidDenomination(amount)) {
			Toast.makeText(owner.context.controller.activity, ResourceHelper.init(owner.context.controller.activity).getString("pay_input_correct_deno"),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The values are stored before the network check because FastPayConfirmCallback reads
		// these fields later, not locals.
		owner.cardNumber = cardId;
		owner.cardPassword = cardPassword;
		owner.cardDeno = amount;
		if (!AppInstallChecker.isNetworkAvailable(owner.context.controller.activity)) {
			new SingleButtonDialogBuilder(owner.context.controller.activity)
					.setMessage(ResourceHelper.init(owner.context.controller.activity).getString("pay_network_unconnent"))
					.makeNotCancelable()
					.disableOutsideTouchCancel()
					.setSureButton(new FastPayCancelCallback(this))
					.show();
			return;
		}
		AnalyticsTracker2.getInstance(owner.context.controller.activity).track(1702);
		// Whole yuan become hundredths, for example "50" gives 5000, to compare with payAmount.
		int desiredAmount = Integer.parseInt(owner.cardDeno) * 100;

		// An exact match needs no top-up or fee, so the payment is sent without a dialog.
		if (owner.payAmount == desiredAmount) {
			owner.submitPayment(owner.cardNumber, owner.cardPassword,
					owner.selectedValue, owner.cardDeno);
			return;
		}

		// When exceedsPayAmount reports false, the click ends here with no toast from this
		// listener.
		if (!owner.exceedsPayAmount(desiredAmount)) {
			return;
		}

		// A differing amount can only go ahead when both input and fee charging are enabled;
		// otherwise the user is told it cannot be paid.
		if (!owner.inputEnabled || !owner.context.controller.feeEnabled) {

			Toast.makeText(owner.context.controller.activity,
							ResourceHelper.init(owner.context.controller.activity).getString("pay_deno_no_charge_to_pay"),
							Toast.LENGTH_SHORT).show();

			return;
		}

		// Integer arithmetic on the difference: with desired 5000, payAmount 3000 and feeRate 10,
		// serviceFee is 2000*90/100 = 1800 and feeAmount is 2000*10/100 = 200.
		String serviceFee = StringUtils.formatFee(
				(desiredAmount - owner.payAmount)
						* (100 - owner.context.controller.feeConfig.feeRate) / 100,
				"");
		String feeAmount = StringUtils.formatFee(
				(desiredAmount - owner.payAmount)
						* owner.context.controller.feeConfig.feeRate / 100, "元");
		String feeMessage = "";
		// With a zero rate the fee tip stays empty, but it is still passed as the fourth format
		// argument.
		if (owner.context.controller.feeConfig.feeRate != 0) {
		
			feeMessage = ResourceHelper.init(owner.context.controller.activity).getString("pay_fee_tip", feeAmount);
		}
		String summary =ResourceHelper.init(owner.context.controller.activity).getString("pay_deno_fast_pay_fee",
						StringUtils.formatFee(desiredAmount, "元"),
						StringUtils.formatFee(owner.payAmount, ""), serviceFee,
						feeMessage);

		// The dialog cannot be dismissed by back or outside touch; only its sure button, wired to
		// FastPayConfirmCallback, submits.
		new MessageDialogBuilder(owner.context.controller.activity)
                .setMessage(summary)
                .makeNotCancelable()
                .disableOutsideTouchCancel()
                .makeNotCancelable()
                .setSureButton(new FastPayConfirmCallback(this)).show();
	}
}
