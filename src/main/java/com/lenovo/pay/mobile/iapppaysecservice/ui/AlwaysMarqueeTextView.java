package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.content.Context;
import android.widget.TextView;

/** A TextView that counts as focused, so that its marquee keeps scrolling without focus. */
public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
