/*
 * Creates a new, unattached row on every call; the caller finds the label and the value by their
 * ids and sets their text, since none is set here.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * Builds one horizontal label and choice pair of the card forms: the label "tv", then the
 * clickable drop-down box "spr" whose chosen value is shown in android.R.id.text1.
 */
public final class PayViewFactory {

    public static View create(Context context) {
        LinearLayout row = new LinearLayout(context);
        // Full width and only as tall as its content, which here is set by the 36 dp box.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);

        TextView label = new TextView(context);
        label.setId(ResourceHelper.getId("tv"));
        // The label keeps its own text width, so the box after it fills what the label leaves.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(labelParams);
        label.setTextColor(Color.parseColor("#575757"));
        label.setTextSize(16.0F);
        row.addView(label);

        FrameLayout box = new FrameLayout(context);
        box.setId(ResourceHelper.getId("spr"));
        // Height is 36 dp turned into pixels for the screen density through DensityUtils.
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(36, context));
        boxParams.gravity = Gravity.CENTER_VERTICAL;
        // A 5 dp gap on the left only keeps the box apart from the label.
        boxParams.setMargins(DensityUtils.dip2px(5, context), 0, 0, 0);
        box.setLayoutParams(boxParams);
        // Clickable so the box takes touches and reports a pressed state to its background
        // drawable.
        box.setClickable(true);
        box.setBackgroundDrawable(ButtonDrawables.createSprButton(context));
        row.addView(box);

        TextView value = new TextView(context);
        // The framework id text1 lets the caller find the value text with android.R.id.text1
        // inside the box.
        value.setId(android.R.id.text1);
        FrameLayout.LayoutParams valueParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        valueParams.gravity = Gravity.CENTER_VERTICAL;
        value.setLayoutParams(valueParams);
        // 8 dp on the left and 30 dp on the right keep the text off both ends of the box.
        value.setPadding(DensityUtils.dip2px(8, context), 0, DensityUtils.dip2px(30, context), 0);
        value.setTextColor(Color.parseColor("#333333"));
        value.setTextSize(16.0F);
        // One line only, so a long value cannot grow past the fixed 36 dp height of the box.
        value.setSingleLine(true);
        box.addView(value);
        return row;
    }
}
