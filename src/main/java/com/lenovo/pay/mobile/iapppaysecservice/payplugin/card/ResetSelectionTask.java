/*
 * Runnable that returns the denomination selection to the first item. It sets selectedDenoIndex to
 * 0, restores the grid colors, then highlights cell 0 so the visible state matches the stored
 * index.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * 重置面值选择的延时任务。
 */
final class ResetSelectionTask implements Runnable{
	final ShenzhoufuCardPanel panel;

	ResetSelectionTask(ShenzhoufuCardPanel panel){
		this.panel = panel;
	}

	@Override
	public final void run() {
		// The index is reset first so later submit or click handling treats item 0 as selected.
		panel.selectedDenoIndex = 0;
		panel.resetGridColors();
		
		// Highlighting comes after resetGridColors, so these are the last colors written to cell
		// 0; child 0 must already exist.
		View v = panel.denoGrid.getChildAt(0);
		View layoutSelect = v.findViewById(ResIds.getId("btn"));
		TextView tvDeno = (TextView) v.findViewById(ResIds.getId("text"));
	    layoutSelect.setBackgroundColor(Color.parseColor("#1c8ede"));
        tvDeno.setTextColor(Color.parseColor("#ffffff"));
	}

}
