package com.lenovo.pay.mobile.iapppaysecservice.callback;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * Receives the pay server's reply to one request, on the main thread. Network failures come as
 * a reply with the code -1, -2 or -99.
 */
public interface PayCallback {

	/**
	 * Runs on the main thread, so the handler may touch views directly.
	 */
	void onResult(BaseResponse response);
}
