/*
 * Cancel-button action of the Tenpay result dialog. It logs the failure and shows a short failure
 * toast on the activity, and starts no charge or query.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.widget.Toast;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class TenpayRetryCallback extends DialogClickListener {
    TenpayRetryCallback(TenpayChargeResultListener tenpayChargeResultListener) {
        super();
        this.owner = tenpayChargeResultListener;
    }

    final TenpayChargeResultListener owner;
    
	@Override
	public final void onAction() {
		Logger.log("UserChargeHelper", "loadAliChargeView()", "tenpay charge fail");
		Toast.makeText(this.owner.owner.context.controller.activity,"充值失败！", Toast.LENGTH_SHORT).show();
	}
}
