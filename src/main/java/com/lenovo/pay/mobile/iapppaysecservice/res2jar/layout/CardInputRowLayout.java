/*
 * Builds one horizontal form row in code and returns it unattached, so the caller picks the parent
 * and its layout params. The row holds a 16-sp label TextView on the left and a single-line,
 * borderless 16-sp EditText that takes the rest of the width, both vertically centred. Both
 * payment page builders put one of these rows inside each card-input frame. The two child ids are
 * looked up by name through ResourceHelper, so every row built here carries the same pair of ids,
 * and lookups must start from the row's own container.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;

public final class CardInputRowLayout {
    public static View createCardInputRow(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        int orientation = LinearLayout.HORIZONTAL;
        linearLayout.setOrientation(orientation);
        TextView textView = new TextView(context);
        linearLayout.addView(textView);
        int i = ResourceHelper.drawables(context).getId("tv");
        textView.setId(i);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int gravity = Gravity.CENTER_VERTICAL;
        layoutParams2.gravity = gravity;
        textView.setLayoutParams(layoutParams2);
        int color = Color.parseColor("#575757");
        textView.setTextColor(color);
        float textSize = 16.0F;
        textView.setTextSize(textSize);
        EditText editText = new EditText(context);
        linearLayout.addView(editText);
        i = ResourceHelper.drawables(context).getId("et");
        editText.setId(i);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(layoutParams3);
        // Gravity and the left margin are set on the params object after it was handed to
        // setLayoutParams. The view keeps that same object, so the changes still take effect at
        // the first layout pass.
        layoutParams3.gravity = gravity;
        int dpValue = 5;
        int padding = AppInstallChecker.dpToPx(context, dpValue);
        layoutParams3.setMargins(padding, 0, 0, 0);
        color = Color.parseColor("#a9a9a9");
        editText.setHintTextColor(color);
        // A fully transparent colour replaces the EditText's default background, which removes the
        // platform underline so that only the label and the typed text show.
        color = Color.parseColor("#00000000");
        editText.setBackgroundColor(color);
        boolean singleLine = true;
        editText.setSingleLine(singleLine);
        textSize = 16.0F;
        editText.setTextSize(textSize);
        return linearLayout;
    }
}
