/*
 * Builds a 45-high horizontal title bar with the "titlebar" id. From left to right it holds a logo
 * that starts hidden, a white title text and a thin separator. Each call returns a new tree, and
 * neither the title text nor the logo visibility is set here.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 标题栏布局
 */
public final class TitleBarLayout {
    public static View createTitleBar(Activity activity) {
        LinearLayout.LayoutParams layoutParams;
        LinearLayout titlebar = new LinearLayout(activity);
        int height = DensityUtils.toPx(45, activity);
        titlebar.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, height));
        titlebar.setId(ResourceHelper.prepare(activity).getId("titlebar"));

        // 默认隐藏的图标
        ImageView logo = new ImageView(activity);
        // A fixed literal id, unlike the ResourceHelper names used for the bar and the title.
        logo.setId(1);
        int viewH = DensityUtils.toPx(29, activity);
        int viewW = DensityUtils.toPx(70, activity);
        layoutParams = new LinearLayout.LayoutParams(viewW, viewH);
        layoutParams.leftMargin = DensityUtils.toPx(10, activity);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        logo.setLayoutParams(layoutParams);
        logo.setBackgroundDrawable(ResourceHelper.prepare(activity).getDrawable("ic_logo"));
        // A GONE view takes no space, so the title starts 5 from the bar's left edge until the
        // logo is shown. Once the logo is visible, its 70 width and 10 left margin push the title
        // to the right.
        logo.setVisibility(View.GONE);
        titlebar.addView(logo);


        TextView title = new TextView(activity);
        title.setId(ResourceHelper.prepare(activity).getId("t_title"));
        layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.toPx(5, activity);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(layoutParams);
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#ffffff"));
        titlebar.addView(title);


        // With MATCH_PARENT width in a horizontal LinearLayout, the separator gets only the width
        // left after the title. Its height is 1 after toPx.
        View separator = new View(activity);
        int separatorH = DensityUtils.toPx(1, activity);
        layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, separatorH);
        separator.setLayoutParams(layoutParams);
        // The margins are written after setLayoutParams but into the same params object, so they
        // still apply when the bar is laid out; both equal the separator height.
        layoutParams.leftMargin = layoutParams.rightMargin = separatorH;
        titlebar.addView(separator);


        return titlebar;
    }
}
