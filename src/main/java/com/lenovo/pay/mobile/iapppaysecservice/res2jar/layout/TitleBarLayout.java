/*
 * Builds the title bar placed at the top of both payment screens and returns it unattached. A
 * vertical LinearLayout of fixed 50-dp height with a #2B6FD5 background wraps a RelativeLayout of
 * the same height, which holds a logo ImageView and a title TextView. Neither view gets an image
 * or text here; the bar only fixes their ids, sizes and positions.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

public final class TitleBarLayout {
    public static View createTitleBar(Activity activity) {
        Activity activity2 = activity;
        int barHeight = DensityUtils.toPx(50.0F, activity2);
        LinearLayout linearLayout = new LinearLayout(activity2);
        int id = Id_List.titlebar1;
        linearLayout.setId(id);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        linearLayout.setLayoutParams(layoutParams);
        int color =  Color.parseColor("#2B6FD5");
        linearLayout.setBackgroundColor(color);
        int orientation = LinearLayout.VERTICAL;
        linearLayout.setOrientation(orientation);
        Activity activity3 = activity2;
        RelativeLayout relativeLayout = new RelativeLayout(activity3);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight);
        relativeLayout.setLayoutParams(layoutParams2);
        int dp = DensityUtils.toPx(5.0F, activity2);
        // The 5 dp of padding is on the left and top only, so vertically centred children sit
        // about 2.5 dp below the true centre of the bar.
        relativeLayout.setPadding(dp, dp, 0, 0);
        int id2 = Id_List.main_title_ly;
        relativeLayout.setId(id2);
        boolean clickable = true;
        // Marked clickable so the row consumes touches; no click listener is attached here.
        relativeLayout.setClickable(clickable );
        linearLayout.addView(relativeLayout);
        ImageView imageView = new ImageView(activity2);
        int width = DensityUtils.toPx(70.0F, activity2);
        int height = DensityUtils.toPx(29.0F, activity2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width, height);
        int id3 = Id_List.pay_logo;
        imageView.setId(id3);
        int align = RelativeLayout.ALIGN_PARENT_LEFT;
        int trueint = RelativeLayout.TRUE;
        // The logo and the title carry the same two rules, ALIGN_PARENT_LEFT and CENTER_VERTICAL,
        // so they would overlap if both were shown. As built, the 70-by-29-dp logo is GONE and
        // only the title occupies that spot.
        layoutParams3.addRule(align, trueint);
        int center = RelativeLayout.CENTER_VERTICAL;
        layoutParams3.addRule(center, trueint);
        imageView.setLayoutParams(layoutParams3);
        imageView.setVisibility(View.GONE);
        relativeLayout.addView(imageView);
        TextView textView = new TextView(activity2);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(center, trueint);
        layoutParams4.addRule(align, trueint);
        color = Color.WHITE;
        textView.setTextColor(color);
        float textSize = 20.0F;
        // setTextSize with a bare float is in sp, so the 20 follows the user's font scale.
        textView.setTextSize(textSize);
        int id4 = Id_List.t_title;
        textView.setId(id4);
        textView.setLayoutParams(layoutParams4);
        textView.setVisibility(View.VISIBLE);
        relativeLayout.addView(textView);
        return linearLayout;
    }
}
