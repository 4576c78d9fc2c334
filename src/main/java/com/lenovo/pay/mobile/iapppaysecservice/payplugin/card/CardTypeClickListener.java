/*
 * When the card-type box is tapped, opens a single-choice dialog over the card-type titles with
 * the current type checked. A CardTypeChoiceListener that reads this object's panel, titles and
 * anchor handles the tapped position.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class CardTypeClickListener implements View.OnClickListener {
    final ShenzhoufuCardPanel owner;
    final String[] denoOptions;
    /**
     * The denomination box, whose click listener is replaced after each type change.
     */
    final View anchorView;

    CardTypeClickListener(ShenzhoufuCardPanel panel, String[] options, View boundView) {
        this.owner = panel;
        this.denoOptions = options;
        this.anchorView = boundView;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.owner.context.controller.activity;
        String[] options = this.denoOptions;
        int checkedItem = this.owner.selectedTypeIndex;
        CardTypeChoiceListener choiceListener = new CardTypeChoiceListener(this);
        new AlertDialog.Builder(activity).setSingleChoiceItems(options, checkedItem, choiceListener).show();
    }
}
