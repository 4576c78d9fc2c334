/*
 * Cancel-button action of the Alipay result dialog. It logs the failure and shows a short failure
 * toast on the controller's activity. It starts no charge and no query.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.widget.Toast;

import com.lenovo.pay.mobile.iapppaysecservice.ui.DialogClickListener;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class AlipayRetryCancelCallback extends DialogClickListener {
    AlipayRetryCancelCallback(AlipayChargeResultListener alipayChargeResultListener) {
        super();
        this.owner = alipayChargeResultListener;
    }

    final AlipayChargeResultListener owner;

	@Override
	public final void onAction() {
		Logger.log("UserChargeHelper", "loadAliChargeView()", "aliapy charge fail");
		Toast.makeText(this.owner.owner.context.controller.activity,"充值失败！", Toast.LENGTH_SHORT).show();
	}
}
