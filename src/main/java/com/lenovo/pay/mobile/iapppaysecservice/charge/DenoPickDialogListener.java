/*
 * Applies a picked denomination. It stores the index as the page's denoIndex, shows the label in
 * the selector, and refreshes the amount tip and input hints from the matching fen code.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;
import android.widget.TextView;

final class DenoPickDialogListener implements DialogInterface.OnClickListener {

	final DenoPickClickListener listener;
	
	DenoPickDialogListener(DenoPickClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// which indexes both denoLabels and denoCodes, and they stay aligned because one loop
		// builds the labels from the codes.
		listener.listener.listener.page.denoIndex = which;
		TextView textView = ((TextView) listener.listener.listener.cardTypeView.findViewById(android.R.id.text1));
		textView.setText((CharSequence) listener.listener.listener.page.denoLabels.get(which));
		// With codes "1000" and "3000", which = 1 passes 3000 here, and the hints then show "30元".
		listener.listener.listener.page.showDenoAmount(Integer.parseInt((String) listener.listener.listener.page.denoCodes.get(listener.listener.listener.page.denoIndex)));
		listener.listener.listener.page.updateHints((String) listener.listener.listener.page.denoCodes.get(listener.listener.listener.page.denoIndex));
		
	}

}
