/*
 * Paints the first grid item as selected, with a blue background and white text, without touching
 * pendingIndex or any other form state.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class HighlightFirstItemRunnable implements Runnable {

	private final GameCardForm owner;

	HighlightFirstItemRunnable(GameCardForm owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Child 0 is dereferenced directly, so this must run after the grid has laid out at least
		// one item.
		View itemView = owner.denoGrid.getChildAt(0);
		View bgView = itemView.findViewById(ResIds.idOf("btn"));
		TextView textView = (TextView) itemView.findViewById(ResIds
				.idOf("text"));
		bgView.setBackgroundColor(Color.parseColor("#1c8ede"));
		textView.setTextColor(Color.parseColor("#ffffff"));
	}
}
