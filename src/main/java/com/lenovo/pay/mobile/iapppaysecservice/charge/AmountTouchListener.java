/*
 * Acts on a press of a card-type view: the view's Integer tag selects the card type, which is
 * highlighted, gets its denomination tip and a refreshed denomination grid. The first entry of
 * denoList then sets the amount, and the hints are updated for index 0.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.view.MotionEvent;
import android.view.View;

final class AmountTouchListener implements View.OnTouchListener {
    final CardChargePage2 outer;

    AmountTouchListener(CardChargePage2 chargePage) {
        this.outer = chargePage;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The card type switches on press rather than on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The tag must be an Integer, or the cast throws.
            int i = ((Integer) view.getTag()).intValue();
            this.outer.highlightCardType(i);
            this.outer.showDenoTip(i);
            CardChargePage2.refreshDenoGrid(this.outer);
            String str = (String) this.outer.denoList.get(0);
            // the denomination text ends with a one-character unit suffix
            CardChargePage2.callShowAmountInfo(this.outer, 100 * Integer.parseInt((String) str.subSequence(0, -1 + str.length())));
            CardChargePage2.callUpdateHintsByIndex(this.outer, 0);
            return true;
        }
        return false;
    }
}
