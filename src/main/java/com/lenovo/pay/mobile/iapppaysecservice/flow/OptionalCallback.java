/*
 * Action that forwards to the controller's pendingCallback when one is set, and does nothing
 * otherwise.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

final class OptionalCallback implements Action {

    final PayFlowController payState;

    OptionalCallback(PayFlowController state) {
        payState = state;
    }

    @Override
	public final void run() {
		if (payState.pendingCallback != null) {
			payState.pendingCallback.run();
		}
    }
}
