/*
 * Action passed by PayCancelAction to loadChargeList. It records a tracking event and saves the
 * current page on the page stack. It then shows a new charge-type page and makes that page's
 * holder current, with statistic id 2301.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.charge.ChargeTypePage;

final class CancelCallback implements Action {

	CancelCallback(PayCancelAction cancel) {
		parent = cancel;
	}

	@Override
	public final void run() {
		PayTracker.trackVirtualPayDevice(parent.payState.payStatus.controller.activity);

		parent.payState.payStatus.pageStack
				.push(parent.payState.payStatus.currentPage);

		ChargeTypePage chargePage = new ChargeTypePage(
				parent.payState.payStatus);
		chargePage.show2();

		parent.payState.payStatus.currentPage = chargePage.holder;
		parent.payState.payStatus.currentPage.statId = 2301;
	}

	final PayCancelAction parent;
}
