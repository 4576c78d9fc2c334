/*
 * Moves CardChargePage's denomination highlight from the old cell to the tapped one. It then
 * records the index and has the page show that denomination's amount and hints, using the code
 * parsed from denoCodes at the same position.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * A denomination cell of CardChargePage: moves the highlight to it and shows its amount and hints.
 */
final class DenoGridItemClickListener implements AdapterView.OnItemClickListener {
    final CardChargePage page;

    DenoGridItemClickListener(CardChargePage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A value of -1 means no cell is highlighted yet, so there is no old style to restore.
        if (this.page.denoIndex != -1) {
            View oldView = this.page.denoGrid.getChildAt(this.page.denoIndex);
            oldView.findViewById(ResIds.getId("btn")).setBackgroundDrawable(DrawableFactory.createNormalBackground());
            ((TextView) oldView.findViewById(ResIds.getId("text"))).setTextColor(Color.parseColor("#535353"));
        }
        View newView = this.page.denoGrid.getChildAt(position);
        newView.findViewById(ResIds.getId("btn")).setBackgroundColor(Color.parseColor("#1c8ede"));
        ((TextView) newView.findViewById(ResIds.getId("text"))).setTextColor(Color.parseColor("#ffffff"));
        // Stored before the page updates run; ChargeSubmitClickListener reads this index to pick
        // the code that is submitted.
        this.page.denoIndex = position;
        this.page.showDenoAmount(Integer.parseInt((String) this.page.denoCodes.get(position)));
        this.page.updateInputHints(position);
    }
}
