/*
 * Refreshes the owning RewardDialog's balance and pricing when the clicked view has the close
 * button's id; clicks from any other view do nothing.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final RewardDialog owner;

    CloseClickListener(RewardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case 816 << 4 | 0:
                owner.refreshBalance();
                break;
        }
    }
}
