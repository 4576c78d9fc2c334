package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.view.MotionEvent;
import android.view.View;

final class AmountTouchListener implements View.OnTouchListener {
    final CardChargePage2 outer;

    AmountTouchListener(CardChargePage2 paramCardChargePage2) {
        this.outer = paramCardChargePage2;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // An action of 0 is ACTION_DOWN, so the card type switches on press rather than on
        // release.
        if (paramMotionEvent.getAction() == 0) {
            int i = ((Integer) paramView.getTag()).intValue();
            this.outer.highlightCardType(i);
            this.outer.showDenoTip(i);
            // The grid is rebuilt before reading denoList, so entry 0 belongs to the newly chosen
            // card type.
            this.outer.rebuildDenoGrid();
            String str = (String) this.outer.denoList.get(0);
            // the denomination text ends with a one-character unit suffix
            this.outer.showAmountInfo(100 * Integer.parseInt((String) str.subSequence(0, -1 + str.length())));
            this.outer.updateHintsByIndex(0);
            // Returning true consumes the press, so no click listener on this view fires.
            return true;
        }
        return false;
    }
}
