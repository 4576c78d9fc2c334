/*
 * Builds one form row in code: a label TextView and a single-line EditText side by side. They can
 * be found later through the ResourceHelper ids "tv" and "et". The label's text is not set here.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 输入行构建器
 * 
 */
public final class InputRowBuilder {
	/**
	 * 输入行
	 */
	public static View buildInputRow(Activity p_context) {
		LinearLayout linear = new LinearLayout(p_context);
		linear.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams linear_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linear.setLayoutParams(linear_params);

		TextView tv = new TextView(p_context);
		tv.setTextColor(Color.parseColor("#575757"));
		tv.setTextSize(16);
		// dip2px(-3) gives a negative margin. Applied above and below, it lets the row overlap its
		// neighbours by about 3dp on each side.
		int textMargin = DensityUtils.dip2px(-3, p_context);
		tv.setId(ResourceHelper.getInstance(p_context).getId("tv"));
		tv.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams tv_linear_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins go on the row's own params object, the one already set on the row, not on
		// the label params created just above.
		linear_params.setMargins(0, textMargin, 0, textMargin);

		linear.addView(tv, tv_linear_params);

		EditText et = new EditText(p_context);
		et.setId(ResourceHelper.getInstance(p_context).getId("et"));
		et.setGravity(Gravity.CENTER_VERTICAL);
		et.setHintTextColor(Color.parseColor("#a9a9a9"));
		et.setSingleLine(true);
		et.setTextSize(15);
		// The 80dp minimum width keeps the field usable next to a long label, while its
		// MATCH_PARENT width takes whatever space the label leaves.
		int minWidth = DensityUtils.dip2px(80, p_context);
		et.setMinWidth(minWidth);
		// A fully transparent color replaces the EditText's default background.
		et.setBackgroundColor(Color.parseColor("#00000000"));

		LinearLayout.LayoutParams et_linear_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		et_linear_params.setMargins(0, textMargin, 0, textMargin);
		linear.addView(et, et_linear_params);

		return linear;
	}
}
