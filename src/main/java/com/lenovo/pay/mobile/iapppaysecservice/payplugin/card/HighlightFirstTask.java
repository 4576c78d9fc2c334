/*
 * Runnable that paints the first cell of the denomination grid in the highlight colors. It changes
 * colors only and leaves selectedDenoIndex as it is.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * 面额选择高亮首个面额的延时任务。
 *
 */
final class HighlightFirstTask implements Runnable{
	final ShenzhoufuCardPanel panel;

	HighlightFirstTask(ShenzhoufuCardPanel panel){
		this.panel = panel;
	}

	@Override
	public final void run() {
		// Child 0 must exist when this runs; otherwise v is null and findViewById throws.
		View v = panel.denoGrid.getChildAt(0);
		View layoutSelect = v.findViewById(ResIds.getId("btn"));
		TextView tvDeno = (TextView) v.findViewById(ResIds.getId("text"));
	    layoutSelect.setBackgroundColor(Color.parseColor("#1c8ede"));
        tvDeno.setTextColor(Color.parseColor("#ffffff"));
	}

}
