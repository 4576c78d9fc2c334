/*
 * Builds a complete screen in code, without XML, and returns only its root: a vertical column
 * holding a header bar, a hidden section with two tab buttons and two WebViews, and a visible
 * section. The visible section has an account and balance bar, an order card and a scrollable area
 * of payment choices with a tip line. Most texts are left empty, and most rows start GONE, so
 * other code must locate views afterwards. It does so through the fixed integer ids, or through
 * ids resolved by name via ResourceHelper.getId, Id_List or ResIds.getId. RelativeLayout rules tie
 * sibling views together by these same ids, so renaming or removing one id moves every view whose
 * rule names it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.ui.AlwaysMarqueeTextView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * 记录面板工厂类
 */
public final class RecordPanelFactory {
	
	/** 
	 * 创建记录面板
	 */
	public static View createRecordPanel(Activity mContext){
		
		// Root of the returned tree. Its three children are added in this order further down: the
		// header wrapper, the section with id 8760 and the section with id 8761. That order alone
		// fixes their top-to-bottom placement in the vertical column.
		LinearLayout main_LinearLayout = new LinearLayout(mContext);
        LayoutParams mainLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        main_LinearLayout.setLayoutParams(mainLayoutParams);
        main_LinearLayout.setOrientation(LinearLayout.VERTICAL);
        main_LinearLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The root keeps the fixed id 8772. Because the method hands back only this root, every
        // inner view is reached through an id set in this method rather than through a reference.
        main_LinearLayout.setId(8772);
        DensityUtils.dpToPx(200.0F, mContext);
        // Header wrapper holding one blue RelativeLayout whose only child is the text view 8755.
        // No text is set here, so the header shows nothing until other code sets text on 8755.
        LinearLayout linearlayout = new LinearLayout(mContext);
        linearlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearlayout.setOrientation(LinearLayout.VERTICAL);
   
        {
            RelativeLayout relativelayout = new RelativeLayout(mContext);
            linearlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            relativelayout.setBackgroundColor(Color.parseColor("#1c8ede"));
            linearlayout.addView(relativelayout);
            TextView textview1 = new TextView(mContext);
            // MATCH_PARENT width lets the header text span the blue bar. The 5 dp value j serves
            // as its left, top and bottom margin, so the bar's height is the text height plus 10
            // dp.
            RelativeLayout.LayoutParams layoutparams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textview1.setId(8755);
            textview1.setTextColor(Color.WHITE);
            textview1.setTextSize(20.0f);
            int j = DensityUtils.dpToPx(5.0F, mContext);
            DensityUtils.dpToPx(10.0F, mContext);
            layoutparams3.leftMargin = j;
            layoutparams3.topMargin = j;
            layoutparams3.bottomMargin = j;
            textview1.setLayoutParams(layoutparams3);
            relativelayout.addView(textview1);
        }
        main_LinearLayout.addView(linearlayout);
        // layoutparams2 is a single MATCH_PARENT by WRAP_CONTENT object shared by the tab row,
        // both WebViews and section 8761. Editing its fields later would change all four views at
        // once, not just one.
        LayoutParams layoutparams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        
        // Section 8760 starts GONE and so takes no space in the column. It holds the tab row, a
        // divider and two WebViews, and appears only when other code changes its visibility.
        LinearLayout linearlayout2 = new LinearLayout(mContext);
        linearlayout2.setId(8760);
        linearlayout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearlayout2.setVisibility(View.GONE);
        linearlayout2.setOrientation(LinearLayout.VERTICAL);
        main_LinearLayout.addView(linearlayout2);
        
        LinearLayout linearlayout3 = new LinearLayout(mContext);
        linearlayout3.setLayoutParams(layoutparams2);
        linearlayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout3.setBackgroundColor(Color.WHITE);
        linearlayout2.addView(linearlayout3);
        
        Button button = new Button(mContext);
        button.setId(8770);
        // Width 0 with weight 1.0 on each of the two buttons makes the horizontal row split its
        // width evenly whatever the text length. For example, a 720 px wide row gives each button
        // 360 px.
        LayoutParams layoutparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutparams.weight = 1.0F;
        button.setLayoutParams(layoutparams);
        button.setText("\u4EA4\u6613\u8BB0\u5F55\u67E5\u8BE2");
        button.setBackgroundColor(Color.parseColor("#3f88f4"));
        linearlayout3.addView(button);
        
        button = new Button(mContext);
        button.setId(8771);
        layoutparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutparams.weight = 1.0F;
        button.setLayoutParams(layoutparams);
        button.setText("\u5145\u503C\u8BB0\u5F55\u67E5\u8BE2");
        button.setBackgroundColor(Color.parseColor("#74acff"));
        linearlayout3.addView(button);
        
        // Divider under the tab row. Its height of 5 is in raw pixels, not passed through dpToPx,
        // so it stays 5 px on every screen density.
        View view = new View(mContext);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 5));
        view.setBackgroundColor(Color.parseColor("#3f88f4"));
        linearlayout2.addView(view);
        
        // WebViews 8768 and 8769 stack below the divider, both using the shared wrap-content
        // params. No URL is loaded here, so any content comes from code that finds them by id.
        WebView webview1 = new WebView(mContext);
        webview1.setId(8768);
        webview1.setLayoutParams(layoutparams2);
        linearlayout2.addView(webview1);
        
        WebView webview2 = new WebView(mContext);
        webview2.setId(8769);
        webview2.setLayoutParams(layoutparams2);
        linearlayout2.addView(webview2);
        
        // Section 8761 is visible by default. It receives, in this order, the account bar, the
        // order card and a ScrollView, which puts them top to bottom.
        LinearLayout linearlayout4 = new LinearLayout(mContext);
        linearlayout4.setId(8761);
        linearlayout4.setLayoutParams(layoutparams2);
        linearlayout4.setOrientation(LinearLayout.VERTICAL);
        main_LinearLayout.addView(linearlayout4);
        
        // Spacing values for the account bar: i is the 5 dp vertical margin of its buttons, j the
        // 10 dp side gap, and i1 the bar's 40 dp height. These are plain ints copied into the
        // params objects, so reassigning j later leaves this bar unchanged.
        int i = DensityUtils.dpToPx(5.0F, mContext);
        int j = DensityUtils.dpToPx(10F, mContext);
        int i1 = DensityUtils.dpToPx(40.0F, mContext);
        RelativeLayout relativelayout1 = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i1);
        // Passing -1 to addRule equals RelativeLayout.TRUE, which switches on a verb that takes no
        // anchor view. The same pattern is used throughout the method.
        layoutparams4.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        
        relativelayout1.setLayoutParams(layoutparams4);
        relativelayout1.setBackgroundColor(Color.parseColor("#c2e7fb"));
        layoutparams4.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        
        // Left group of the bar, pinned to the bar's left edge with a 10 dp margin. It holds a
        // label and the account text that sits to the label's right.
        RelativeLayout relativelayout2 = new RelativeLayout(mContext);
        layoutparams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams4.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        layoutparams4.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutparams4.leftMargin = j;
        relativelayout2.setLayoutParams(layoutparams4);
        ResourceHelper.getDrawables(mContext);
        relativelayout2.setId(ResourceHelper.getId("account_ly"));
        relativelayout1.addView(relativelayout2);
        
	        TextView textview4 = new TextView(mContext);
	        ResourceHelper.getDrawables(mContext);
	        textview4.setId(ResourceHelper.getId("account_label"));
	        LayoutParams layoutparams5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        layoutparams5.setMargins(0, 0, DensityUtils.dpToPx(3F, mContext), 0);
	        textview4.setLayoutParams(layoutparams5);
	        textview4.setTextSize(18.0f);
	        textview4.setTextColor(Color.parseColor("#0066cc"));
	        textview4.setText("\u8D26\u53F7\uFF1A");
	        relativelayout2.addView(textview4);
	        
	        // Account text with a fixed 100 dp width. A single line with MARQUEE ellipsizing
	        // scrolls long values instead of cutting them. A repeat limit of -1 tells the platform
	        // to repeat the scroll indefinitely. Marquee scrolling runs only while the view is
	        // focused or selected, which is why focus in touch mode and clicking are enabled.
	        AlwaysMarqueeTextView accountTextView = new AlwaysMarqueeTextView(mContext);
	        accountTextView.setTextColor(Color.parseColor("#0066cc"));
	        ResourceHelper.getDrawables(mContext);
	        accountTextView.setId(ResourceHelper.getId("account"));
	        layoutparams4 = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(100.0F, mContext), -2);
	        layoutparams4.addRule(RelativeLayout.CENTER_VERTICAL, -1);
	        // The anchor here is the constant Id_List.account_label, not a ResourceHelper lookup.
	        // The text therefore sits right of the label only if that constant equals the id the
	        // label received from ResourceHelper.getId above.
	        layoutparams4.addRule(RelativeLayout.RIGHT_OF, Id_List.account_label);
	        
	        accountTextView.setLayoutParams(layoutparams4);
	        accountTextView.setSingleLine(true);
	        accountTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
	        accountTextView.setMarqueeRepeatLimit(-1);
	        accountTextView.setFocusableInTouchMode(true);
	        accountTextView.setClickable(true);
	        accountTextView.setLinkTextColor(Color.parseColor("#0066cc"));
	
			// This setTextColor replaces the colour set a few lines earlier, because the last call
			// wins. The account text is drawn in #0c5798 at 16 sp.
			accountTextView.setTextColor(Color.parseColor("#0c5798"));
			accountTextView.setTextSize(16.0F);
			DensityUtils.dpToPx(150.0F, mContext);
			
	        relativelayout2.addView(accountTextView);
	        
			// l and i2 give all three bar buttons a common 66 by 33 dp box. i2 is reassigned later
			// to 15 dp for the order card, after these params have already copied it.
			int l = DensityUtils.dpToPx(66.0F, mContext);
			int i2 = DensityUtils.dpToPx(33.0F, mContext);
        // The right side of the bar is a chain built leftwards from the bar's right edge. Button
        // 8759 is pinned right; chargeview is LEFT_OF 8759; text 8758 is LEFT_OF chargeview;
        // balance_ly is LEFT_OF 8758; label 514 is LEFT_OF balance_ly. Removing or renaming any
        // link shifts every view further left in the chain.
        Button button4 = new Button(mContext);
        button4.setVisibility(View.VISIBLE);
        button4.setId(8759);
        RelativeLayout.LayoutParams layoutparams8 = new RelativeLayout.LayoutParams(l, i2);
        layoutparams8.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutparams8.setMargins(0, i, j, i);
        layoutparams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        button4.setLayoutParams(layoutparams8);
        button4.setText("\u4EA4\u6613\u8BB0\u5F55");
        button4.setTextColor(Color.WHITE);
        button4.setBackgroundDrawable(ResourceHelper.getDrawables(mContext).getBackground("login_bg"));
        
        relativelayout1.addView(button4);
        
        Button button5 = new Button(mContext);
        ResourceHelper.getDrawables(mContext);
        // The same name, chargeview, is looked up again for text 8758's LEFT_OF rule.
        // ResourceHelper.getId must return the same value for a name on every call for that rule
        // to find this button.
        button5.setId(ResourceHelper.getId("chargeview"));
        
        RelativeLayout.LayoutParams layoutparams10 = new RelativeLayout.LayoutParams(l, i2);
        layoutparams10.addRule(RelativeLayout.LEFT_OF, 8759);
        layoutparams10.rightMargin = j;
        layoutparams10.topMargin = i;
        layoutparams10.bottomMargin = i;
        button5.setLayoutParams(layoutparams10);
        button5.setText("\u5145\u503C");
        button5.setTextColor(Color.WHITE);
        button5.setBackgroundDrawable(ResourceHelper.getDrawables(mContext).getBackground("login_bg"));
        relativelayout1.addView(button5);
        
        // Button 8756 starts GONE and would occupy the same LEFT_OF 8759 slot as the chargeview
        // button. No rule names 8756, so toggling it moves no other view.
        Button button6 = new Button(mContext);
        button6.setVisibility(View.GONE);
        button6.setId(8756);
        RelativeLayout.LayoutParams layoutparams12 = new RelativeLayout.LayoutParams(l, i2);
        layoutparams12.addRule(RelativeLayout.LEFT_OF, 8759);
        layoutparams12.addRule(RelativeLayout.CENTER_VERTICAL, -1);

        layoutparams12.setMargins(0, i, j, i);
        button6.setLayoutParams(layoutparams12);
        button6.setText("\u767B\u5F55");
        button6.setTextColor(Color.WHITE);
        button6.setBackgroundDrawable(ResourceHelper.getDrawables(mContext).getBackground("login_bg"));
        relativelayout1.addView(button6);
        
        TextView textview8 = new TextView(mContext);
        textview8.setId(8758);
        RelativeLayout.LayoutParams labelCoinLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ResourceHelper.getDrawables(mContext);
        labelCoinLayoutParams.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getId("chargeview"));
        labelCoinLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        labelCoinLayoutParams.rightMargin = j;
        textview8.setLayoutParams(labelCoinLayoutParams);
        textview8.setTextColor(Color.parseColor("#0066cc"));
        textview8.setText("V\u5E01");
        relativelayout1.addView(textview8);
        
        // Balance value text with no text set here. It sits between label 514 and text 8758 and
        // widens to fit whatever is later put into it.
        TextView textview9 = new TextView(mContext);
        ResourceHelper.getDrawables(mContext);
        textview9.setId(ResourceHelper.getId("balance_ly"));
        RelativeLayout.LayoutParams layoutparams15 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams15.addRule(RelativeLayout.LEFT_OF, 8758);
        layoutparams15.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        textview9.setLayoutParams(layoutparams15);
        textview9.setTextSize(16.0f);
        textview9.setTextColor(Color.parseColor("#ff9933"));
        relativelayout1.addView(textview9);
        
        TextView textview10 = new TextView(mContext);
        // The label uses the fixed id 514. It joins the chain only through its own LEFT_OF
        // balance_ly rule.
        textview10.setId(514);
        RelativeLayout.LayoutParams layoutparams17 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ResourceHelper.getDrawables(mContext);
        layoutparams17.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getId("balance_ly"));
        layoutparams17.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutparams17.rightMargin = i;
        textview10.setLayoutParams(layoutparams17);
        textview10.setText("\u4F59\u989D\uFF1A");
        textview10.setTextSize(18.0f);
        textview10.setTextColor(Color.parseColor("#0066cc"));
        relativelayout1.addView(textview10);

        relativelayout1.setVisibility(View.VISIBLE);
        linearlayout4.addView(relativelayout1);
        // Order card metrics: j1 is the card's fixed 110 dp height, i2 now 15 dp is the side
        // margin and icon top margin, number_left_margin is the 10 dp gap beside the icon, k1 is 5
        // dp for the fee row, and l1 is an 8 dp top inset.
        int j1 = DensityUtils.dpToPx(110F, mContext);
        i2 = DensityUtils.dpToPx(15F, mContext);
        int number_left_margin = DensityUtils.dpToPx(10F, mContext);
        int k1 = DensityUtils.dpToPx(5F, mContext);
        int l1 = DensityUtils.dpToPx(8F, mContext);
        // The outer card has a fixed 110 dp height with a grey background. Content in
        // order_relativelayout1 taller than that is clipped rather than growing the card. The
        // inner layout is inset 15 dp on each side and 8 dp at the top, leaving grey edges around
        // its DrawableFactory background.
        RelativeLayout relativelayout4 = new RelativeLayout(mContext);
        LayoutParams layoutparams18 = new LayoutParams(LayoutParams.MATCH_PARENT, j1);
        relativelayout4.setLayoutParams(layoutparams18);
        relativelayout4.setBackgroundColor(Color.parseColor("#DDDDDD"));
        RelativeLayout order_relativelayout1 = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutparams19 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutparams19.leftMargin = i2;
        layoutparams19.rightMargin = i2;
        layoutparams19.topMargin = l1;
        order_relativelayout1.setLayoutParams(layoutparams19);
        order_relativelayout1.setBackgroundDrawable(DrawableFactory.createBackground(mContext));
        relativelayout4.addView(order_relativelayout1);
        // App icon in a 57 dp square with a 35 dp left margin. CENTER_CROP scales the image to
        // cover the whole square and crops what overflows.
        ImageView Icon_ImageView = new ImageView(mContext);
        ResourceHelper.getDrawables(mContext);
        Icon_ImageView.setId(ResourceHelper.getId("app_icon"));
        int i3 = DensityUtils.dpToPx(57F, mContext);
        int j2 = DensityUtils.dpToPx(35F, mContext);
        RelativeLayout.LayoutParams layoutparams20 = new RelativeLayout.LayoutParams(i3, i3);
        layoutparams20.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutparams20.leftMargin = j2;
        layoutparams20.topMargin = i2;
        Icon_ImageView.setLayoutParams(layoutparams20);
        Icon_ImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        
        Icon_ImageView.setImageDrawable(ResourceHelper.getDrawables(mContext).getImage("pay_icon"));
        order_relativelayout1.addView(Icon_ImageView);
        
        // Right of the icon the card stacks three rows: chargepoint_tv, the fee row 24 below it,
        // and the price row fee_ly below 24. Each row uses RIGHT_OF app_icon plus BELOW the row
        // above, and chargepoint_tv itself has no text set here.
        TextView ChargePoint_TextView = new TextView(mContext);
        ResourceHelper.getDrawables(mContext);
        ChargePoint_TextView.setId(ResourceHelper.getId("chargepoint_tv"));
        RelativeLayout.LayoutParams layoutparams21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ResourceHelper.getDrawables(mContext);
        layoutparams21.addRule(RelativeLayout.RIGHT_OF, ResourceHelper.getId("app_icon"));
        layoutparams21.leftMargin = number_left_margin;
        layoutparams21.topMargin = number_left_margin;
        ChargePoint_TextView.setLayoutParams(layoutparams21);
        ChargePoint_TextView.setTextSize(18.0f);
        ChargePoint_TextView.setTextColor(Color.parseColor("#333333"));
        order_relativelayout1.addView(ChargePoint_TextView);
        
        RelativeLayout relativelayout6 = new RelativeLayout(mContext);
        // The fixed id 24 lets the price row further down place itself BELOW this fee row.
        relativelayout6.setId(24);
        layoutparams21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ResourceHelper.getDrawables(mContext);
        layoutparams21.addRule(RelativeLayout.RIGHT_OF, ResourceHelper.getId("app_icon"));
        ResourceHelper.getDrawables(mContext);
        layoutparams21.addRule(RelativeLayout.BELOW, ResourceHelper.getId("chargepoint_tv"));
        layoutparams21.leftMargin = number_left_margin;
        relativelayout6.setLayoutParams(layoutparams21);
        order_relativelayout1.addView(relativelayout6);
        
        TextView fee_label_TextView = new TextView(mContext);
        // Fee label id 25 anchors three siblings: the clickable panel 32 and the value text 33 via
        // RIGHT_OF, and the 1 px divider via BELOW.
        fee_label_TextView.setId(25);
        fee_label_TextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        fee_label_TextView.setTextSize(16.0f);
        fee_label_TextView.setTextColor(Color.parseColor("#666666"));
        fee_label_TextView.setText("\u8D44        \u8D39: ");
        relativelayout6.addView(fee_label_TextView);
        
        //小面板 
        RelativeLayout fee_RelativeLayout = new RelativeLayout(mContext);
        // The panel is added before its params exist, so the parent first gives it default params.
        // The later setLayoutParams replaces them, and its RIGHT_OF 25 rule is what takes effect.
        relativelayout6.addView(fee_RelativeLayout);
        // Clickable so the panel takes touches and gets a pressed state that the arrow icon
        // copies.
        fee_RelativeLayout.setClickable(true);
        fee_RelativeLayout.setId(32);
        RelativeLayout.LayoutParams layoutparams23 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams23.addRule(RelativeLayout.RIGHT_OF, 25);
        layoutparams23.rightMargin = k1;
        fee_RelativeLayout.setLayoutParams(layoutparams23);
        fee_RelativeLayout.setBackgroundResource(android.R.color.transparent);
        
        

        // Fee text pinned to the panel's left and ended at the arrow via LEFT_OF
        // android.R.id.icon1. The arrow is added afterwards, which works because RelativeLayout
        // resolves rules when measuring, not at addView.
        TextView view3 = new TextView(mContext);
		RelativeLayout.LayoutParams layoutparams24 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutparams24.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		layoutparams24.addRule(RelativeLayout.LEFT_OF, android.R.id.icon1);
		layoutparams24.setMargins(0, 0, k1, 0);
		view3.setLayoutParams(layoutparams24);
		// Platform ids text1 and icon1 are used inside panel 32. A search from the root returns
		// the first matching view in traversal order.
		view3.setId(android.R.id.text1);
		view3.setGravity(Gravity.LEFT);
		view3.setSingleLine(true);
		view3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		view3.setTextColor(Color.parseColor("#0c5798"));
		view3.setTextSize(17.0F);
		fee_RelativeLayout.addView(view3);
		

		ImageView imageview1 = new ImageView(mContext);				
		// The arrow mirrors the drawable state of its clickable parent, so a state-aware arrow
		// drawable can show the panel's pressed look.
		imageview1.setDuplicateParentStateEnabled(true);
		fee_RelativeLayout.addView(imageview1);
		imageview1.setId(android.R.id.icon1);
		{
			// j is reused for the 17 dp arrow size. The account bar values built from j earlier
			// were already copied into their params, so they stay at 10 dp.
			j = DensityUtils.dpToPx(17F, mContext);
			layoutparams24 = new RelativeLayout.LayoutParams(j, j);
			imageview1.setLayoutParams(layoutparams24);
			// Margins and ALIGN_PARENT_RIGHT are set after setLayoutParams. They still apply
			// because the view holds this same object and no layout pass has run yet.
			layoutparams24.setMargins(k1, 0, k1, 0);
			layoutparams24.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			imageview1.setBackgroundDrawable(ButtonDrawables.createArrowDrawable(mContext));
		}

      
        // Value text 33 starts GONE and sits at the same RIGHT_OF 25 spot as panel 32, so at first
        // only the panel shows beside the label.
        TextView fee_value_TextView = new TextView(mContext);
        fee_value_TextView.setId(33);
        RelativeLayout.LayoutParams layoutparams25 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams25.addRule(RelativeLayout.RIGHT_OF, 25);
        fee_value_TextView.setLayoutParams(layoutparams25);
        fee_value_TextView.setTextSize(17.0f);
        fee_value_TextView.setVisibility(View.GONE);
        fee_value_TextView.setTextColor(Color.parseColor("#0c5798"));
        relativelayout6.addView(fee_value_TextView);
        
        View view2 = new View(mContext);
        // 1 px divider in raw pixels under the fee label, stopping 10 dp short of the right edge.
        RelativeLayout.LayoutParams layoutparams26 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        layoutparams26.addRule(RelativeLayout.BELOW, 25);
        layoutparams26.setMargins(0, 0, number_left_margin, 0);
        view2.setLayoutParams(layoutparams26);
        view2.setBackgroundColor(Color.parseColor("#c2c2c2"));
        relativelayout6.addView(view2);
        
        //应付金额布局
        LinearLayout price_linearlayout = new LinearLayout(mContext);
        ResourceHelper.getDrawables(mContext);
        // Price row fee_ly is a horizontal line of texts, placed right of the icon and below fee
        // row 24.
        price_linearlayout.setId(ResourceHelper.getId("fee_ly"));
        layoutparams23 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ResourceHelper.getDrawables(mContext);
        layoutparams23.addRule(RelativeLayout.RIGHT_OF, ResourceHelper.getId("app_icon"));
        layoutparams23.addRule(RelativeLayout.BELOW, 24);
        layoutparams23.leftMargin = number_left_margin;
        price_linearlayout.setLayoutParams(layoutparams23);
        price_linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        order_relativelayout1.addView(price_linearlayout);
        
        // textview17 is reused for three views: a fixed label, the price_tv value with no text set
        // here, and a unit text. addView order fixes their left-to-right order.
        TextView textview17 = new TextView(mContext);
        textview17.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textview17.setTextSize(14.0f);
        textview17.setTextColor(Color.parseColor("#666666"));
        
        textview17.setText("\u5E94\u4ED8\u91D1\u989D\uFF1A");
        price_linearlayout.addView(textview17);
        
        textview17 = new TextView(mContext);
        ResourceHelper.getDrawables(mContext);
        textview17.setId(ResourceHelper.getId("price_tv"));
        textview17.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textview17.setTextSize(20.0f);
        textview17.setTextColor(Color.parseColor("#ff7800"));
        price_linearlayout.addView(textview17);
        
        textview17 = new TextView(mContext);
        textview17.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textview17.setTextSize(16.0f);
        textview17.setTextColor(Color.parseColor("#666666"));
        textview17.setText("\u5143");
        price_linearlayout.addView(textview17);
        
        //愛呗布局
        LinearLayout linearlayout1 = new LinearLayout(mContext);
        ResourceHelper.getDrawables(mContext);
        // A nested horizontal group inside the price row, visible by default, so its texts
        // continue on the same line after the unit text. Its label and unit strings come from
        // ResourceHelper.getString by name.
        linearlayout1.setId(ResourceHelper.getId("aibeibi_price_ly"));
        layoutparams18 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearlayout1.setLayoutParams(layoutparams18);
        linearlayout1.setVisibility(View.VISIBLE);
        linearlayout1.setOrientation(LinearLayout.HORIZONTAL);
        price_linearlayout.addView(linearlayout1);
        
        TextView textview18 = new TextView(mContext);
        textview18.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textview18.setTextSize(16F);
        textview18.setTextColor(Color.parseColor("#666666"));
        ResourceHelper.getDrawables(mContext);
        textview18.setText(ResourceHelper.getString("apay_price_tv_3"));
        linearlayout1.addView(textview18);
        
        TextView textview19 = new TextView(mContext);
        ResourceHelper.getDrawables(mContext);
        textview19.setId(ResourceHelper.getId("price_aibeibi_tv"));
        textview19.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textview19.setTextSize(20.0f);
        textview19.setTextColor(Color.parseColor("#ff7800"));
        linearlayout1.addView(textview19);
        
        TextView textview20 =new TextView(mContext);
        ResourceHelper.getDrawables(mContext);
        textview20.setId(ResourceHelper.getId("price_unit"));
        textview20.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textview20.setTextSize(20F);
        textview20.setTextColor(Color.parseColor("#666666"));
        ResourceHelper.getDrawables(mContext);
        textview20.setText(ResourceHelper.getString("price_unit"));
        linearlayout1.addView(textview20);
        
        // The card is added to section 8761 only after its children are built. Its addView
        // position places it below the account bar and above the ScrollView.
        linearlayout4.addView(relativelayout4);
        
        // A ScrollView accepts a single direct child, so all scrollable content goes into
        // scrollView_LinearLayout rather than straight into the ScrollView.
        ScrollView scrollView = new ScrollView(mContext);
        
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearlayout4.addView(scrollView);
        
        LinearLayout   scrollView_LinearLayout = new LinearLayout(mContext);
        scrollView_LinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView_LinearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollView_LinearLayout);
        
        RelativeLayout relativelayout8 = new RelativeLayout(mContext);
       

        // Payment-choice area with a fixed 80 dp height. Choices inside it never grow it, and
        // anything past 80 dp is clipped.
        int debt_layout_height =  DensityUtils.dpToPx(80F, mContext);
        relativelayout8.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, debt_layout_height));
        relativelayout8.setBackgroundColor(Color.parseColor("#DDDDDD"));
		
		int high1 = DensityUtils.dpToPx(30F, mContext);
		DensityUtils.dpToPx(35F, mContext);
		int padding = DensityUtils.dpToPx(20F, mContext);
		int padding_bottom = DensityUtils.dpToPx(15F, mContext);

		RelativeLayout.LayoutParams paramhint = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, high1);
		
		paramhint.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		paramhint.setMargins(padding_bottom, 0, padding_bottom, 0);

		// high is the 60 dp height shared by the hidden first row 20 and the bank-card view.
		int high = DensityUtils.dpToPx(60F, mContext);
		DensityUtils.dpToPx(5F, mContext);
		DensityUtils.dpToPx(8F, mContext);

		// Every choice on the left is bounded by LEFT_OF more_pay, so the 50 dp square button
		// keeps its size while the choices take the remaining width. Every view in this area
		// except that button starts GONE. The rules name more_pay before the button exists, which
		// works because they resolve at measure time.
		RelativeLayout UserListIcon_RelativeLayout = new RelativeLayout(mContext);
		UserListIcon_RelativeLayout.setId(20);
		RelativeLayout.LayoutParams paramlist = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, high);
		paramlist.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		ResourceHelper.getDrawables(mContext);
		paramlist.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getId("more_pay"));
		paramlist.setMargins(padding_bottom, padding_bottom, padding_bottom, 0);
		UserListIcon_RelativeLayout.setLayoutParams(paramlist);
        UserListIcon_RelativeLayout.setBackgroundColor(Color.parseColor("#1c8ede"));
        relativelayout8.addView(UserListIcon_RelativeLayout);
        UserListIcon_RelativeLayout.setVisibility(View.GONE);
        
        // pay_btn is centred in row 20, with no text set here.
        TextView payTextView = new TextView(mContext);
        ResourceHelper.getDrawables(mContext);
        payTextView.setId(ResourceHelper.getId("pay_btn"));
        RelativeLayout.LayoutParams layoutparams29 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams29.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        
        payTextView.setLayoutParams(layoutparams29);
        payTextView.setTextColor(Color.WHITE);
        payTextView.setTextSize(16.0f);
        UserListIcon_RelativeLayout.addView(payTextView);
        
        LinearLayout first_pay_btn_ly = new LinearLayout(mContext);
        ResourceHelper.getDrawables(mContext);
        first_pay_btn_ly.setId(ResourceHelper.getId("first_pay_btn_ly"));
        paramlist = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(66F, mContext));
        paramlist.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        ResourceHelper.getDrawables(mContext);
        paramlist.addRule(RelativeLayout.BELOW, ResourceHelper.getId("fee_ly"));
        ResourceHelper.getDrawables(mContext);
        paramlist.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getId("more_pay"));
        first_pay_btn_ly.setLayoutParams(paramlist);
        first_pay_btn_ly.setVisibility(View.GONE);
        // These margins are set after setLayoutParams but still apply, because the view keeps this
        // same params object.
        paramlist.setMargins(padding_bottom, padding_bottom, padding_bottom, 0);
		first_pay_btn_ly.setOrientation(LinearLayout.HORIZONTAL);
        relativelayout8.addView(first_pay_btn_ly);
        
        // The bank-card view comes from BankCardViewBuilder and gets its id through ResIds.getId
        // rather than ResourceHelper.getId. Code finding it must use the same ResIds lookup for
        // the name.
        View bankCard = BankCardViewBuilder.buildBankCardView(mContext);// 快捷支付view
        bankCard.setId(ResIds.getId("apy_yjzf_btn"));
        // The bank-card view has a fixed 390 dp width and the shared 60 dp height, and is placed
        // left of more_pay with an 8 dp top and 10 dp right margin.
        RelativeLayout.LayoutParams yjzfLyLayoutParams = new RelativeLayout.LayoutParams( 
                DensityUtils.dpToPx(390F, mContext), high);
        
        
        ResourceHelper.getDrawables(mContext);
        yjzfLyLayoutParams.addRule(RelativeLayout.BELOW, ResourceHelper.getId("fee_ly"));
        ResourceHelper.getDrawables(mContext);
        yjzfLyLayoutParams.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getId("more_pay"));
        yjzfLyLayoutParams.setMargins(0, DensityUtils.dpToPx(8F, mContext),
                DensityUtils.dpToPx(10F, mContext), 0);
        
        bankCard.setLayoutParams(yjzfLyLayoutParams);
        bankCard.setVisibility(View.GONE);
        relativelayout8.addView(bankCard);
        
        Button button1 = new Button(mContext);
		ResourceHelper.getDrawables(mContext);
		button1.setId(ResourceHelper.getId("more_pay"));
		// The button is a 50 dp square pinned right. Zero padding and the newline in its label
		// leave room for two lines of text inside that square.
		int width_height = DensityUtils.dpToPx(50F, mContext);
		DensityUtils.dpToPx(4F, mContext);

		RelativeLayout.LayoutParams paramlist2 = new RelativeLayout.LayoutParams(
				width_height, width_height);
		paramlist2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		
		paramlist2.setMargins(0, padding, padding_bottom, 0);

		button1.setLayoutParams(paramlist2);

		button1.setPadding(0, 0, 0, 0);

		button1.setTextColor(Color.WHITE);
		button1.setTextSize(16F);
		button1.setText("更多\n支付");
	 	// The background is built by ButtonDrawables.createGradientDrawable from two blue shades.
	 	button1.setBackgroundDrawable(ButtonDrawables
				.createGradientDrawable(Color.parseColor("#1c8ede"),
						Color.parseColor("#0294fb")));
		relativelayout8.addView(button1);


	   // A 25 dp badge aligned to more_pay's right edge and placed above it. It starts GONE until
	   // other code shows it.
	   ImageView cheapImage =  new ImageView(mContext);
	   ResourceHelper.getDrawables(mContext);
	   cheapImage.setId(ResourceHelper.getId("cheap"));
	
	    int cheapSize = DensityUtils.dpToPx(25F, mContext);

	 
	    RelativeLayout.LayoutParams  newparam = new RelativeLayout.LayoutParams(cheapSize,cheapSize);	     
	    ResourceHelper.getDrawables(mContext);
	    newparam.addRule(RelativeLayout.ALIGN_RIGHT, ResourceHelper.getId("more_pay"));
	    ResourceHelper.getDrawables(mContext);
	    newparam.addRule(RelativeLayout.ABOVE, ResourceHelper.getId("more_pay"));
	   
	    cheapImage.setLayoutParams(newparam);
	    cheapImage.setVisibility(View.GONE);
	    cheapImage.setImageDrawable(ResourceHelper.getDrawables(mContext).getImage("apay_cheap"));
	    relativelayout8.addView(cheapImage);	    
        
        // This area is added to the scroll column before the tip row, so the tip appears below the
        // payment choices.
        scrollView_LinearLayout.addView(relativelayout8);
        
        // Tip row with an 8 dp gap above it: a 20 dp icon 8757 inset 25 dp, followed by the
        // scrolling text.
        LinearLayout   tipLinearLayout = new LinearLayout(mContext);
        LayoutParams layoutparams22 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutparams22.topMargin = DensityUtils.dpToPx(8F, mContext);
        tipLinearLayout.setLayoutParams(layoutparams22);
        tipLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
         
        ImageView tipImageView = new ImageView(mContext);
        tipImageView.setId(8757);
        int k2 = DensityUtils.dpToPx(20F, mContext);
        LayoutParams layoutparams27 = new LayoutParams(k2, k2);
        layoutparams27.leftMargin = DensityUtils.dpToPx(25F, mContext);
        tipImageView.setLayoutParams(layoutparams27);
        tipImageView.setImageDrawable(ResourceHelper.getDrawables(mContext).getImage("pay_tips"));
        tipLinearLayout.addView(tipImageView);
        
        // Tip text from getString("pay_bbs") fills the rest of the row as one marquee line. Its 5
        // dp left margin is set after setLayoutParams yet applies, because the view holds the same
        // params object.
        AlwaysMarqueeTextView tipMarqueeTextView = new AlwaysMarqueeTextView(mContext);
        ResourceHelper.getDrawables(mContext);
        tipMarqueeTextView.setId(ResourceHelper.getId("cp_tip"));
        LayoutParams layoutparams28 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipMarqueeTextView.setLayoutParams(layoutparams28);
        layoutparams28.leftMargin = DensityUtils.dpToPx(5F, mContext);      
        tipMarqueeTextView.setTextSize(14.0f);
        tipMarqueeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        ResourceHelper.getDrawables(mContext);
        tipMarqueeTextView.setText(ResourceHelper.getString("pay_bbs"));
        tipMarqueeTextView.setSingleLine(true);
        tipMarqueeTextView.setTextColor(Color.parseColor("#783e0f"));
        tipLinearLayout.addView(tipMarqueeTextView);
        
        scrollView_LinearLayout.addView(tipLinearLayout);
        
        // Only the root is returned. The header, balance, charge point, fee, price and pay texts
        // stay empty until code sets them through the ids assigned above.
        return main_LinearLayout;

	}
}
