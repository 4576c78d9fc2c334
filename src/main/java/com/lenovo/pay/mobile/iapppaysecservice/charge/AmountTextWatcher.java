/*
 * Recomputes the tip from the custom amount field on every edit; the before and after hooks are
 * left empty.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
	AmountTextWatcher(ChargeInputView chargeInputView) {
		super();
		this.owner = chargeInputView;
	}

	final ChargeInputView owner;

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
			if (!TextUtils.isEmpty(this.owner.amountInput.getText())) {
				// entered amount in yuan, converted to fen
				float percent = Float.valueOf(
						this.owner.amountInput.getText().toString().trim())
						* 100;
				// For example, "12.5" gives 1250, and the int cast drops any fraction of a fen.
				// amountCents is not touched here.
				this.owner.setTipText((int) percent);
			} else {
				this.owner.setTipText(0);
			}
		} catch (Exception e) {
			this.owner.setTipText(0);
		}
	}
}
