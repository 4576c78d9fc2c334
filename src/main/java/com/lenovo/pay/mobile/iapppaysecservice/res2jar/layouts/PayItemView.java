/*
 * Builds one row of a pay-item list. A vertical root holds a clickable container with a single
 * text line, followed by a light grey divider. The container and text get the ids "item" and
 * "item_text" from ResourceHelper.getId, so a caller can set the text and attach a click listener.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

public final class PayItemView
{
  public static View createPayItemView(Activity activity)
  {
    LinearLayout root = new LinearLayout(activity);
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    root.setOrientation(LinearLayout.VERTICAL);
    LinearLayout item = new LinearLayout(activity);
    ResourceHelper.init(activity);
    item.setId(ResourceHelper.getId("item"));
    item.setOrientation(LinearLayout.VERTICAL);
    item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // Makes the whole container, not only the text, take taps.
    item.setClickable(true);
    root.addView(item);
    TextView itemText = new TextView(activity);
    ResourceHelper.init(activity);
    itemText.setId(ResourceHelper.getId("item_text"));
    itemText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    int padding = DensityUtils.dip2px(5F, activity);
    // Padding is 5 units on the left, top and bottom, with none on the right.
    itemText.setPadding(padding, padding, 0, padding);
    itemText.setTextColor(Color.parseColor("#575757"));
    itemText.setTextSize(16F);
    item.addView(itemText);
    View divider = new View(activity);
    // The height is a literal 1 in pixels, so the divider stays one pixel thick at every density.
    // A plain View with WRAP_CONTENT width still spans the parent's width here.
    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    int dividerPadding = DensityUtils.dip2px(1F, activity);
    divider.setBackgroundColor(Color.parseColor("#e6e6e6"));
    divider.setPadding(dividerPadding, 0, 0, 0);
    root.addView(divider);
    return root;
  }
}
