/*
 * Dialog key listener that swallows one key and passes every other key on.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyBackListener implements DialogInterface.OnKeyListener {
    final PayFlowController activity;

    KeyBackListener(PayFlowController actiivty_) {
        activity = actiivty_;
    }

    // Consumes the search key (84) so it cannot dismiss the dialog
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false for every other key, including back, leaves the dialog's default key
        // handling in place.
        if (keyCode != 84)
            return false;
        return true;
    }
}
