/*
 * Builds, in code, a selected-bank-card panel: a 68dp vertical container whose background comes
 * from ButtonDrawables.createStateBackground with two colors. The container first holds a
 * RelativeLayout header, then a row with a large title. The header has a left column (caption,
 * masked card number and "TL:" phone row), a pay-type icon in the bottom-right corner and a hidden
 * discount badge in the top-right corner. The layout follows BankCardViewBuilder, but here the
 * outer card is a LinearLayout and the badge takes its id from ResourceHelper under
 * "pay_btn_discount" rather than a literal. Each call returns a fresh, unattached tree rooted at a
 * full-width wrapper.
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
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 银行卡号显示区域构建器
 * 
 */
public final class CardNumberViewBuilder {
	/**
	 * 银行卡显示区域
	 */
	public static View buildCardNumberView(Activity p_context) {

		// Callers receive this wrapper. Size, margins and background live on the inner container,
		// so the container's margins fall inside the wrapper.
		LinearLayout par = new LinearLayout(p_context);
		par.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout bank_account = new LinearLayout(p_context);
		// 银行账户区域高度
		int bank_account_layout_height = DensityUtils.dip2px(68, p_context);
		// The container has a fixed 68dp height, unlike the wrapper, which wraps its content.
		LinearLayout.LayoutParams bank_header_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, bank_account_layout_height);
		int bank_header_layout_margin = DensityUtils.dip2px(1, p_context);
		int bank_header_layout_margin_top = DensityUtils.dip2px(2, p_context);
		// The margins are 1dp on the left, right and bottom, and 2dp on top.
		bank_header_layoutParams.setMargins(bank_header_layout_margin,
				bank_header_layout_margin_top, bank_header_layout_margin,
				bank_header_layout_margin);
		// Here the params are passed to addView rather than set on the view first. Setting the
		// orientation afterwards still takes effect, because nothing has been measured yet.
		par.addView(bank_account, bank_header_layoutParams);
		bank_account.setOrientation(LinearLayout.VERTICAL);

		// The two-color drawable is set on the container, not the header, so it lies behind both
		// the header and the title row. Which state each color serves is decided inside
		// createStateBackground.
		bank_account.setBackgroundDrawable(ButtonDrawables.createStateBackground(
				Color.parseColor("#f4a51b"), Color.parseColor("#00d6fd")));
		RelativeLayout bank_header = new RelativeLayout(p_context);
		// The header is the container's first child and asks for its full width and height.
		bank_header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		bank_account.addView(bank_header);

		// 银行卡号和手机号区域的LinearLayout
		LinearLayout linearPar = new LinearLayout(p_context);
		linearPar.setPadding(0, 0, 0, 0);
		linearPar.setId(2184);

		RelativeLayout.LayoutParams linear1P = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE. The column is pinned to the header's left edge and centered
		// vertically, so its three lines stay centered whatever their combined height.
		linear1P.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		linear1P.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		linearPar.setLayoutParams(linear1P);
		linearPar.setOrientation(LinearLayout.VERTICAL);
		bank_header.addView(linearPar);

		// 银行账号标题
		TextView bank_caption = new TextView(p_context);
		bank_caption.setId(546);
		LinearLayout.LayoutParams bank_caption_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int bank_margin = DensityUtils.dip2px(10, p_context);
		int bank_margin2 = 0;
		// Only the 10dp left indent is nonzero. The card-number row and phone row use the same
		// 10dp, so all three lines start at one edge.
		bank_caption_layoutParams.setMargins(bank_margin, bank_margin2,
				bank_margin2, bank_margin2);
		bank_caption.setLayoutParams(bank_caption_layoutParams);
		bank_caption.setText("\u62db\u5546\u94f6\u884c\u5361\u53f7:");
		bank_caption.setTextColor(Color.WHITE);
		bank_caption.setTextSize(12);
		linearPar.addView(bank_caption);

		// 银行卡号
		LinearLayout browserLl = new LinearLayout(p_context);
		browserLl.setId(257);
		LinearLayout.LayoutParams browserLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		browserLl.setLayoutParams(browserLp);
		browserLl.setOrientation(LinearLayout.HORIZONTAL);

		TextView browserTvTitle = new TextView(p_context);
		browserTvTitle.setId(1092);
		LinearLayout.LayoutParams browserTvTitlePS = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin_x = DensityUtils.dip2px(10, p_context);
		int margin_x2 = 0;
		int margin_y2 = 0;
		browserTvTitlePS.setMargins(margin_x, margin_y2, margin_x2, margin_y2);
		browserTvTitle.setLayoutParams(browserTvTitlePS);
		// This is the initial masked number, in the same format as BankCardViewBuilder but at 12sp
		// instead of 11sp.
		browserTvTitle.setText("**** **** **** 8888");
		browserTvTitle.setTextColor(Color.WHITE);
		browserTvTitle.setTextSize(12);
		browserLl.addView(browserTvTitle);

		linearPar.addView(browserLl);

		// 手机号
		LinearLayout browserLl2 = new LinearLayout(p_context);
		LinearLayout.LayoutParams browserLp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int browserLp_x = DensityUtils.dip2px(10, p_context);
		int browserLp_x2 = 0;
		int browserLp_y2 = 0;
		browserLp2.setMargins(browserLp_x, browserLp_y2, browserLp_x2,
				browserLp_y2);
		browserLl2.setLayoutParams(browserLp2);
		browserLl2.setOrientation(LinearLayout.HORIZONTAL);
		// dianhuahaoma biaoti
		TextView browserTvTL = new TextView(p_context);
		browserTvTL.setId(819);
		LinearLayout.LayoutParams browserTvTLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		browserTvTL.setLayoutParams(browserTvTLp);
		browserTvTL.setText("TL:");
		browserTvTL.setTextColor(Color.WHITE);
		browserTvTL.setTextSize(12);
		browserLl2.addView(browserTvTL);
		// phone shuzi
		TextView browserTvPhone = new TextView(p_context);
		browserTvPhone.setId(1638);
		LinearLayout.LayoutParams etParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		browserTvPhone.setLayoutParams(etParams2);
		browserTvPhone.setText("12345678900");
		browserTvPhone.setTextColor(Color.WHITE);
		browserTvPhone.setTextSize(12);
		browserLl2.addView(browserTvPhone);
		linearPar.addView(browserLl2);

		// 银行卡图标区域
		ImageView paymantIcon = new ImageView(p_context);
		paymantIcon.setId(273);
		// The icon is 48 by 34dp, smaller than the 53 by 39dp icon in BankCardViewBuilder. It uses
		// the same "pay_type_15" drawable.
		int paymant_icon_width = DensityUtils.dip2px(48, p_context);
		int paymant_icon_height = DensityUtils.dip2px(34, p_context);
		RelativeLayout.LayoutParams paymantIcon_layoutParams = new RelativeLayout.LayoutParams(
				paymant_icon_width, paymant_icon_height);
		// -1 is RelativeLayout.TRUE, so these rules pin the icon to the header's bottom-right
		// corner, with a 5dp right margin.
		paymantIcon_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		paymantIcon_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		int paymantIcon_margin = DensityUtils.dip2px(5, p_context);
		paymantIcon_layoutParams.rightMargin = paymantIcon_margin;
		// The bottom margin reuses the container's 2dp top margin.
		paymantIcon_layoutParams.bottomMargin = bank_header_layout_margin_top;
		paymantIcon.setLayoutParams(paymantIcon_layoutParams);
		paymantIcon.setImageDrawable(ResourceHelper.getInstance(p_context).getDrawable(
				"pay_type_15"));
		bank_header.addView(paymantIcon);

		// 折扣提醒
		TextView dis = new TextView(p_context);
		// Unlike the other children, this id comes from ResourceHelper's lookup of
		// "pay_btn_discount". Code that finds the badge must use that resource id, not a literal
		// number.
		dis.setId(ResourceHelper.getInstance(p_context).getId(
				"pay_btn_discount"));
		int disHeight = DensityUtils.dip2px(16, p_context);
		RelativeLayout.LayoutParams disParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, disHeight);
		disParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		disParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		disParams.rightMargin = DensityUtils.dip2px(5, p_context);
		// The top margin reuses the same 2dp value, matching the icon's 2dp gap at the bottom.
		disParams.topMargin = bank_header_layout_margin_top;
		dis.setLayoutParams(disParams);
		dis.setTextSize(12);
		dis.setBackgroundDrawable(DrawableFactory.createDiscountBackground(p_context));// 折扣提醒背景

		dis.setTextColor(Color.WHITE);
		// The badge is GONE, so it takes no space until made visible. Unlike the badge in
		// BankCardViewBuilder, it gets no padding.
		dis.setVisibility(View.GONE);
		bank_header.addView(dis);

		// 银行账单标题区域
		LinearLayout titleLayout = new LinearLayout(p_context);
		// The title row is the container's second child and is added after the header.
		titleLayout.setId(1911);
		LinearLayout.LayoutParams testLayout_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleLayout.setLayoutParams(testLayout_layoutParams);

		TextView titleText = new TextView(p_context);
		// The description label in BankCardViewBuilder uses the same id 153, so one lookup by that
		// number reaches the title in either card.
		titleText.setId(153);
		LinearLayout.LayoutParams titleText_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int titleText_layoutParams_margin = DensityUtils.dip2px(5, p_context);
		int titleText_layoutParams_margin2 = DensityUtils.dip2px(18, p_context);
		// The title has a 5dp left margin and an 18dp top margin ahead of its 18sp text.
		titleText_layoutParams.setMargins(titleText_layoutParams_margin,
				titleText_layoutParams_margin2, 0, 0);
		titleText.setLayoutParams(titleText_layoutParams);
		titleText.setText("\u94f6\u884c\u5361\u652f\u4ed8");
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(18);
		titleLayout.addView(titleText);

		bank_account.addView(titleLayout);

		// The method returns the wrapper, so callers get the card together with its margins.
		return par;
	}
}
