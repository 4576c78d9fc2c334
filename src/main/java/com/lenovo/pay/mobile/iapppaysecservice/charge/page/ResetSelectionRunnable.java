/*
 * Resets the grid selection to the first item. It sets pendingIndex to 0, asks the form to repaint
 * the grid, then paints child 0 blue with white text.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class ResetSelectionRunnable implements Runnable {

    private final GameCardForm owner;

    ResetSelectionRunnable(GameCardForm owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {
        // Setting pendingIndex first makes the next item click or amount-field focus un-highlight
        // item 0.
        owner.pendingIndex = 0;
        owner.resetGridColors();
        // Painting after resetGridColors makes this the last colour applied to child 0; at least
        // one laid-out child is required.
        View itemView = owner.denoGrid.getChildAt(0);
        View bgView = itemView.findViewById(ResIds.idOf("btn"));

        TextView textView = (TextView) itemView.findViewById(ResIds
                .idOf("text"));

        bgView.setBackgroundColor(Color.parseColor("#1c8ede"));
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
