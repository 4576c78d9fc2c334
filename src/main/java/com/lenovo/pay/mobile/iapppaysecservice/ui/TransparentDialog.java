/*
 * A Dialog whose window background is transparent, so only the supplied content view is drawn;
 * setCustomView simply calls setContentView.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class TransparentDialog extends Dialog {

    public TransparentDialog(Activity activity) {
        super(activity);
        Window w = getWindow();

        w.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void setCustomView(View view) {
        setContentView(view);
    }
}
