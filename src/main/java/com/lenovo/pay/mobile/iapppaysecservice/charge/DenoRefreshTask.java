/*
 * Runs after CardChargePage's grid is refilled, once the new cells exist. It sets denoIndex to 0,
 * lets the page reset its styles, then paints the first cell blue with white text.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * Posted after CardChargePage's denomination grid is (re)filled: selects and highlights the first
 * denomination.
 */
final class DenoRefreshTask implements Runnable {
    final CardChargePage page;

    DenoRefreshTask(CardChargePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // With denoIndex at 0, the next grid tap restores cell 0's style before moving the
        // highlight.
        this.page.denoIndex = 0;
        this.page.resetIndexStyles();
        View itemView = this.page.denoGrid.getChildAt(0);
        View btnView = itemView.findViewById(ResIds.getId("btn"));
        TextView textView = (TextView) itemView.findViewById(ResIds.getId("text"));
        btnView.setBackgroundColor(Color.parseColor("#1c8ede"));
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
