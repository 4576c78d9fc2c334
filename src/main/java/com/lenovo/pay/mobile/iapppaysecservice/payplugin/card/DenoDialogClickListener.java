/*
 * When the denomination box is tapped, lists a fixed array of denomination labels in a plain
 * dialog and passes the tapped position to a DenoItemSelectListener. CardTypeChoiceListener
 * installs it with the labels of the type chosen at that moment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class DenoDialogClickListener implements View.OnClickListener {
    final CardTypeChoiceListener typeListener;
    final String[] denoOptions;

    DenoDialogClickListener(CardTypeChoiceListener listener, String[] options) {
        this.typeListener = listener;
        this.denoOptions = options;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.typeListener.typeListener.owner.context.controller.activity;
        String[] options = this.denoOptions;
        DenoItemSelectListener selectListener = new DenoItemSelectListener(this);
        new AlertDialog.Builder(activity).setItems(options, selectListener).show();
    }
}
