/*
 * Bridges the internal Callback chain to the app: each result goes first to the empty base
 * handler, then to the account callback stored by start2.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter.EmptyCallback;

final class AppCallbackAdapter extends EmptyCallback {

	final SessionStarter outer;

	AppCallbackAdapter(SessionStarter starter) {
		outer = starter;
	}

	@Override
	public final void onResult(int resultCode, String s, String account) {
		super.onResult(resultCode, s, account);
		outer.accountCallback.onCallBackForApp(resultCode, s, account);
	}
}
