/*
 * Receives the end-session response sent by endSession2 and ignores it; nothing is updated or
 * reported.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;

final class EndSessionCallback implements PayCallback {

	final SessionStarter outer;
	

	EndSessionCallback(SessionStarter starter) {
		outer = starter;
	}

	@Override
	public final void onResult(BaseResponse response) {
	}
}
