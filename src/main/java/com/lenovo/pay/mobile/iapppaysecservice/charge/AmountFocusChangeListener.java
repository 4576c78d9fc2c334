/*
 * Switches the input view to custom-amount mode when the amount field gains focus. It sets
 * otherSelected, resets the tip to 0, and restores the default background and grey text of any
 * highlighted grid cell.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class AmountFocusChangeListener implements View.OnFocusChangeListener {
    AmountFocusChangeListener(ChargeInputView chargeInputView) {
        super();
        this.owner = chargeInputView;
    }

    final ChargeInputView owner;

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing, so a typed amount keeps custom mode until a grid cell is
		// tapped.
		if (hasFocus) {
			this.owner.otherSelected = true;
			this.owner.setTipText(0);
			// -1 marks that no grid cell is selected, so there is no highlight to undo.
			if (this.owner.chargeIndex != -1) {
				View pv = this.owner.denoGrid.getChildAt(this.owner.chargeIndex);
				View pb = pv.findViewById(ResIds.getId("btn"));
				TextView pt = (TextView) pv.findViewById(ResIds
						.getId("text"));
				pb.setBackgroundDrawable(DrawableFactory.getNormalBackground());
				pt.setTextColor(Color.parseColor("#535353"));
			}
			// Clearing the index stops the confirm button from treating a grid selection as
			// chosen.
			this.owner.chargeIndex = -1;
		}
	}
}
