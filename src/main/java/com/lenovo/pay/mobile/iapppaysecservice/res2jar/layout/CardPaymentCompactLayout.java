/*
 * Assembles a full card-payment screen in code for an Activity and returns its root RelativeLayout
 * without attaching it. The root stacks a title-bar frame at the top, a ScrollView in the middle
 * and a pay Button pinned to the bottom. RelativeLayout rules that refer to sibling ids keep the
 * scroll area between the other two. Inside the scroll view, one vertical LinearLayout holds an
 * order-information block, a card-details panel with four rows split by dividers, and a warning
 * line. Child views come from TitleBarLayout, PayViewFactory and CardInputRowLayout, and ids come
 * from Id_List, ResourceHelper lookups or fixed integers.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

public final class CardPaymentCompactLayout {
    /**
     * Lint's ResourceType check is silenced because plain integers such as 2178 and 2179 are
     * passed to setId, which expects resource ids.
     */
    @SuppressWarnings("ResourceType")
    public static View createCardPaymentCompactPage(Activity activity) {
        Activity activity2 = activity;
        RelativeLayout relativeLayout = new RelativeLayout(activity2);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#e1e1e1"));
        FrameLayout frameLayout = new FrameLayout(activity2);
        // This lookup and the later one used for the scroll view's BELOW rule must use the same
        // name, or the scroll area is no longer placed under the title bar.
        int i = ResourceHelper.drawables(activity2).getId("titlebar");
        frameLayout.setId(i);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(TitleBarLayout.createTitleBar(activity2));
        relativeLayout.addView(frameLayout);
        Activity activity3 = activity2;
        ScrollView scrollView = new ScrollView(activity3);
        i = Id_List.scroll;
        scrollView.setId(i);
        scrollView.setScrollbarFadingEnabled(false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        i = Id_List.pay_btn;
        // RelativeLayout resolves ABOVE and BELOW anchors during layout, so it does not matter
        // that the button is added after this view; only the ids have to match. Together the two
        // rules give the scroll area the height left between the title bar and the bottom edge
        // content.
        layoutParams.addRule(RelativeLayout.ABOVE, i);
        layoutParams.topMargin = DensityUtils.toPx(5.0F,activity2);
        i = ResourceHelper.drawables(activity2).getId("titlebar");
        layoutParams.addRule(RelativeLayout.BELOW, i);
        relativeLayout.addView(scrollView, layoutParams);
        LinearLayout linearLayout = new LinearLayout(activity2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Declared as MarginLayoutParams, the common parent of FrameLayout and LinearLayout
        // params, so the same variable can later hold the LinearLayout params of the card panel.
        ViewGroup.MarginLayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A ScrollView accepts only one direct child, so all scrolling content goes into this
        // vertical LinearLayout.
        scrollView.addView(linearLayout, layoutParams2);
        RelativeLayout relativeLayout2 = new RelativeLayout(activity2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(relativeLayout2, layoutParams3);
        // Pixel sizes are computed once and shared by the rest of the method: the 80-dp block
        // height, 13-dp and 10-dp paddings, and 5-dp and 15-dp gaps.
        int dp_66 = DensityUtils.toPx(80.0F,activity2);
        int pading = DensityUtils.toPx(13.0F,activity2);
        int pading_top = DensityUtils.toPx(10.0F,activity2);
        int dp_5 = DensityUtils.toPx(5.0F,activity2);
        int dp_15 = DensityUtils.toPx(15.0F,activity2);
        Activity activity4 = activity2;
        LinearLayout linearLayout2 = new LinearLayout(activity4);
        // A fixed id is needed because the note TextView added later is positioned with a BELOW
        // rule that points at this block inside the same RelativeLayout.
        int id_ly = 2178;
        linearLayout2.setId(id_ly);
        // The block has a fixed height of the 80-dp value rather than wrapping its content, so any
        // text that grows past that height is clipped by the block's bounds.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp_66);
        layoutParams4.setMargins(dp_5, pading_top, dp_5, 0);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundDrawable(ResourceHelper.drawables(activity2).getDrawable("bg_order_info"));
        // The padding is 13 dp on the left and top, 10 dp on the right and none at the bottom.
        linearLayout2.setPadding(pading, pading, pading_top, 0);
        relativeLayout2.addView(linearLayout2, layoutParams4);
        TextView textView = new TextView(activity2);
        textView.setTextColor(Color.BLACK);
        float f = 15.0F;
        textView.setTextSize(f);
        int id_goodsname = 2179;
        i = id_goodsname;
        textView.setId(i);
        textView.setText("商品名称     三国杀元宝");
        layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(pading_top, dp_5, pading_top, 0);
        // The goods-name line is built with fixed text but set to GONE, so it takes no space and
        // the pay_tip line is the first visible text in the block.
        textView.setVisibility(View.GONE);
        linearLayout2.addView(textView, layoutParams3);
        textView = new TextView(activity2);
        int color = Color.parseColor("#575757");
        textView.setTextColor(color);
        textView.setTextSize(f);
        i = Id_List.pay_tip;
        textView.setId(i);
        // The tip text is looked up by name through ResourceHelper with an empty argument array,
        // so no format values are filled in.
        String text = ResourceHelper.drawables(activity2).getString("pay_back_aibeibi_text", new Object[0]);
        textView.setText(text);
        layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(pading_top, 0, pading_top, pading_top);
        linearLayout2.addView(textView, layoutParams3);
        textView = new TextView(activity2);
        color = -7829368;
        textView.setTextColor(color);
        f = 12.0F;
        textView.setTextSize(f);
        i = Id_List.gamecard_goods_name;
        textView.setId(i);
        text = "说明： 应付总额包含订单金额60元，手续费2.5元";
        textView.setText(text);
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This rule is why the block above carries id_ly: the 12-sp note sits directly under the
        // 80-dp block, outside its background.
        descParams.addRule(RelativeLayout.BELOW,id_ly);
        descParams.setMargins(pading_top,dp_5,0,dp_5);
        relativeLayout2.addView(textView,descParams);
        LinearLayout linearLayout3 = new LinearLayout(activity2);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        // The card panel's background comes from DrawableFactory, and its 10-dp left, top and
        // right margins inset it from the screen edges.
        Drawable paintDrawable2 = DrawableFactory.cardBackground(activity2);
        linearLayout3.setBackgroundDrawable(paintDrawable2);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(pading_top, pading_top, pading_top, 0);
        linearLayout.addView(linearLayout3, layoutParams2);
        FrameLayout frameLayout2 = new FrameLayout(activity2);
        i = Id_List.card_type;
        frameLayout2.setId(i);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        frameLayout2.setLayoutParams(layoutParams6);
        linearLayout3.addView(frameLayout2);
        frameLayout2.setPadding(pading_top, pading_top, pading_top, pading_top);
        // The card-type and denomination slots each hold a view from PayViewFactory, while the
        // card-number and password slots hold label-plus-field rows from CardInputRowLayout. Each
        // slot is a FrameLayout whose Id_List id identifies it.
        View view = PayViewFactory.create(activity2);
        frameLayout2.addView(view);
        View fenexian = new View(activity2);
        linearLayout3.addView(fenexian);
        // The divider height is 1 raw pixel, not a dp value, so it stays one pixel thick on every
        // screen density.
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        fenexian.setLayoutParams(layoutParams7);
        color = Color.parseColor("#b0b0b0");
        fenexian.setBackgroundColor(color);
        FrameLayout denomFr6 = new FrameLayout(activity2);
        i = Id_List.card_deno;
        denomFr6.setId(i);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        denomFr6.setLayoutParams(layoutParams8);
        linearLayout3.addView(denomFr6);
        denomFr6.setPadding(pading_top, pading_top, pading_top, pading_top);
        view = PayViewFactory.create(activity2);
        denomFr6.addView(view);
        View fenexian2 = new View(activity2);
        linearLayout3.addView(fenexian2);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        fenexian2.setLayoutParams(layoutParams9);
        color = Color.parseColor("#b0b0b0");
        fenexian2.setBackgroundColor(color);
        FrameLayout cardNumFr = new FrameLayout(activity2);
        i = Id_List.card_num;
        cardNumFr.setId(i);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardNumFr.setLayoutParams(layoutParams10);
        linearLayout3.addView(cardNumFr);
        // The input rows get 5 dp of vertical padding, half of the 10 dp used around the two
        // PayViewFactory slots.
        cardNumFr.setPadding(pading_top, dp_5, pading_top, dp_5);
        view = CardInputRowLayout.createCardInputRow(activity2);
        cardNumFr.addView(view);
        View fenexian3 = new View(activity2);
        linearLayout3.addView(fenexian3);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        fenexian3.setLayoutParams(layoutParams11);
        color = Color.parseColor("#b0b0b0");
        fenexian3.setBackgroundColor(color);
        FrameLayout cardPwdFr = new FrameLayout(activity2);
        i = Id_List.card_pwd;
        cardPwdFr.setId(i);
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardPwdFr.setLayoutParams(layoutParams12);
        linearLayout3.addView(cardPwdFr);
        cardPwdFr.setPadding(pading_top, dp_5, pading_top, dp_5);
        view = CardInputRowLayout.createCardInputRow(activity2);
        cardPwdFr.addView(view);
        TextView textView2 = new TextView(activity2);
        // The warn TextView is created empty and sits after the card panel inside the scroll
        // content, 15 dp below it, so it scrolls with the form.
        i = Id_List.warn;
        textView2.setId(i);
        linearLayout.addView(textView2);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams13.setMargins(pading_top,dp_15, pading_top, 0);
        textView2.setLayoutParams(layoutParams13);
        textView2.setTextColor(Color.parseColor("#575757"));
        textView2.setTextSize(14.0F);
        Button button = new Button(activity2);
        i = ResourceHelper.drawables(activity2).getId("pay_btn");
        button.setId(i);
        f = 20.0F;
        button.setTextSize(f);
        text = "支付";
        button.setText(text);
        color = Color.WHITE;
        button.setTextColor(color);
        int pad_dp_7 = DensityUtils.toPx(7.0F,activity2);
        button.setPadding(pad_dp_7, pad_dp_7, pad_dp_7, pad_dp_7);
        Drawable payButtonDrawable = ButtonDrawables.payButton(activity2);
        button.setBackgroundDrawable(payButtonDrawable);
        // The button is 40 dp tall and pinned to the root's bottom edge with 10-dp side and bottom
        // margins. Its text is padded 7 dp on every side inside the ButtonDrawables background.
        int buttonHeight = DensityUtils.toPx(40.0F,activity2);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
        buttonParams.setMargins(pading_top, 0, pading_top, pading_top);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayout.addView(button, buttonParams);
        return relativeLayout;
    }
}
