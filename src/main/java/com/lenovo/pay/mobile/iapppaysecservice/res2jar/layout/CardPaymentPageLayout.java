/*
 * Builds the larger variant of the card-payment screen in code and returns its root RelativeLayout
 * unattached. As in the compact builder, a title bar, a ScrollView and a bottom pay Button are
 * tied together by RelativeLayout rules on sibling ids, and the scroll content is one vertical
 * LinearLayout. The content differs in several ways. The order block holds three TextViews that
 * are all created GONE. The denomination slot uses a CardInputRowLayout row under
 * gamecard_card_deno. The card-type slot has 20 dp of top padding, and the scroll view has no top
 * margin.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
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

public final class CardPaymentPageLayout {
    public static View createCardPaymentPage(Activity activity) {
        // The final modifiers and the activity2 to activity5 aliases all refer to the same
        // Activity; every view in the tree is created with it.
        final Activity activity2 = activity;
        RelativeLayout relativeLayout = new RelativeLayout(activity2);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#e1e1e1"));
        FrameLayout frameLayout = new FrameLayout(activity2);
        // Both lookups of the name titlebar must return the same id, because the scroll view's
        // BELOW rule finds the title-bar frame only by that id.
        int i = ResourceHelper.drawables(activity2).getId("titlebar");
        frameLayout.setId(i);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(TitleBarLayout.createTitleBar(activity2));
        relativeLayout.addView(frameLayout);
        final Activity activity3 = activity2;
        ScrollView scrollView = new ScrollView(activity3);
        i = Id_List.scroll;
        scrollView.setId(i);
        scrollView.setScrollbarFadingEnabled(false);
        // No top margin is set here, unlike the compact builder, so the scroll content starts
        // flush under the title bar.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        i = Id_List.pay_btn;
        // The ABOVE and BELOW anchors are resolved during layout, so adding the button last still
        // works. The scroll view then takes the height between the title bar and the bottom of the
        // screen content.
        layoutParams.addRule(RelativeLayout.ABOVE, i);
        i = ResourceHelper.drawables(activity2).getId("titlebar");
        layoutParams.addRule(RelativeLayout.BELOW, i);
        relativeLayout.addView(scrollView, layoutParams);
        final Activity activity4 = activity2;
        LinearLayout linearLayout = new LinearLayout(activity4);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        scrollView.addView(linearLayout, layoutParams2);
        Activity activity5 = activity2;
        RelativeLayout relativeLayout2 = new RelativeLayout(activity5);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(relativeLayout2, layoutParams3);
        // Shared pixel sizes for the rest of the method: the 80-dp order-block height, 13-dp and
        // 10-dp paddings, and 5-dp and 15-dp gaps.
        int dp_66 = DensityUtils.toPx(80.0F,activity2);
        int pading = DensityUtils.toPx(13.0F,activity2);
        int pading_top = DensityUtils.toPx(10.0F,activity2);
        int dp_5 = DensityUtils.toPx(5.0F,activity2);
        int dp_15 = DensityUtils.toPx(15.0F,activity2);
        LinearLayout linearLayout2 = new LinearLayout(activity2);
        // The fixed id gives the note TextView's BELOW rule an anchor inside relativeLayout2.
        int id_ly = 2177;
        linearLayout2.setId(id_ly);
        final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp_66);
        // With MATCH_PARENT width and 5-dp side margins, ALIGN_PARENT_LEFT keeps the block where a
        // RelativeLayout places a child by default.
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams4.setMargins(dp_5, pading_top, dp_5, 0);
        Drawable drawable = ResourceHelper.drawables(activity2).getDrawable("bg_order_info");
        linearLayout2.setBackgroundDrawable(drawable);
        linearLayout2.setPadding(pading, pading, pading_top, 0);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        relativeLayout2.addView(linearLayout2, layoutParams4);
        TextView textView = new TextView(activity2);
        int id_goodsname = 2178;
        textView.setId(id_goodsname);
        int color = Color.BLACK;
        textView.setTextColor(color);
        float f = 15.0F;
        textView.setTextSize(f);
        textView.setText("商品名称     三国杀元宝");
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(pading_top, dp_5, pading_top, 0);
        textView.setVisibility(View.GONE);
        linearLayout2.addView(textView, layoutParams5);
        textView = new TextView(activity2);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(f);
        i = Id_List.gamecard_charge_amount;
        textView.setId(i);
        textView.setVisibility(View.GONE);
        // The charge-amount line and the pay-amount line both start with the same
        // pay_back_aibeibi_text string, looked up through ResourceHelper with no format arguments.
        String text = ResourceHelper.drawables(activity2).getString("pay_back_aibeibi_text", new Object[0]);
        textView.setText(text);
        layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(pading_top, pading_top, pading_top, pading_top);
        linearLayout2.addView(textView, layoutParams5);
        textView = new TextView(activity2);
        color = -7829368;
        textView.setTextColor(color);
        f = 15.0F;
        textView.setTextSize(f);
        i = Id_List.gamecard_pay_amount;
        textView.setId(i);
        // All three lines in the order block are GONE as built, so the 80-dp block shows only its
        // bg_order_info background and padding unless their visibility is changed.
        textView.setVisibility(View.GONE);
        text = ResourceHelper.drawables(activity2).getString("pay_back_aibeibi_text", new Object[0]);
        textView.setText(text);
        layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // p20 is computed here but only used later, as the card-type slot's top padding.
        int p20 = DensityUtils.toPx(20.0F,activity2);
        layoutParams5.setMargins(pading_top,0,pading_top,pading_top);
        linearLayout2.addView(textView, layoutParams5);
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
        // Placed BELOW id_ly, so the fixed 12-sp note appears under the order block rather than
        // inside its background.
        descParams.addRule(RelativeLayout.BELOW,id_ly);
        descParams.setMargins(pading_top,dp_5,0,dp_5);
        relativeLayout2.addView(textView,descParams);

        LinearLayout linearLayout3 = new LinearLayout(activity2);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        // The card panel's background comes from DrawableFactory, and the panel is inset by 10 dp
        // on the left, top and right.
        Drawable background = DrawableFactory.cardBackground(activity2);
        linearLayout3.setBackgroundDrawable(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(pading_top, pading_top, pading_top, 0);
        linearLayout.addView(linearLayout3, params);

        FrameLayout frameLayout2 = new FrameLayout(activity2);
        i = Id_List.card_type;
        frameLayout2.setId(i);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        frameLayout2.setLayoutParams(layoutParams6);
        linearLayout3.addView(frameLayout2);
        // The card-type slot gets 20 dp above and 10 dp on its other sides, more than the 5-dp
        // vertical padding of the three input slots below it.
        frameLayout2.setPadding(pading_top, p20, pading_top, pading_top);

        // The card-type slot is the only one filled by PayViewFactory; its view goes into the
        // frame with the id card_type.
        View view = PayViewFactory.create(activity2);
        frameLayout2.addView(view);
        View fenexian = new View(activity2);
        linearLayout3.addView(fenexian);
        // Dividers are 1 raw pixel high whatever the screen density, coloured #b0b0b0.
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        fenexian.setLayoutParams(layoutParams7);
        color = Color.parseColor("#b0b0b0");
        fenexian.setBackgroundColor(color);

        // This slot takes the id gamecard_card_deno and a text-input row, where the compact
        // builder uses card_deno with a PayViewFactory view. Code that looks slots up by id must
        // match the variant that was built.
        FrameLayout cardDenoFr6 = new FrameLayout(activity2);
        i = Id_List.gamecard_card_deno;
        cardDenoFr6.setId(i);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        cardDenoFr6.setLayoutParams(layoutParams8);
        linearLayout3.addView(cardDenoFr6);
        cardDenoFr6.setPadding(pading_top, dp_5, pading_top, dp_5);

        // Every input row reuses the same label and field ids, so a lookup for them has to start
        // from this slot's frame to reach this row's own children.
        View view2 = CardInputRowLayout.createCardInputRow(activity2);
        cardDenoFr6.addView(view2);
        View fenexian2 = new View(activity2);
        linearLayout3.addView(fenexian2);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        fenexian2.setLayoutParams(layoutParams9);
        color = Color.parseColor("#b0b0b0");
        fenexian2.setBackgroundColor(color);

        FrameLayout cardNumFr7 = new FrameLayout(activity2);
        i = Id_List.card_num;
        cardNumFr7.setId(i);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardNumFr7.setLayoutParams(layoutParams10);
        linearLayout3.addView(cardNumFr7);
        cardNumFr7.setPadding(pading_top, dp_5, pading_top, dp_5);

        View view3 = CardInputRowLayout.createCardInputRow(activity2);
        cardNumFr7.addView(view3);
        View fenexian3 = new View(activity2);
        linearLayout3.addView(fenexian3);
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        fenexian3.setLayoutParams(layoutParams11);
        color = Color.parseColor("#b0b0b0");
        fenexian3.setBackgroundColor(color);
        FrameLayout cardPwdFr8 = new FrameLayout(activity2);
        i = Id_List.card_pwd;
        cardPwdFr8.setId(i);
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardPwdFr8.setLayoutParams(layoutParams12);
        linearLayout3.addView(cardPwdFr8);
        cardPwdFr8.setPadding(pading_top, dp_5, pading_top, dp_5);

        View tempView = CardInputRowLayout.createCardInputRow(activity2);
        cardPwdFr8.addView(tempView);

        // The warn line is empty when built. It follows the card panel inside the scroll content
        // with a 15-dp top gap, so it moves with the form instead of staying fixed.
        TextView textView2 = new TextView(activity2);
        i = Id_List.warn;
        textView2.setId(i);
        linearLayout.addView(textView2);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams13.setMargins(pading_top,dp_15, pading_top, 0);
        textView2.setLayoutParams(layoutParams13);
        textView2.setTextColor(Color.parseColor("#575757"));
        textView2.setTextSize(14.0F);

        Button payButton = new Button(activity2);
        i = ResourceHelper.drawables(activity2).getId("pay_btn");
        payButton.setId(i);
        payButton.setTextSize(20.0F);
        payButton.setText("支付");
        payButton.setTextColor(Color.WHITE);
        // The 7-dp value pads the button text on every side inside the background drawable from
        // ButtonDrawables.
        int shadowOffset = DensityUtils.toPx(7.0F,activity2);
        payButton.setPadding(shadowOffset,shadowOffset,shadowOffset,shadowOffset);
        Drawable payButtonDrawable = ButtonDrawables.payButton(activity2);
        payButton.setBackgroundDrawable(payButtonDrawable);
        int buttonHeight = DensityUtils.toPx(40.0F,activity2);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
        // The button is 40 dp tall and pinned to the root's bottom with 10-dp side margins. Its
        // bottom margin is 5 dp, half the bottom margin the compact builder uses.
        buttonParams.setMargins(pading_top, 0, pading_top, dp_5);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayout.addView(payButton, buttonParams);
        return relativeLayout;
    }

}
