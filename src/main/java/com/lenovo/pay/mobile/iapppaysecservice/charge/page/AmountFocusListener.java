/*
 * When the typed-amount field gains focus, this listener puts the form into typed-amount mode and
 * drops the visual highlight from the grid item that was pending. Losing focus does nothing, so
 * only the grid listeners switch the form back to grid selection.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class AmountFocusListener implements View.OnFocusChangeListener {

    private final GameCardForm owner;

    AmountFocusListener(GameCardForm owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {

            // Setting denoLocked makes both pay listeners take the amount from the text field
            // instead of from the pending grid label.
            owner.denoLocked = true;

            // A pendingIndex of -1 means no grid item is highlighted, so there is nothing to
            // repaint and the hints are left unchanged.
            if (owner.pendingIndex != -1) {

                View itemView = owner.denoGrid.getChildAt(owner.pendingIndex);
                View bgView = itemView.findViewById(ResIds.idOf("btn"));
                TextView textView = (TextView) itemView.findViewById(ResIds
                        .idOf("text"));

                bgView.setBackgroundDrawable(DrawableFactory
                        .createNormal());
                textView.setTextColor(Color.parseColor("#535353"));

                owner.refreshHints("");
            }
        }

    }

}
