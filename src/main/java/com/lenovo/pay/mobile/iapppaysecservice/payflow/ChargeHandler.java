/*
 * Handler for ChargeController: message 1 sends the controller's stored query and callback through
 * sendQuery, and other messages are ignored.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.os.Handler;
import android.os.Message;

final class ChargeHandler extends Handler {
	final ChargeController owner;

	ChargeHandler(ChargeController controller) {
		owner = controller;
	};

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			owner.sendQuery(owner.query, owner.pendingTask);
			break;
		}
	}
}
