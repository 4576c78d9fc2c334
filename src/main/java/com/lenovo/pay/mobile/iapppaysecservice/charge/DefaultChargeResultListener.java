/*
 * Result callback used for merchant charges when no minimum amount applies. Success triggers
 * queryChargeResult; cancellation and every other code only show a short toast.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.widget.Toast;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.StringCallback;

final class DefaultChargeResultListener implements StringCallback {
    DefaultChargeResultListener(ChargeButtonClickListener chargeButtonListener) {
        super();
        this.owner = chargeButtonListener;
    }

    final ChargeButtonClickListener owner;

	// "0000": success, "0002": cancelled by the user
	@Override
	public final void onValueSelected(String result) {
		// A null result would throw NullPointerException here, and any code besides the two listed
		// falls to the failure toast.
		if (result.equals("0000")) {
			this.owner.owner.context.queryChargeResult();
		} else if (result.equals("0002")) {
			Toast.makeText(this.owner.owner.context.controller.activity,"取消充值", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.owner.owner.context.controller.activity, 
					"充值失败", Toast.LENGTH_SHORT).show();
		}	
	}
}
