/*
 * Builds the balance-payment screen in code and returns its root: a white vertical LinearLayout
 * with a title bar on top and a scroll view below it. The scroll view holds one vertical column.
 * That column contains a header RelativeLayout with a balance line, a warning line and a
 * right-aligned charge option, then a vertical container for pay types and a tip line. Only the
 * balance line gets text here; the other views get ids from ResourceHelper.getId, so a caller can
 * find them by id and fill them. ResourceHelper.init is called with the activity before each getId
 * call.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

public final class BalancePage
{
  /**
   * Each call builds a new, separate view tree from the given activity; nothing is cached or
   * shared between calls.
   */
  public static View createBalancePageView(Activity activity)
  {
    LinearLayout root = new LinearLayout(activity);
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    // The title bar is nested two frames deep. The outer frame carries Id_List.common_titlebar and
    // the inner frame carries the resource id "titlebar". The inner frame holds whatever
    // TitleBarLayout.createTitleBar returns.
    FrameLayout titleBarContainer = new FrameLayout(activity);
    titleBarContainer.setId(Id_List.common_titlebar);
    titleBarContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    root.addView(titleBarContainer);
    FrameLayout titleBarFrame = new FrameLayout(activity);
    ResourceHelper.init(activity);
    titleBarFrame.setId(ResourceHelper.getId("titlebar"));
    titleBarFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    View titleBar = TitleBarLayout.createTitleBar(activity);
    titleBarFrame.addView(titleBar);
    titleBarContainer.addView(titleBarFrame);
    // It is added after the wrap-content title bar, so in this vertical LinearLayout the
    // MATCH_PARENT height is measured against the height left below the title bar.
    ScrollView scrollView = new ScrollView(activity);
    scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    // Keeps the scrollbar drawn instead of letting it fade out while idle.
    scrollView.setScrollbarFadingEnabled(false);
    root.addView(scrollView);
    LinearLayout content = new LinearLayout(activity);
    content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    content.setOrientation(LinearLayout.VERTICAL);
    // A ScrollView takes a single direct child, so every scrolling row below goes into this one
    // vertical column.
    scrollView.addView(content);
    RelativeLayout header = new RelativeLayout(activity);
    header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    content.addView(header);
    DensityUtils.dip2px(18F, activity);
    int dp15 = DensityUtils.dip2px(15F, activity);
    DensityUtils.dip2px(3F, activity);
    int dp5 = DensityUtils.dip2px(5F, activity);
    int dp10 = DensityUtils.dip2px(10F, activity);
    // The balance line anchors the header. Its literal id 6723891 is also used in the warning
    // line's BELOW rule, so the two numbers must change together or the warning loses its
    // position.
    TextView balanceText = new TextView(activity);
    RelativeLayout.LayoutParams balanceParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    balanceParams.topMargin = dp10;
    balanceParams.leftMargin = dp15;
    balanceText.setId(6723891);
    // Initial text only; the caller has no resource id for this view and must use the literal id
    // to update it.
    balanceText.setText("账号余额：0币");
    balanceText.setTextColor(Color.parseColor("#333333"));
    balanceText.setTextSize(16F);
    balanceText.setLayoutParams(balanceParams);
    header.addView(balanceText);
    TextView warnText = new TextView(activity);
    ResourceHelper.init(activity);
    warnText.setId(ResourceHelper.getId("pay_type_warn"));
    RelativeLayout.LayoutParams warnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The params object is held by reference, so the margins and rules set on it after this call
    // still take effect at layout time.
    warnText.setLayoutParams(warnParams);
    warnParams.topMargin = dp5;
    warnParams.rightMargin = dp15;
    warnParams.leftMargin = dp15;
    warnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    // Places the warning under the balance line, flush left with 15-unit side margins and a 5-unit
    // gap above.
    warnParams.addRule(RelativeLayout.BELOW, 6723891);
    warnText.setTextSize(16F);
    warnText.setTextColor(Color.parseColor("#333333"));
    header.addView(warnText);
    TextView chargeOptionText = new TextView(activity);
    ResourceHelper.init(activity);
    chargeOptionText.setId(ResourceHelper.getId("pay_charge_option"));
    RelativeLayout.LayoutParams chargeOptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    chargeOptionText.setLayoutParams(chargeOptionParams);
    // The right margin comes from a 35-unit value rather than the 15 used elsewhere, so the charge
    // option sits further in from the right edge than the other header text.
    chargeOptionParams.rightMargin = DensityUtils.dip2px(35F, activity);
    chargeOptionParams.topMargin = dp15;
    chargeOptionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    chargeOptionText.setTextSize(15F);
    // The single orange drawable is shared by all four state entries.
    ColorDrawable highlight = new ColorDrawable(Color.parseColor("#ff9200"));
    // A state with no match here, such as enabled but not pressed or focused, draws no background,
    // so the text shows a color only while pressed or focused.
    StateListDrawable background = new StateListDrawable();
    // state_enabled, state_focused
    int[] enabledFocusedState = { 16842910, 16842908 };
    background.addState(enabledFocusedState, highlight);
    // state_pressed, state_enabled
    int[] pressedEnabledState = { 16842919, 16842910 };
    background.addState(pressedEnabledState, highlight);
    // state_focused
    int[] focusedState = { 16842908 };
    background.addState(focusedState, highlight);
    // state_pressed
    int[] pressedState = { 16842919 };
    background.addState(pressedState, highlight);
    chargeOptionText.setBackgroundDrawable(background);
    chargeOptionText.setTextColor(Color.parseColor("#333333"));
    // This color applies only to link spans in text the caller sets later; plain text keeps the
    // #333333 color.
    chargeOptionText.setLinkTextColor(Color.parseColor("#0066cc"));
    header.addView(chargeOptionText);
    // The pay-type container is a vertical LinearLayout with 15-unit side margins. It starts empty
    // and is found later by its "pay_type_grid" id.
    LinearLayout payTypeGrid = new LinearLayout(activity);
    ResourceHelper.init(activity);
    payTypeGrid.setId(ResourceHelper.getId("pay_type_grid"));
    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    payTypeGrid.setLayoutParams(gridParams);
    gridParams.leftMargin = dp15;
    gridParams.rightMargin = dp15;
    payTypeGrid.setOrientation(LinearLayout.VERTICAL);
    content.addView(payTypeGrid);
    TextView tipText = new TextView(activity);
    ResourceHelper.init(activity);
    tipText.setId(ResourceHelper.getId("pay_type_tip"));
    RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    DensityUtils.dip2px(25F, activity);
    // Padding is 15 units on both sides and 5 on top, with none at the bottom, so the tip sits
    // directly against whatever follows it.
    tipText.setPadding(dp15, dp5, dp15, 0);
    tipText.setLayoutParams(tipParams);
    tipText.setTextSize(15F);
    tipText.setTextColor(Color.parseColor("#333333"));
    content.addView(tipText);
    return root;
  }
}
