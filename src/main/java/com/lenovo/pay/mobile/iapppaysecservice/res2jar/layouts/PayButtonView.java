/*
 * Builds one large payment-method button. The root is a horizontal LinearLayout holding a
 * clickable RelativeLayout with the resource id "pay_btn". Inside it, an icon sits at the right
 * edge and a text block at the left. The text block holds a title line, an amount row pinned to
 * its bottom, and a hint line. A discount badge sits in the top-right corner. Views that need
 * later content get ids from ResourceHelper.getId, except the amount and password texts, which use
 * the literal ids 547 and 548.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

public final class PayButtonView
{
  public static View createPayButtonView(Activity activity)
  {
    LinearLayout root = new LinearLayout(activity);
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    root.setOrientation(LinearLayout.HORIZONTAL);
    // This RelativeLayout is the button itself; setClickable below lets it take taps and report a
    // pressed state.
    RelativeLayout payButton = new RelativeLayout(activity);
    root.addView(payButton);
    ResourceHelper.init(activity);
    payButton.setId(ResourceHelper.getId("pay_btn"));
    // The button has a fixed 60-unit height, fills the width, and has a 1-unit margin on each
    // side.
    int buttonHeight = DensityUtils.dip2px(60F, activity);
    int dp1 = DensityUtils.dip2px(1F, activity);
    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
    payButton.setClickable(true);
    buttonParams.setMargins(dp1, dp1, dp1, dp1);
    payButton.setLayoutParams(buttonParams);
    ImageView icon = new ImageView(activity);
    ResourceHelper.init(activity);
    icon.setId(ResourceHelper.getId("pay_btn_img"));
    DensityUtils.dip2px(75F, activity);
    DensityUtils.dip2px(38F, activity);
    int iconMargin = DensityUtils.dip2px(7F, activity);
    // The icon box is 48 by 34 units, placed at the right edge, centered vertically, with 7-unit
    // margins on both sides.
    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(48F, activity), DensityUtils.dip2px(34F, activity));
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    icon.setLayoutParams(iconParams);
    // Setting the margins after setLayoutParams still works, because the view keeps this same
    // params object.
    iconParams.setMargins(iconMargin, 0, iconMargin, 0);
    payButton.addView(icon);
    int dp5 = DensityUtils.dip2px(5F, activity);
    int dp3 = DensityUtils.dip2px(3F, activity);
    // The text block wraps its content and sits at the left edge, centered vertically, with 3-unit
    // margins above and below.
    RelativeLayout textContainer = new RelativeLayout(activity);
    RelativeLayout.LayoutParams textContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    textContainerParams.setMargins(0, dp3, 0, dp3);
    textContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    textContainerParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    payButton.addView(textContainer, textContainerParams);
    TextView buttonText = new TextView(activity);
    ResourceHelper.init(activity);
    buttonText.setId(ResourceHelper.getId("pay_btn_text"));
    RelativeLayout.LayoutParams buttonTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    buttonTextParams.leftMargin = DensityUtils.dip2px(5F, activity);
    buttonText.setLayoutParams(buttonTextParams);
    buttonText.setTextSize(16F);
    buttonText.setTextColor(Color.WHITE);
    textContainer.addView(buttonText);
    // The amount row is pinned to the bottom of the text block, while the title line has no rule
    // and stays at the block's top-left.
    LinearLayout amountRow = new LinearLayout(activity);
    RelativeLayout.LayoutParams amountRowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    amountRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    amountRowParams.leftMargin = dp5;
    amountRow.setLayoutParams(amountRowParams);
    amountRow.setOrientation(LinearLayout.HORIZONTAL);
    textContainer.addView(amountRow);
    TextView amountText = new TextView(activity);
    // The amount and password texts use literal ids rather than ResourceHelper ids, so lookups
    // must use 547 and 548 exactly.
    amountText.setId(547);
    amountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    amountText.setTextColor(Color.WHITE);
    amountText.setTextSize(16F);
    // Initial amount text; the caller finds this view by id 547 to replace it.
    amountText.setText("123456元");
    amountRow.addView(amountText);
    TextView passwordOnlyText = new TextView(activity);
    passwordOnlyText.setId(548);
    LinearLayout.LayoutParams passwordOnlyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    passwordOnlyParams.leftMargin = dp5;
    passwordOnlyText.setLayoutParams(passwordOnlyParams);
    passwordOnlyText.setTextColor(Color.WHITE);
    passwordOnlyText.setTextSize(14F);
    passwordOnlyText.setText("只需密码");
    amountRow.addView(passwordOnlyText);
    // The hint has no id, so it can be reached only by position: it is the third child (index 2)
    // of the text block.
    TextView hintText = new TextView(activity);
    hintText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    hintText.setTextSize(12F);
    hintText.setTextColor(Color.parseColor("#0c5798"));
    textContainer.addView(hintText);
    TextView discountText = new TextView(activity);
    ResourceHelper.init(activity);
    discountText.setId(ResourceHelper.getId("pay_btn_discount"));
    RelativeLayout.LayoutParams discountParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    DensityUtils.dip2px(2F, activity);
    // The badge sits in the button's top-right corner, 5 units in from the top and right. It has
    // white text on a DrawableFactory.getDiscountBackground drawable.
    discountParams.setMargins(0, dp5, dp5, 0);
    discountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    discountParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    discountText.setLayoutParams(discountParams);
    discountText.setTextSize(13F);
    discountText.setBackgroundDrawable(DrawableFactory.getDiscountBackground(activity));
    discountText.setTextColor(Color.parseColor("#ffffff"));
    payButton.addView(discountText);
    return root;
  }
}
