/*
 * Builds the game-card payment screen in code. The root is a RelativeLayout with a pay button
 * pinned to the bottom and a scroll view filling the space above it. Inside the scroll view, a
 * vertical column stacks, in order: an amount area with a denomination tip, a denomination grid, a
 * card-denomination box, a card-number and card-password group split by a divider, and a warning
 * line. All three input rows come from InputRowBuilder.buildInputRow. Views get ids from
 * ResourceHelper.getId or Id_List, so the caller can look them up and fill in text, grid items and
 * listeners.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

public final class GameCardPage
{
  public static View createGameCardView(Activity activity)
  {
    RelativeLayout root = new RelativeLayout(activity);
    root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    ScrollView scrollView = new ScrollView(activity);
    ResourceHelper.init(activity);
    scrollView.setId(ResourceHelper.getId("scroll"));
    scrollView.setScrollbarFadingEnabled(false);
    RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    ResourceHelper.init(activity);
    // The pay button is added last, yet this rule still works. RelativeLayout resolves ABOVE by
    // sibling id at layout time, so this id must match the one later set on the button.
    scrollParams.addRule(RelativeLayout.ABOVE, ResourceHelper.getId("pay_btn"));
    // With ALIGN_PARENT_TOP, ABOVE the button and WRAP_CONTENT height, the scroll view grows with
    // its content until it reaches the button, and then it scrolls.
    scrollParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    scrollView.setHorizontalFadingEdgeEnabled(false);
    root.addView(scrollView, scrollParams);
    LinearLayout content = new LinearLayout(activity);
    content.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    RelativeLayout tipContainer = new RelativeLayout(activity);
    content.addView(tipContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // The denomination tip is placed BELOW Id_List.pay_tip_ly, which is the id given to the amount
    // frame a few lines later. The rule is resolved at layout, so adding the tip first works.
    TextView denoTipText = new TextView(activity);
    ResourceHelper.init(activity);
    denoTipText.setId(ResourceHelper.getId("gamecard_deno_tip"));
    denoTipText.setTextColor(Color.parseColor("#666666"));
    denoTipText.setTextSize(14F);
    int dp11 = DensityUtils.dip2px(11F, activity);
    int dp3 = DensityUtils.dip2px(3F, activity);
    RelativeLayout.LayoutParams denoTipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    denoTipParams.setMargins(dp11, 0, 0, 0);
    denoTipParams.addRule(RelativeLayout.BELOW, Id_List.pay_tip_ly);
    tipContainer.addView(denoTipText, denoTipParams);
    // The amount frame is left-aligned with margins of 11 left, 5 top and 10 right.
    FrameLayout amountFrame = new FrameLayout(activity);
    amountFrame.setId(Id_List.pay_tip_ly);
    int dp10 = DensityUtils.dip2px(10F, activity);
    int dp5 = DensityUtils.dip2px(5F, activity);
    RelativeLayout.LayoutParams amountFrameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    amountFrameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    amountFrameParams.setMargins(dp11, dp5, dp10, 0);
    tipContainer.addView(amountFrame, amountFrameParams);
    // The charge-amount and pay-amount texts both start visible in the same FrameLayout. With no
    // gravity set, both take the frame's top-left corner.
    TextView chargeAmountText = new TextView(activity);
    ResourceHelper.init(activity);
    chargeAmountText.setId(ResourceHelper.getId("gamecard_charge_amount"));
    chargeAmountText.setTextColor(Color.parseColor("#333333"));
    chargeAmountText.setTextSize(15F);
    chargeAmountText.setVisibility(View.VISIBLE);
    ResourceHelper.init(activity);
    // Both amount texts start with the same "pay_back_aibeibi_text" string, fetched with an empty
    // argument array.
    chargeAmountText.setText(ResourceHelper.getString("pay_back_aibeibi_text", new Object[0]));
    amountFrame.addView(chargeAmountText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    TextView payAmountText = new TextView(activity);
    ResourceHelper.init(activity);
    payAmountText.setId(ResourceHelper.getId("gamecard_pay_amount"));
    payAmountText.setTextColor(Color.parseColor("#333333"));
    payAmountText.setTextSize(15F);
    payAmountText.setVisibility(View.VISIBLE);
    ResourceHelper.init(activity);
    payAmountText.setText(ResourceHelper.getString("pay_back_aibeibi_text", new Object[0]));
    amountFrame.addView(payAmountText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    MyGridView denominationGrid = new MyGridView(activity);
    ResourceHelper.init(activity);
    denominationGrid.setId(ResourceHelper.getId("gamecard_denomination_grid"));
    // The grid asks for 85-unit columns with 2-unit gaps and AUTO_FIT. For example, on a
    // 309-unit-wide area, three columns plus two gaps take 259, while four would need 346, so
    // three columns are shown.
    int columnWidth = DensityUtils.dip2px(85F, activity);
    int horizontalSpacing = DensityUtils.dip2px(2F, activity);
    denominationGrid.setColumnWidth(columnWidth);
    denominationGrid.setHorizontalSpacing(horizontalSpacing);
    denominationGrid.setVerticalSpacing(dp5);
    denominationGrid.setNumColumns(GridView.AUTO_FIT);
    // The item selector drawable comes from DrawableFactory.getGridSelector.
    denominationGrid.setSelector(DrawableFactory.getGridSelector());
    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    gridParams.setMargins(dp11, dp5, 0, 0);
    content.addView(denominationGrid, gridParams);
    // This frame wraps its content width, unlike the number and password group below, which
    // matches the parent width. It holds one input row on the DrawableFactory card-denomination
    // background.
    FrameLayout cardDenoFrame = new FrameLayout(activity);
    ResourceHelper.init(activity);
    cardDenoFrame.setId(ResourceHelper.getId("gamecard_card_deno"));
    DensityUtils.dip2px(13F, activity);
    cardDenoFrame.setPadding(dp5, 0, 0, 0);
    cardDenoFrame.setBackgroundDrawable(DrawableFactory.getCardDenoBackground());
    LinearLayout.LayoutParams cardDenoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    cardDenoParams.setMargins(dp11, dp3, 0, 0);
    cardDenoFrame.addView(InputRowBuilder.buildInputRow(activity));
    content.addView(cardDenoFrame, cardDenoParams);
    // Groups the card-number and card-password rows on one shared background from
    // DrawableFactory.getInputGroupBackground. The margins are 11 left, 3 top and 10 right.
    LinearLayout cardInputLayout = new LinearLayout(activity);
    cardInputLayout.setOrientation(LinearLayout.VERTICAL);
    cardInputLayout.setBackgroundDrawable(DrawableFactory.getInputGroupBackground(activity));
    LinearLayout.LayoutParams cardInputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    cardInputParams.setMargins(dp11, dp3, dp10, 0);
    content.addView(cardInputLayout, cardInputParams);
    FrameLayout cardNumFrame = new FrameLayout(activity);
    ResourceHelper.init(activity);
    cardNumFrame.setId(ResourceHelper.getId("card_num"));
    cardNumFrame.setPadding(dp3, 0, 0, 0);
    LinearLayout.LayoutParams cardNumParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    cardNumFrame.addView(InputRowBuilder.buildInputRow(activity));
    cardInputLayout.addView(cardNumFrame, cardNumParams);
    View divider = new View(activity);
    divider.setBackgroundColor(Color.parseColor("#b0b0b0"));
    // The divider height is a literal 1 in pixels, not a dip2px value, so it stays one pixel thick
    // at every screen density.
    cardInputLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    FrameLayout cardPwdFrame = new FrameLayout(activity);
    ResourceHelper.init(activity);
    cardPwdFrame.setId(ResourceHelper.getId("card_pwd"));
    cardPwdFrame.setPadding(dp3, 0, 0, 0);
    LinearLayout.LayoutParams cardPwdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    cardPwdFrame.addView(InputRowBuilder.buildInputRow(activity));
    cardInputLayout.addView(cardPwdFrame, cardPwdParams);
    // The warning line starts empty and is found by the "warn" id.
    TextView warnText = new TextView(activity);
    ResourceHelper.init(activity);
    warnText.setId(ResourceHelper.getId("warn"));
    warnText.setTextSize(14F);
    warnText.setTextColor(Color.parseColor("#666666"));
    LinearLayout.LayoutParams warnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    warnParams.setMargins(dp11, dp5, dp10, 0);
    content.addView(warnText, warnParams);
    Button payButton = new Button(activity);
    ResourceHelper.init(activity);
    payButton.setId(ResourceHelper.getId("pay_btn"));
    payButton.setTextSize(20F);
    payButton.setText("支付");
    payButton.setTextColor(Color.WHITE);
    // The button has a fixed 40-unit height, 7-unit padding on every side, 10-unit margins, and a
    // smaller 5-unit bottom margin.
    int buttonPadding = DensityUtils.dip2px(7F, activity);
    int buttonHeight = DensityUtils.dip2px(40F, activity);
    payButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
    payButton.setBackgroundDrawable(ButtonDrawables.getPayButtonBackground(activity));
    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
    buttonParams.setMargins(dp10, dp10, dp10, dp5);
    // Pins the button to the root's bottom edge; the scroll view's ABOVE rule depends on this.
    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    root.addView(payButton, buttonParams);
    return root;
  }
}
