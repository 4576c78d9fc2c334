package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

/** A GridView that takes the height of all its rows, so that it can sit inside a ScrollView. */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeight);
    }
}
