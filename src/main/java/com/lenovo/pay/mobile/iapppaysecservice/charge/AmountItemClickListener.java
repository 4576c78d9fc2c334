/*
 * Handles a tap on a denomination cell. It leaves custom-amount mode and clears the typed amount
 * unless payType is 3. It then restores the previously highlighted cell, highlights the tapped
 * one, and stores its value in fen as both the tip and amountCents.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class AmountItemClickListener implements AdapterView.OnItemClickListener {
    AmountItemClickListener(ChargeInputView chargeInputView) {
        super();
        this.owner = chargeInputView;
    }

    final ChargeInputView owner;

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		this.owner.otherSelected = false;
		// Moving focus to the grid lets AmountFocusChangeListener fire again the next time the
		// amount field is focused.
		this.owner.denoGrid.requestFocus();
		
		if (this.owner.payType != 3) {
		    this.owner.amountInput.setText("");
		}
		// The old cell is reset before the new one is highlighted, so tapping the already-selected
		// cell leaves it highlighted.
		if (this.owner.chargeIndex != -1) {
			View pv = this.owner.denoGrid.getChildAt(this.owner.chargeIndex);
			View pb = pv.findViewById(ResIds.getId("btn"));
			TextView pt = (TextView) pv.findViewById(ResIds.getId("text"));
			pb.setBackgroundDrawable(DrawableFactory.getNormalBackground());
			pt.setTextColor(Color.parseColor("#535353"));
		}
		// The position is used directly as a child index of the grid's current views.
		View cv = this.owner.denoGrid.getChildAt(position);
		View cb = cv.findViewById(ResIds.getId("btn"));
		TextView ct = (TextView) cv.findViewById(ResIds.getId("text"));
        ChargeInputView.applyTitleBarColor(cb);
        ct.setTextColor(Color.parseColor("#ffffff"));

        this.owner.chargeIndex = position;
		// denomination in yuan, converted to fen
		float percent = ((Integer) this.owner.denoValues.get(position)).intValue() * 100;
		// For example, a denomination of 30 gives 3000, which becomes both the tip value and
		// amountCents.
		this.owner.setTipText((int) percent);
		this.owner.amountCents = (int)percent;
	}
}
