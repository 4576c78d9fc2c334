/*
 * Builds a new pay button view tree on each call and returns its outer horizontal LinearLayout; no
 * state is kept between calls. The clickable part is an inner RelativeLayout that carries the
 * "pay_btn" id. It holds a vertical text stack at the top left, an image pinned to the bottom
 * right and a discount label pinned to the top right. Views that callers reach later get ids that
 * ResourceHelper resolves from names, while the amount and hint texts get fixed literal ids and
 * preset text.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 支付按钮布局
 */
public final class PayButtonLayout {
    /**
     * Every size goes through DensityUtils.toPx with the activity. The caller attaches only the
     * returned outer row; the inner layout is added to it first so the rest of the tree hangs
     * below.
     */
    public static View createPayButton(Activity activity) {
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout payBtnLayout = new RelativeLayout(activity);
        mainLayout.addView(payBtnLayout);
        // Only the inner layout carries this id, so a lookup by "pay_btn" finds the clickable area
        // rather than the outer row that is returned.
        payBtnLayout.setId(ResourceHelper.prepare(activity).getId("pay_btn"));
        int payBtnLayoutHeight = DensityUtils.toPx(74, activity);
        int marginPaddingDP = DensityUtils.toPx(1, activity);
        LinearLayout.LayoutParams payBtnLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                payBtnLayoutHeight);
        // Clickable so the whole 74-high area takes touches, including touches that land on its
        // non-clickable text and image children.
        payBtnLayout.setClickable(true);
        // The margins are 1 on the left, top and bottom but 0 on the right, so the button meets
        // the right edge of the row.
        payBtnLayoutParams.setMargins(marginPaddingDP, marginPaddingDP,
                0, marginPaddingDP);
        payBtnLayout.setLayoutParams(payBtnLayoutParams);
        int paddingDP = DensityUtils.toPx(5, activity);
        LinearLayout titleLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These fields copy the int value of paddingDP, so the later reassignment of paddingDP to
        // 2 leaves this 5 offset unchanged.
        titleLayoutParams.leftMargin = paddingDP;
        titleLayoutParams.topMargin = paddingDP;
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        payBtnLayout.addView(titleLayout, titleLayoutParams);
        TextView title = new TextView(activity);
        title.setId(ResourceHelper.prepare(activity).getId("pay_btn_text"));
        title.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setTextSize(16);
        title.setTextColor(Color.WHITE);
        titleLayout.addView(title);
        TextView amount = new TextView(activity);
        // Fixed literal ids, unlike the names resolved through ResourceHelper for the other views
        // in this tree.
        amount.setId(0x221);
        amount.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        amount.setTextColor(Color.WHITE);
        amount.setTextSize(16);
        amount.setText("123456元");
        titleLayout.addView(amount);
        TextView text = new TextView(activity);
        text.setId(0x222);
        text.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        text.setTextColor(Color.WHITE);
        text.setTextSize(13);
        text.setText("只需密码");
        titleLayout.addView(text);
        int imageRightMargin = DensityUtils.toPx(8, activity);
        ImageView image = new ImageView(activity);
        image.setId(ResourceHelper.prepare(activity).getId("pay_btn_img"));
        int imageWidth = DensityUtils.toPx(36, activity);
        int imageRightPadding = DensityUtils.toPx(7, activity);
        int imageHeight = DensityUtils.toPx(76, activity);
        imageWidth = DensityUtils.toPx(92, activity);
        imageHeight = DensityUtils.toPx(65, activity);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams
                (DensityUtils.toPx(48, activity), DensityUtils.toPx(34, activity));
        imageLayoutParams.rightMargin = imageRightMargin;
        imageLayoutParams.bottomMargin = paddingDP;
        // Pinned to the bottom-right corner, 8 in from the right and 5 up from the bottom of the
        // 74-high parent; its 48 by 34 size is passed straight into the params.
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        image.setLayoutParams(imageLayoutParams);

        payBtnLayout.addView(image);
        TextView textDiscount = new TextView(activity);
        textDiscount.setId(ResourceHelper.prepare(activity).getId("pay_btn_discount"));
        RelativeLayout.LayoutParams discountParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // From here on paddingDP means 2; the title and image params already hold their own copies
        // of the earlier 5.
        paddingDP = DensityUtils.toPx(2, activity);
        // The margins are left 7, top 2, right 2 and bottom 0. With ALIGN_PARENT_RIGHT and
        // ALIGN_PARENT_TOP the label sits 2 in from the top-right corner, and the side padding
        // adds 2 around its text.
        discountParams.setMargins(imageRightPadding, paddingDP, paddingDP, 0);
        textDiscount.setPadding(paddingDP, 0, paddingDP, 0);
        discountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE);
        discountParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.TRUE);
        textDiscount.setLayoutParams(discountParams);
        textDiscount.setTextSize(12);
        // Only the background, size and colour are set here; the label gets no text in this
        // method.
        textDiscount.setBackgroundDrawable(DrawableFactory.getDiscountBackground(activity));
        textDiscount.setTextColor(Color.parseColor("#ffffff"));
        payBtnLayout.addView(textDiscount);
        return mainLayout;
    }
}
