/*
 * Runs once the points-mode follow-up charge finishes, handing the plugin's response code to the
 * callback of the handler that owns the receiver.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class ReceiverResultCallback implements Action {
	final MerchantHandler.PayecoBroadcastReceiver receiver;
	final String respCode;

	ReceiverResultCallback(MerchantHandler.PayecoBroadcastReceiver receiver, String respCode) {
		this.receiver = receiver;
		this.respCode = respCode;
	}

	@Override
	public final void run() {
		receiver.getHandler().callback.onValueSelected(respCode);
	}
}
