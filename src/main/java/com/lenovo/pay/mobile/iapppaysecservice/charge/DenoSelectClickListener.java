/*
 * Opens a list dialog of the denomination names given at construction and passes the tap to
 * DenoSelectDialogListener. The page installs it in the older layout, and a card type change
 * replaces it on the same view.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.AlertDialog;
import android.view.View;

/**
 * 充值金额点击事件
 *
 */
final class DenoSelectClickListener implements View.OnClickListener {

	final CardChargePage page;
	final String[] denoNames;
	final View denoView;
	
	DenoSelectClickListener(CardChargePage page, String[] denoNames, View denoView) {
		this.page = page;
		this.denoNames = denoNames;
		this.denoView = denoView;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(page.context.controller.activity).setItems(denoNames, new DenoSelectDialogListener(this)).show();
	}

}
