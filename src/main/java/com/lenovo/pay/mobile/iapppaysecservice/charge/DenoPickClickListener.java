/*
 * Shows a plain list dialog of the denomination labels captured at construction. A tap goes to
 * DenoPickDialogListener, which reaches the page through this listener's chain.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.AlertDialog;
import android.view.View;

final class DenoPickClickListener implements View.OnClickListener {

	final CardTypeDialogListener listener;
	final String[] denos;
	
	DenoPickClickListener(CardTypeDialogListener cardTypeDialogListener,
			String[] denos) {
		this.listener = cardTypeDialogListener;
		this.denos = denos;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(listener.listener.page.context.controller.activity).setItems(denos, new DenoPickDialogListener(this)).show();
	}

}
