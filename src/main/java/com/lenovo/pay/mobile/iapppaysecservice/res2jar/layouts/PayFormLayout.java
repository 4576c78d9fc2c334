/*
 * Builds the card payment form as a full-screen RelativeLayout with a pay button pinned to the
 * bottom and a ScrollView filling the space above it. Inside the scroll, a vertical LinearLayout
 * stacks a tip header, a grid of denominations, a bordered box with two input rows split by a
 * divider, and a warning line. Views are positioned and found through ids that ResourceHelper
 * resolves from names. The "pay_btn" and "pay_tip" names used in positioning rules must therefore
 * match the ids given to the views they point at. Apart from the denomination label and the button
 * text, no content is set here.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 卡支付界面内控件布局
 */
public final class PayFormLayout {
    /**
     * Each call returns a new, unattached tree, and every dimension except the divider height goes
     * through DensityUtils.toPx.
     */
    public static View createPayLayout(Activity activity) {

        RelativeLayout mainLayout = new RelativeLayout(activity);

        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));

        // 中间可滚动的ScrollView，位于支付按钮上方
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setId(ResourceHelper.prepare(activity).getId("scroll"));
        scrollView.setScrollbarFadingEnabled(false);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // Both the top and bottom edges are anchored, so RelativeLayout sizes the scroll area to
        // the span between the top and the pay button whatever WRAP_CONTENT says. Long content
        // then scrolls instead of sliding under the button.
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The button with this id is added only at the end of the method. RelativeLayout resolves
        // sibling rules by id at layout time, so the addView order does not matter, but the id
        // must match.
        param.addRule(RelativeLayout.ABOVE, ResourceHelper.prepare(activity).getId("pay_btn"));
        mainLayout.addView(scrollView, param);

        LinearLayout scrollRootLayout = new LinearLayout(activity);
        scrollRootLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollRootLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        RelativeLayout tipLayout = new RelativeLayout(activity);
        scrollRootLayout.addView(tipLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        TextView textDenoTipLabel = new TextView(activity);
        textDenoTipLabel.setText(ResourceHelper.prepare(activity).getString("pay_card_deno_label"));
        textDenoTipLabel.setId(ResourceHelper.prepare(activity).getId("szf_deno_tip"));
        textDenoTipLabel.setTextColor(Color.parseColor("#666666"));
        textDenoTipLabel.setTextSize(14);
        RelativeLayout.LayoutParams denoTipParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        denoTipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Placed below the tip text, which is added afterwards; the same id-based resolution
        // applies inside tipLayout.
        denoTipParams.addRule(RelativeLayout.BELOW, ResourceHelper.prepare(activity).getId("pay_tip"));
        // margin (3) is reused as the grid's vertical spacing and as the input box's top offset.
        // padding (10) is the left and right inset of almost every block, which keeps their edges
        // aligned.
        int margin = DensityUtils.toPx(3, activity);
        int padding = DensityUtils.toPx(10, activity);
        denoTipParams.setMargins(padding, margin, padding, 0);
        tipLayout.addView(textDenoTipLabel, denoTipParams);

        TextView textTip = new TextView(activity);
        textTip.setId(ResourceHelper.prepare(activity).getId("pay_tip"));
        textTip.setTextColor(Color.parseColor("#333333"));
        textTip.setTextSize(15);
        RelativeLayout.LayoutParams textTipParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textTipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        textTipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        textTipParams.setMargins(padding, margin, padding, 0);
        tipLayout.addView(textTip, textTipParams);

        MyGridView denoGridView = new MyGridView(activity);
        denoGridView.setId(ResourceHelper.prepare(activity).getId("deno_grid"));
        int columnWidth = DensityUtils.toPx(85, activity);
        int hSpacing = DensityUtils.toPx(2, activity);
        int vSpacing = margin;
        int smallMargin = DensityUtils.toPx(5, activity);
        denoGridView.setColumnWidth(columnWidth);
        denoGridView.setHorizontalSpacing(hSpacing);
        denoGridView.setVerticalSpacing(vSpacing);
        // With AUTO_FIT the column count is how many columns of width 85 with spacing 2 fit across
        // the grid. For example, 400 pixels of width gives 4 columns, since 4*85+3*2=346 fits and
        // 5*85+4*2=433 does not.
        denoGridView.setNumColumns(GridView.AUTO_FIT);
        denoGridView.setSelector(DrawableFactory.getSelector());

        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        gridParams.setMargins(padding, smallMargin, padding, 0);
        scrollRootLayout.addView(denoGridView, gridParams);

        LinearLayout inputLayout = new LinearLayout(activity);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        inputLayout.setBackgroundDrawable(DrawableFactory.getCardBackground(activity));

        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT);
        linearLayoutParam.setMargins(padding, vSpacing, padding, 0);
        scrollRootLayout.addView(inputLayout, linearLayoutParam);

        // 输入卡号布局
        FrameLayout cardNumLayout = new FrameLayout(activity);
        cardNumLayout.setId(ResourceHelper.prepare(activity).getId("card_num"));
        // The left padding of 3 indents the input row inside the bordered box; the password row
        // below uses the same value.
        cardNumLayout.setPadding(vSpacing, 0, 0, 0);
        LinearLayout.LayoutParams cardNumParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT);
        // Both rows come from the same builder, so they are told apart only by their parent
        // FrameLayout ids "card_num" and "card_pwd".
        View cardInputLayout = InputRowBuilder.buildInputRow(activity);
        cardNumLayout.addView(cardInputLayout);
        inputLayout.addView(cardNumLayout, cardNumParams);

        // 分割条
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#b0b0b0"));
        // The height is a literal 1, not passed through toPx, so the divider is one pixel thick at
        // every density.
        inputLayout.addView(line, new LinearLayout.LayoutParams(MATCH_PARENT, 1));

        // 密码布局
        FrameLayout pwdLayout = new FrameLayout(activity);
        pwdLayout.setId(ResourceHelper.prepare(activity).getId("card_pwd"));
        pwdLayout.setPadding(vSpacing, 0, 0, 0);
        LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT);
        View pwdInputLayout = InputRowBuilder.buildInputRow(activity);
        pwdLayout.addView(pwdInputLayout);
        inputLayout.addView(pwdLayout, pwdParams);

        TextView textViewWarn = new TextView(activity);
        textViewWarn.setId(ResourceHelper.prepare(activity).getId("warn"));
        textViewWarn.setTextSize(14);
        textViewWarn.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams textViewWarnParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // The warning line sits outside the bordered box, directly in the scroll content, 5 below
        // the box and inset 10 on each side.
        textViewWarnParams.setMargins(padding, smallMargin, padding, 0);
        scrollRootLayout.addView(textViewWarn, textViewWarnParams);

        Button payBtn = new Button(activity);
        // The ABOVE rule on the scroll view points at this id, so renaming it in only one place
        // breaks the scroll area's anchoring to the button.
        payBtn.setId(ResourceHelper.prepare(activity).getId("pay_btn"));
        payBtn.setTextSize(20);
        payBtn.setText("支付");
        payBtn.setTextColor(Color.WHITE);
        int btnPadding = DensityUtils.toPx(7, activity);
        payBtn.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        payBtn.setBackgroundDrawable(ButtonDrawables.getButtonBackground(activity));


        int height = DensityUtils.toPx(40, activity);
        RelativeLayout.LayoutParams payBtnParams = new RelativeLayout.LayoutParams(MATCH_PARENT, height);
        // The button is pinned to the parent bottom with a bottom margin of 5 and 10 on the other
        // sides. The top margin of 10 also becomes the gap between the scroll area and the button,
        // because ABOVE subtracts the anchor's top margin.
        payBtnParams.setMargins(padding, padding, padding, smallMargin);
        payBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mainLayout.addView(payBtn, payBtnParams);

        return mainLayout;

    }
}
