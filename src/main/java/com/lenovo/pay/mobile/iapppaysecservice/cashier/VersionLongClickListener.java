/*
 * Opens, on long press, a dialog whose message is a fixed version prefix, the channel from
 * AppInstallChecker and the controller's acid joined by underscores; its single button has no
 * listener, so it only closes the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;

/**
 * Shows the version information dialog on long click.
 */
final class VersionLongClickListener implements View.OnLongClickListener {
    final CashierPage owner;

    VersionLongClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(this.owner.controller.activity).setTitle("版本信息").setMessage("V3.3.6_" +
                AppInstallChecker.getChannel(this.owner.controller.activity) + "_" +
                this.owner.controller.acid).setNegativeButton("确定", null).create().show();
        // false reports the long press as not consumed.
        return false;
    }
}
