/*
 * Builds, in code, one bank-card payment option: a full-width wrapper around a 57dp RelativeLayout
 * cell with a solid background color. The cell holds a pay-type icon in the bottom-right corner
 * and a hidden discount badge in the top-right corner. It also holds a left-hand column with a
 * caption, a masked card number and a "TL:" phone row, plus a large description label. Every size
 * goes through DensityUtils.dip2px with the same Activity, and every child except the wrapper,
 * cell and phone row gets a literal numeric id, so later code can find and fill these views by
 * those numbers. The method keeps no state, and each call returns a new, unattached tree.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 银行卡构建器
 * 
 */
public final class BankCardViewBuilder {
	/**
	 * 银行卡显示区域
	 */
	public static View buildBankCardView(Activity p_context) {
		// Callers receive this wrapper. Its only child is the cell, so the cell's 57dp height plus
		// its 2dp top and bottom margins set the height of the whole returned view.
		LinearLayout par = new LinearLayout(p_context);
		par.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		int cellHeight = DensityUtils.dip2px(57, p_context);
		RelativeLayout cellLayout = new RelativeLayout(p_context);
		RelativeLayout.LayoutParams cellLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, cellHeight);
		int margin = DensityUtils.dip2px(5, p_context);
		int marginV = DensityUtils.dip2px(2, p_context);
		// The margins are 5dp left and right and 2dp top and bottom. When two of these cards are
		// placed one above the other, they are 4dp apart.
		cellLayoutParams.setMargins(margin, marginV, margin, marginV);
		cellLayout.setLayoutParams(cellLayoutParams);
		cellLayout.setBackgroundColor(Color.parseColor("#f4a51b"));
		par.addView(cellLayout);

		// 付款方式图标
		ImageView typeIcon = new ImageView(p_context);
		// Literal ids are the handles for later lookups of these children. Changing a number
		// breaks any findViewById that still uses the old one.
		typeIcon.setId(17);
		int typeIconWidth = DensityUtils.dip2px(53, p_context);
		int typeIconHeight = DensityUtils.dip2px(39, p_context);
		RelativeLayout.LayoutParams typeIconParams = new RelativeLayout.LayoutParams(
				typeIconWidth, typeIconHeight);
		// -1 is RelativeLayout.TRUE, so these rules pin the icon to the bottom-right corner. With
		// a 39dp height and a 5dp bottom margin, it fills the lower part of the 57dp cell, 12dp in
		// from the right edge.
		typeIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		typeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		typeIconParams.rightMargin = DensityUtils.dip2px(12, p_context);
		typeIconParams.bottomMargin = DensityUtils.dip2px(5, p_context);
		typeIcon.setLayoutParams(typeIconParams);
		typeIcon.setImageDrawable(ResourceHelper.getInstance(p_context).getDrawable(
				"pay_type_15"));
		cellLayout.addView(typeIcon);

		// 折扣提醒
		TextView dis = new TextView(p_context);
		dis.setId(260);
		// The badge has a fixed 16dp height, so longer discount text makes it wider but never
		// taller.
		int disHeight = DensityUtils.dip2px(16, p_context);
		RelativeLayout.LayoutParams disParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, disHeight);
		disParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		disParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		disParams.rightMargin = DensityUtils.dip2px(5, p_context);
		disParams.topMargin = DensityUtils.dip2px(2, p_context);
		dis.setLayoutParams(disParams);
		dis.setTextSize(12);
		dis.setBackgroundDrawable(DrawableFactory.createDiscountBackground(p_context));// 折扣提醒背景
		dis.setTextColor(Color.WHITE);
		// The badge's left and right padding reuse marginV, which is 2dp.
		dis.setPadding(marginV, 0, marginV, 0);
		// The badge starts GONE, so it takes no space until its text is set and it is made
		// visible.
		dis.setVisibility(View.GONE);
		cellLayout.addView(dis);

		// 付款方式标题区域
		LinearLayout titleLayout = new LinearLayout(p_context);
		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The column is as tall as the cell and has no horizontal rule, so it starts at the cell's
		// left edge. Its rows stack from the top inside it.
		titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.setLayoutParams(titleLayoutParams);
		titleLayout.setOrientation(LinearLayout.VERTICAL);
		titleLayout.setId(136);
		cellLayout.addView(titleLayout);

		// 付款方式标题
		TextView browserTvTitle = new TextView(p_context);
		browserTvTitle.setId(34);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin_x = DensityUtils.dip2px(10, p_context);
		int margin_y = DensityUtils.dip2px(1, p_context);
		int margin_x2 = 0;
		int margin_y2 = 0;
		// Only the left and top margins are nonzero: the caption is indented 10dp and sits 1dp
		// below the column's top.
		titleParams.setMargins(margin_x, margin_y, margin_x2, margin_y2);
		browserTvTitle.setLayoutParams(titleParams);
		browserTvTitle.setText("\u62db\u5546\u94f6\u884c:");
		browserTvTitle.setTextColor(Color.WHITE);
		browserTvTitle.setTextSize(12);
		titleLayout.addView(browserTvTitle);

		// 银行卡号
		TextView browserTvCard = new TextView(p_context);
		browserTvCard.setId(68);
		LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin_xCard = DensityUtils.dip2px(10, p_context);
		cardParams.setMargins(margin_xCard, 0, 0, 0);
		browserTvCard.setLayoutParams(cardParams);
		// This is the initial text: a masked number showing only the last four digits, in the same
		// format CardNumberViewBuilder uses. Here it is set at 11sp.
		browserTvCard.setText("**** **** **** 8888");
		browserTvCard.setTextColor(Color.WHITE);
		browserTvCard.setTextSize(11);
		titleLayout.addView(browserTvCard);

		// 手机号
		LinearLayout browserLl = new LinearLayout(p_context);
		LinearLayout.LayoutParams browserLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int browserLp_x = DensityUtils.dip2px(10, p_context);
		int browserLp_x2 = 0;
		int browserLp_y2 = 0;
		browserLp.setMargins(browserLp_x, browserLp_y2, browserLp_x2,
				browserLp_y2);
		browserLl.setLayoutParams(browserLp);
		browserLl.setOrientation(LinearLayout.HORIZONTAL);
		// dianhuahaoma biaoti
		TextView browserTvTL = new TextView(p_context);
		browserTvTL.setId(51);
		LinearLayout.LayoutParams browserTvTLps = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		browserTvTL.setLayoutParams(browserTvTLps);
		browserTvTL.setText("TL:");
		browserTvTL.setTextColor(Color.WHITE);
		browserTvTL.setTextSize(11);
		browserLl.addView(browserTvTL);

		TextView browserPhone = new TextView(p_context);
		browserPhone.setId(102);
		LinearLayout.LayoutParams browserPhoneP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		browserPhone.setLayoutParams(browserPhoneP);
		browserPhone.setText("12345678900");
		browserPhone.setTextColor(Color.WHITE);
		browserPhone.setTextSize(11);
		browserLl.addView(browserPhone);
		titleLayout.addView(browserLl);

		// 付款方式描述区域
		LinearLayout descLayout = new LinearLayout(p_context);
		descLayout.setId(119);
		LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// This layout carries LinearLayout params but is added to a RelativeLayout, which turns
		// them into its own params type. With no rules set, it is placed at the cell's top-left
		// corner, the same start edge as the title column.
		descLayout.setLayoutParams(descLayoutParams);

		TextView descText = new TextView(p_context);
		// The title label in CardNumberViewBuilder uses the same id 153, so one lookup finds this
		// description in either card.
		descText.setId(153);
		LinearLayout.LayoutParams descTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin_48 = DensityUtils.dip2px(5, p_context);
		// Whatever the variable names say, the left margin is 5dp and the top margin is 18dp. That
		// pushes the 18sp label 18dp down from the cell's top.
		int margin_2 = DensityUtils.dip2px(18, p_context);
		descTextParams.setMargins(margin_48, margin_2, 0, 0);
		descText.setLayoutParams(descTextParams);
		descText.setText("\u94f6\u884c\u5361\u652f\u4ed8");
		descText.setTextColor(Color.WHITE);
		descText.setTextSize(18);
		descLayout.addView(descText);

		// Because it is added last, the description is drawn above earlier children wherever they
		// overlap.
		cellLayout.addView(descLayout);

		// The method returns the wrapper rather than the cell, so callers get the cell's margins
		// along with the card.
		return par;
	}
}
