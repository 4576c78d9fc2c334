/*
 * Is the denomination box's first click handler, installed during form setup. A tap opens a plain
 * list dialog of the labels captured then, and the tapped position goes to a
 * DenoViewChoiceListener bound to the same panel and text view.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class DenoViewClickListener implements View.OnClickListener {
    final ShenzhoufuCardPanel owner;
    final String[] denoOptions;
    final TextView denoText;

    DenoViewClickListener(ShenzhoufuCardPanel panel, String[] options, TextView textView) {
        this.owner = panel;
        this.denoOptions = options;
        this.denoText = textView;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.owner.context.controller.activity;
        String[] options = this.denoOptions;
        DenoViewChoiceListener choiceListener = new DenoViewChoiceListener(this);
        new AlertDialog.Builder(activity).setItems(options, choiceListener).show();
    }
}
