/*
 * Handles a tap on a grid denomination by leaving typed-amount mode, moving focus to the grid and
 * clearing the typed amount. It then moves the highlight from the previously pending item to the
 * tapped one and refreshes the hints with the tapped item's label.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class DenominationItemClickListener implements AdapterView.OnItemClickListener {

	final GameCardForm owner;

	DenominationItemClickListener(GameCardForm owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// Clearing denoLocked makes the pay listeners read the amount from denoItems at
		// pendingIndex instead of from the text field.
		owner.denoLocked = false;
		owner.denoGrid.requestFocus();
		owner.denoInput.setText("");

		// The old item is repainted first, so at most one item carries the blue highlight when the
		// tapped one is painted.
		if (owner.pendingIndex != -1) {

			View itemView = owner.denoGrid.getChildAt(owner.pendingIndex);
			View bgView = itemView.findViewById(ResIds.idOf("btn"));
			TextView textView = (TextView) itemView.findViewById(ResIds
					.idOf("text"));

			bgView.setBackgroundDrawable(DrawableFactory
					.createNormal());
			textView.setTextColor(Color.parseColor("#535353"));
		}

		// Both pendingIndex and position are used directly as child indices of denoGrid, the same
		// index space as denoItems.
		View itemView = owner.denoGrid.getChildAt(position);
		View bgView = itemView.findViewById(ResIds.idOf("btn"));
		TextView textView = (TextView) itemView.findViewById(ResIds
				.idOf("text"));

		bgView.setBackgroundColor(Color.parseColor("#1c8ede"));
		textView.setTextColor(Color.parseColor("#ffffff"));
		// Recording the position here lets the next tap or a focus change on the amount field find
		// and un-highlight this item.
		owner.pendingIndex = position;

		owner.refreshHints(owner.denoItems.get(owner.pendingIndex));
	}
}
