/*
 * Resets the denomination grid to its first item: it sets selectedDenoIndex to 0, lets
 * resetDenoGrid redraw the grid, then gives the first child's btn view the same highlight color as
 * the pay tiles and makes its text white.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class SelectedItemResetTask implements Runnable {
    final CardChargePage2 outer;

    SelectedItemResetTask(CardChargePage2 chargePage) {
        this.outer = chargePage;
    }

    @Override
    public final void run() {
        this.outer.selectedDenoIndex = 0;
        this.outer.resetDenoGrid();
        // getChildAt(0) returns null when the grid has no children, so this task needs the grid to
        // hold at least one item when it runs.
        View itemView = this.outer.denoGrid.getChildAt(0);
        View buttonView = itemView.findViewById(ResIds.getId("btn"));
        TextView textView = (TextView) itemView.findViewById(ResIds.getId("text"));
        buttonView.setBackgroundColor(Color.parseColor("#1c8ede"));
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
