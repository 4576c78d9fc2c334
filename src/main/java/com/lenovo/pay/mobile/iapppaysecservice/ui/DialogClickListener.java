/*
 * Base click handler for the dialog builders: a click dismisses the held dialog, then runs the
 * subclass's onAction, so the dialog must be set first.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.view.View;

/**
 * 点击事件
 */
public abstract class DialogClickListener implements View.OnClickListener {
    private TransparentDialog dialog;


    public DialogClickListener() {
    }

    public DialogClickListener(TransparentDialog dialog) {

        this.dialog = dialog;
    }

    public final void setDialog(TransparentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        onAction();
    }

    public abstract void onAction();

}
