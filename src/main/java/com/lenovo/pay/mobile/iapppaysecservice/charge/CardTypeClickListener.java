/*
 * Opens a single-choice dialog of the card type names, with the page's current cardTypeIndex
 * preselected. CardTypeDialogListener handles the choice and reads the names and the stored view
 * back through this listener.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.AlertDialog;
import android.view.View;

/**
 * 充值卡种类点击事件
 *
 */
final class CardTypeClickListener implements View.OnClickListener {

	final CardChargePage page;
	/** 充值卡种类名称 */
	final String[] cardTypeNames;
	/** 充值卡面额选择View */
	final View cardTypeView;
	
	/**
	 * cardTypeView stores the view passed third; the page passes its denomination selector here.
	 */
	CardTypeClickListener(CardChargePage page, String[] cardTypeNames, View cardTypeView) {
		this.page = page;
		this.cardTypeNames = cardTypeNames;
		this.cardTypeView = cardTypeView;
	}
	
	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(page.context.controller.activity).setSingleChoiceItems(cardTypeNames, page.cardTypeIndex, new CardTypeDialogListener(this)).show();
	}
}
