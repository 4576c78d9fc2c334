/*
 * Shows, on long press, an alert dialog whose message joins a fixed version prefix, the channel
 * read through AppInstallChecker and the controller's acid with underscores, plus one button that
 * only closes it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;

final class AboutLongClickListener implements View.OnLongClickListener {
    final CashierPage owner;

    AboutLongClickListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(this.owner.controller.activity).setTitle("版本信息").setMessage("V3.3.6_" +
                AppInstallChecker.getChannel(this.owner.controller.activity) + "_" +
                this.owner.controller.acid).setNegativeButton("确定", null).create().show();
        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // can still run.
        return false;
    }
}
