/*
 * Builds a 40dp title bar: a horizontal LinearLayout holding a logo image that starts hidden and a
 * title TextView. The title's text is left for callers to set through the ResourceHelper id
 * "t_title". build simply calls buildTitleBar and returns its result.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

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
 * 标题栏构建器
 * 
 */
public final class TitleBarBuilder {

	public static View build(Activity p_context) {
		return buildTitleBar(p_context);
	}

	/**
	 * 标题栏
	 */
	public static View buildTitleBar(Activity p_context) {
		LinearLayout title_bar = new LinearLayout(p_context);
		int height = DensityUtils.dip2px(40, p_context);
		// These are plain ViewGroup params, which the parent converts when the bar is added to it.
		title_bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		// CardTypePageBuilder gives its inner title frame the same "titlebar" id.
		title_bar.setId(ResourceHelper.getInstance(p_context).getId("titlebar"));
		title_bar.setBackgroundColor(Color.parseColor("#1c8ede"));

		ImageView img_logo = new ImageView(p_context);
		img_logo.setId(1);
		int height_logo = DensityUtils.dip2px(34, p_context);
		int width_logo = DensityUtils.dip2px(115, p_context);
		LinearLayout.LayoutParams params_logo = new LinearLayout.LayoutParams(
				width_logo, height_logo);
		params_logo.leftMargin = DensityUtils.dip2px(10, p_context);
		params_logo.gravity = Gravity.CENTER_VERTICAL;
		img_logo.setLayoutParams(params_logo);
		img_logo.setBackgroundDrawable(ResourceHelper.getInstance(p_context).getDrawable(
				"ic_logo"));
		// The logo is GONE, so it takes no space and the title's 5dp left margin is measured from
		// the bar's edge. If the logo were made visible, the title would shift right by 10dp plus
		// 115dp.
		img_logo.setVisibility(View.GONE);
		title_bar.addView(img_logo);

		TextView txt_title = new TextView(p_context);
		txt_title.setId(ResourceHelper.getInstance(p_context).getId("t_title"));
		LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params_title.leftMargin = DensityUtils.dip2px(5, p_context);
		// The title sits at the bar's bottom, raised 2dp by its bottom margin, rather than
		// centered vertically like the logo.
		params_title.gravity = Gravity.BOTTOM;
		params_title.bottomMargin = DensityUtils.dip2px(2, p_context);
		txt_title.setLayoutParams(params_title);
		txt_title.setTextSize(18);
		txt_title.setTextColor(Color.parseColor("#ffffff"));
		title_bar.addView(txt_title);
		return title_bar;
	}
}
