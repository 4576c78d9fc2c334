package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.view.MotionEvent;
import android.view.View;

/**
 * A card-type tab of CardChargePage: on press it selects that type, shows its denominations and
 * resets the amount and hints to the first one.
 */
final class CardTypeTouchListener implements View.OnTouchListener {
    final CardChargePage page;

    CardTypeTouchListener(CardChargePage page) {
        this.page = page;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each tab's tag must be an Integer holding its card-type index.
            int index = ((Integer) v.getTag()).intValue();
            this.page.selectCardType(index);
            // The type and grid are switched before get(0) is read, and get(0) expects the chosen
            // type to have at least one denomination.
            this.page.showDenoLabel(index);
            CardChargePage.refreshDenoGrid(this.page);
            this.page.showDenoAmount(Integer.parseInt((String) this.page.denoCodes.get(0)));
            this.page.updateInputHints(0);
            // Returning true consumes the press, so nothing further handles this touch.
            return true;
        }
        return false;
    }
}
