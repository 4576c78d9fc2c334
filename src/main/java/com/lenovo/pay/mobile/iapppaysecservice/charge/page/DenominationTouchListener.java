package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch-down it switches back to grid selection, clears the typed amount and refreshes the
 * denomination grid. It consumes only ACTION_DOWN.
 */
final class DenominationTouchListener implements View.OnTouchListener {

    final GameCardForm owner;

    DenominationTouchListener(GameCardForm owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.denoLocked = false;
            owner.denoGrid.requestFocus();
            owner.denoInput.setText("");
            Integer index = (Integer) v.getTag();
            owner.selectItem(index);
            owner.updateDenoLabel();
            // The hints are refreshed from item 0 after the refresh, not from the touched index.
            owner.refreshGrid();
            owner.refreshHints(owner.denoItems.get(0));
            return true;
        }
        return false;
    }
}
