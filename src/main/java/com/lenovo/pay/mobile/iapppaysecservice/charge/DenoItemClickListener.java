/*
 * Handles a tap in CardChargePage2's denomination grid. It restores the old cell's style and
 * highlights the new one. It then stores the new index and its value in fen before asking the page
 * to show the amount and hints for it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * A denomination cell of CardChargePage2: moves the highlight to it and takes its value (the label
 * less its unit, in fen).
 */
final class DenoItemClickListener implements AdapterView.OnItemClickListener {
    final CardChargePage2 page;

    DenoItemClickListener(CardChargePage2 page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A value of -1 means no cell was selected yet, so no old cell is restyled.
        if (this.page.selectedDenoIndex != -1) {
            View oldView = this.page.denoGrid.getChildAt(this.page.selectedDenoIndex);
            oldView.findViewById(ResIds.getId("btn")).setBackgroundDrawable(DrawableFactory.getDrawable());
            ((TextView) oldView.findViewById(ResIds.getId("text"))).setTextColor(Color.parseColor("#535353"));
        }
        View newView = this.page.denoGrid.getChildAt(position);
        newView.findViewById(ResIds.getId("btn")).setBackgroundColor(Color.parseColor("#1c8ede"));
        ((TextView) newView.findViewById(ResIds.getId("text"))).setTextColor(Color.parseColor("#ffffff"));
        this.page.selectedDenoIndex = position;
        String label = (String) this.page.denoList.get(position);
        // The last character, the unit, is dropped and the rest is read as yuan. For example, a
        // label of "50" followed by one unit character gives 50 times 100, which is 5000 fen.
        this.page.selectedDenoValue = Integer.parseInt(label.substring(0, label.length() - 1)) * 100;
        CardChargePage2.callShowAmountInfo(this.page, this.page.selectedDenoValue);
        CardChargePage2.callUpdateHintsByIndex(this.page, position);
    }
}
