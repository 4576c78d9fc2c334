/*
 * Applies a card type picked in the dialog. It shows the type's name, reloads that type's rules
 * and denominations, and resets the denomination to the first entry. Then it refreshes the hints
 * and the amount, and rebinds the denomination selector to a picker built from the new labels.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 * 充值卡种类Dialog点击事件
 *
 */
final class CardTypeDialogListener implements DialogInterface.OnClickListener {

	final CardTypeClickListener listener;

	CardTypeDialogListener(CardTypeClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int oldType = which;
    	dialog.dismiss();
    	
    	listener.page.cardTypeText.setText(listener.cardTypeNames[oldType]);
    	listener.page.cardTypeText.setTextColor(Color.parseColor("#1c8ede"));
    	
    	// Must run before the denoLabels and denoCodes reads below, which would otherwise show the
    	// previous type's values.
    	listener.page.loadTypeConfig(oldType);
		
    	listener.page.denoText.setText((CharSequence) listener.page.denoLabels.get(0));
    	listener.page.denoText.setTextColor(Color.parseColor("#1c8ede"));
    	
    	listener.page.denoIndex = 0;
    	listener.page.updateHints((String) listener.page.denoCodes.get(listener.page.denoIndex));
    	listener.page.showDenoAmount(Integer.parseInt((String) listener.page.denoCodes.get(listener.page.denoIndex)));

		String[] denos = new String[listener.page.denoLabels.size()];
		for (int i = 0; i < listener.page.denoLabels.size(); i++) {
			denos[i] = (String) listener.page.denoLabels.get(i);
		}
		// Replaces the selector's original DenoSelectClickListener, whose array holds the old
		// type's labels.
		listener.cardTypeView.setOnClickListener(new DenoPickClickListener(this, denos));
		
	}
}
