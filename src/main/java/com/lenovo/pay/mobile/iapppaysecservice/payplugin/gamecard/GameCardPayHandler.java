/*
 * Game-card payment form that fills its denomination list from a string-array resource and its
 * saved-card list from preferences. On submit it fills the shared charge request with card data
 * and a DES-encrypted password. It then hands the request to PayStarter with a GameCardPayCallback
 * that continues the flow.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.gamecard;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.GameCardForm;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.model.PayAccountInfo;

public final class GameCardPayHandler extends GameCardForm {
	/**
	 * Shared with GameCardPayCallback, which reads its signature, cardAmount and amount after the
	 * charge returns.
	 */
	ChargeRequest order;

	public GameCardPayHandler(PayContext ctx, String menuTitle,
			PayAccountInfo payacountinfo, ChargeRequest request2, View view) {
		super(ctx, menuTitle, payacountinfo, request2.amount, view);
		order = request2;
		AnalyticsTracker2.getInstance(context.controller.activity)
				.recordEvent(1701);
	}

	@Override
	protected final void setupDenominations() {
		// Resource lookup must be initialised with the activity before getStringArray is called.
		ResourceHelper.init(context.controller.activity);
		String denos[] = ResourceHelper.getStringArray("pay_gamecard_deno");
		for (int i = 0; i < denos.length; ++i) {
			denoItems.add(denos[i]);
		}
	}

	@Override
	protected final void addCardItems() {
		// The saved-card count is kept as a string: a missing key gives 0 and skips the loop,
		// while a non-numeric value makes parseInt throw.
		cardCount = Integer.parseInt(context.controller.prefs.getString("dianka_num", "0"));
		if (cardCount > 0) {
			for (int i = 0; i < cardCount; ++i) {
				String itemStr = context.controller.prefs.getString("dianka_" + i, "");
				if (!TextUtils.isEmpty(itemStr)) {
					// Entries are stored as value#label, so "123#Mine" gives value "123" and label
					// "Mine". An entry without '#' yields one element and items[1] throws. Empty
					// entries are skipped, so the lists may hold fewer than cardCount items.
					String[] items = itemStr.split("#");
					String value = items[0];
					String label = items[1];

					cardValues.add(value);
					cardLabels.add(label);
				}
			}
		}
		// Called after the lists are filled, so the superclass runs with the saved cards already
		// in cardValues and cardLabels.
		super.addCardItems();

	}

	private int cardCount2 = 0;

	@Override
	protected final void submitPayment(String cardNo, String cardPswd,
			String cardType, String denomination) {
		// The denomination is in whole units, so "50" becomes 5000. Surrounding whitespace is
		// trimmed; any other non-digit text makes parseInt throw.
		final int amount = Integer.parseInt(denomination.trim()) * 100; // amount in cents
		order.cardNo = cardNo;
		order.cardPassword = DesProxy.encrypt(cardPswd, PayManager.getInstance().getKey());
		order.cardType = cardType;
		order.cardAmount = amount;
		// Links this charge to the last order id recorded by PayQueryController.
		order.queryOrderId = PayQueryController.lastOrderId;

		PayStarter payStarter = new PayStarter();

		payStarter.startShenzhoufuPay(context.controller, context.controller.activity, order,
				new GameCardPayCallback(this, cardType, amount));
	}

	/**
	 * Set by GameCardPayCallback to cardAmount minus the order amount once the charge returns.
	 */
	int netAmount = 0;
}
