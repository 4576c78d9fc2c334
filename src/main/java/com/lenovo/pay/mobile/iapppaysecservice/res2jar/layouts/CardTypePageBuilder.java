/*
 * Assembles the card-type selection page: a vertical root filling its parent, with a title-bar
 * area on top and a horizontal content area below. The content area holds a 120dp index column, a
 * 1dp vertical divider and an entry area that takes the remaining width. The index column stacks a
 * heading, a one-pixel separator and a scrolling vertical list. These are placed by RelativeLayout
 * BELOW rules that refer to ids from ResourceHelper, so each lookup of the same name must return
 * the same id for the rules to resolve. The list and the entry area are returned empty; their ids
 * "index_ly" and "entrybar" are how they can be found and filled.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * 支付方式选择页构建器
 * 
 */
public final class CardTypePageBuilder {

	public static View buildCardTypeView(Activity p_context) {
		// 根布局
		LinearLayout main_layout = new LinearLayout(p_context);

		main_layout.setBackgroundColor(Color.parseColor("#e1e1e1"));
		main_layout.setOrientation(LinearLayout.VERTICAL);
		main_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// 标题栏区域布局
		FrameLayout title_bar_lay = new FrameLayout(p_context);
		// There are two nested frames. The outer one carries the id Id_List.common_titlebar, the
		// inner one the ResourceHelper id "titlebar", and the bar inside comes from
		// TitleBarLayout.createTitleBar.
		title_bar_lay.setId(Id_List.common_titlebar);
		title_bar_lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		main_layout.addView(title_bar_lay);

		// 标题栏
		FrameLayout title_bar = new FrameLayout(p_context);
		title_bar.setId(ResourceHelper.getInstance(p_context).getId(
				"titlebar"));
		title_bar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		title_bar.addView(TitleBarLayout.createTitleBar(p_context));
		title_bar_lay.addView(title_bar);

		// 内容栏
		LinearLayout linear2 = new LinearLayout(p_context);
		linear2.setOrientation(LinearLayout.HORIZONTAL);
		linear2.setId(ResourceHelper.getInstance(p_context).getId(
				"contentbar"));
		// The content area asks for MATCH_PARENT height. As the root's second child, it gets the
		// height the title-bar area leaves.
		main_layout.addView(linear2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// 索引栏
		RelativeLayout index_bar = new RelativeLayout(p_context);
		index_bar.setId(ResourceHelper.getInstance(p_context).getId(
				"indexbar"));
		int index_bar_width = DensityUtils.dip2px(120, p_context);
		LinearLayout.LayoutParams index_bar_params = new LinearLayout.LayoutParams(
				index_bar_width, LinearLayout.LayoutParams.MATCH_PARENT);
		// These margins are raw pixels, not passed through dip2px, unlike the 120dp column width.
		// On denser screens they become smaller relative to the column.
		index_bar_params.setMargins(4, 4, 0, 4);
		linear2.addView(index_bar, index_bar_params);

		// 索引栏标题
		TextView txt_index_title = new TextView(p_context);
		txt_index_title.setId(ResourceHelper.getInstance(p_context).getId(
				"index_title"));
		int txt_padding = DensityUtils.dip2px(5, p_context);
		// The heading has 5dp of padding on the left and top only.
		txt_index_title.setPadding(txt_padding, txt_padding, 0, 0);
		txt_index_title.setTextColor(Color.parseColor("#0c5798"));
		txt_index_title.setTextSize(16);
		txt_index_title.setText("\u8bf7\u9009\u62e9\u5361\u7c7b\u578b");
		RelativeLayout.LayoutParams index_title_params_1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so the heading is pinned to the column's top-left corner.
		index_title_params_1.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		index_title_params_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		index_bar.addView(txt_index_title, index_title_params_1);

		// 标题栏下的分割线
		View seportView = new View(p_context);
		seportView.setId(ResourceHelper.getInstance(p_context).getId(
				"seportor"));
		seportView.setBackgroundColor(Color.parseColor("#38a8ff"));
		RelativeLayout.LayoutParams index_title_params_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		// This BELOW rule looks up "index_title" again. It resolves only because the heading was
		// given that same id above.
		index_title_params_2.addRule(RelativeLayout.BELOW, ResourceHelper
				.getInstance(p_context).getId("index_title"));
		index_title_params_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		index_bar.addView(seportView, index_title_params_2);

		// 添加标题栏下的ScrollView
		ScrollView index_ScrollView = new ScrollView(p_context);
		// With fading turned off, the scrollbar stays drawn instead of fading out after scrolling
		// stops.
		index_ScrollView.setScrollbarFadingEnabled(false);
		RelativeLayout.LayoutParams index_title_params_ScrollView = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		index_title_params_ScrollView.addRule(
				RelativeLayout.ALIGN_PARENT_LEFT, -1);
		// The list is placed below the separator through the "seportor" id, the same spelling used
		// when the separator's id was set.
		index_title_params_ScrollView.addRule(RelativeLayout.BELOW,
				ResourceHelper.getInstance(p_context).getId("seportor"));
		index_bar.addView(index_ScrollView, index_title_params_ScrollView);

		// 在标题栏下添加一个LinearLayout
		LinearLayout index_linear = new LinearLayout(p_context);
		index_linear.setId((ResourceHelper.getInstance(p_context).getId(
				"index_ly")));
		index_linear.setOrientation(LinearLayout.VERTICAL);
		// The vertical list inside the ScrollView starts with no children. A ScrollView accepts
		// only this one direct child, so entries go into the list.
		index_ScrollView.addView(index_linear, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// 添加内容栏、索引栏和情报栏之间的竖线
		View divisionLine = new View(p_context);
		divisionLine.setBackgroundColor(Color.parseColor("#b0b0b0"));
		int divisionLine_width = DensityUtils.dip2px(1, p_context);
		LinearLayout.LayoutParams divisionLine_params = new LinearLayout.LayoutParams(
				divisionLine_width, LinearLayout.LayoutParams.MATCH_PARENT);
		// The divider is 1dp wide, but its 4-unit top and bottom margins are raw pixels, matching
		// the index column's margins.
		divisionLine_params.setMargins(0, 4, 0, 4);
		linear2.addView(divisionLine, divisionLine_params);

		// 在内容区中添加情报栏
		LinearLayout entry_bar = new LinearLayout(p_context);
		entry_bar.setId(ResourceHelper.getInstance(p_context).getId(
				"entrybar"));
		// The entry area is given MATCH_PARENT width after the 120dp column and the 1dp divider,
		// so it gets whatever width remains in the row.
		linear2.addView(entry_bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return main_layout;
	}
}
