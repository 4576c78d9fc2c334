/*
 * Builds the page that lets the user choose a payment method, laid out as a grid with two buttons
 * per row. populate filters the controller's order items through PayAccountInfo.isValidPayType
 * into payTypes and fills in the warning, tip and balance texts. It then calls one of two grid
 * builders, chosen by AppConfig.promoStyle. Each builder creates a button for each entry and sets
 * its label, icon, sub-message and discount badge from the entry's pay account code. Entries that
 * carry encrypted account info get a card-style button showing a masked number, and that card's
 * item id is written to the controller's bindCardInfo.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.PayButtonLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.BalancePage;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.BankCardViewBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.CardNumberViewBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayButtonView;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.AlwaysMarqueeTextView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.model.ChargeItem;
import com.lenovo.pay.mobile.model.PayAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Page shown inside BasePage whose content is the balance page view; all per-button state lives in
 * the views it creates, and the only shared data is payTypes, which populate fills before either
 * grid builder runs.
 */
public final class PayTypeGridPage
        extends BasePage {

    /**
     * 可用的支付方式列表
     */
    ArrayList payTypes;

    /**
     * 支付类型网格布局容器
     */
    LinearLayout gridLayout;

    /**
     * 警告
     */
    TextView warnView;

    /**
     * 余额
     */
    TextView balanceView;

    /**
     * 提示
     */
    TextView tipView;

    /**
     * 构造函数
     *
     * @param context PayContext对象
     */
    public PayTypeGridPage(final PayContext context) {
        // Hands BasePage the title text resource and a fresh balance page view built on the
        // controller's activity; populate later looks up the grid, warning, tip and balance views
        // inside that root.
        super(context, ResIds.title("pay_pay_type"), BalancePage
                .createBalancePageView(context.controller.activity));

        // populate appends to this list, so it must exist before populate runs; nothing in this
        // class clears it, so entries are added to whatever it already holds.
        payTypes = new ArrayList();
    }

    /**
     * 创建普通支付类型按钮
     *
     */
    private void buildPlainGrid() {

        // Stays null until the first pass of the loop, where i is 0 and a row is created, so every
        // button has a row to go into.
        LinearLayout hLayout = null;
        // One dip in pixels, used as the gap between the two buttons of a row and between rows; it
        // is set before the loop so the trailing filler view below still has a value.
        int margin = DensityUtils.dipToPx(1, this.context.controller.activity);
        int i = 0;

        for (final PayAccountInfo payType : (ArrayList<PayAccountInfo>) payTypes) {

            // Even indexes start a new horizontal row: items 0 and 1 share row one, 2 and 3 share
            // row two, and so on, giving two columns.
            if (i % 2 == 0) {

                margin = DensityUtils.dipToPx(1, this.context.controller.activity); // 获取单位

                hLayout = new LinearLayout(this.context.controller.activity);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置外边界为1dip
                params.setMargins(0, margin, 0, margin);
                hLayout.setLayoutParams(params);
                hLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The row is attached to the grid before it has children; the buttons are added to
                // it at the end of this iteration and the next one.
                this.gridLayout.addView(hLayout);
            }

            View paybutton = null;

            // 获取活动折扣率
            final int disRate = payType.getDiscount();
            // Shown as the main label only in the generic button branch; the card branch uses the
            // decrypted item name instead.
            final String desc = payType.getPayAccountDesc();

            // The card-style button is used only when the code is 15 and payAccountInfo is
            // non-empty; a code 15 entry with empty info falls through to the generic button with
            // the "尚未绑卡" tip.
            if ((payType.getPayAccount() == 15)
                    && (!TextUtils.isEmpty(payType.payAccountInfo))) {

                // 如果存在一键支付卡
                Logger.info("一键支付");
                // The card view is built by CardNumberViewBuilder and its children are reached by
                // the numeric ids below; if that view lacks one, findViewById returns null and the
                // following calls throw.
                paybutton = CardNumberViewBuilder.buildCardNumberView(this.context.controller.activity);

                // 设置背景
                paybutton.setBackgroundDrawable(ButtonDrawables.createButtonDrawable(
                        Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

                // subLayout is looked up first because txtLayout is searched inside it, and
                // typeTail is also found inside subLayout rather than the whole button.
                final LinearLayout subLayout = (LinearLayout) paybutton
                        .findViewById(2184);
                ((LinearLayout) paybutton.findViewById(1911)).setVisibility(View.GONE);
                final LinearLayout txtLayout = (LinearLayout) subLayout
                        .findViewById(257);
                // 银行类型名称
                final TextView typeName = (TextView) paybutton
                        .findViewById(546);
                // 银行号码(4个)
                final TextView typeId = (TextView) txtLayout
                        .findViewById(1092);

                typeId.setTextColor(Color.WHITE);
                typeId.setTextSize(12f);
                // 卡后缀
                final TextView typeTail = (TextView) subLayout
                        .findViewById(1638);

                typeTail.setTextColor(Color.WHITE);
                typeTail.setTextSize(12f);

                // 折扣率
                final TextView typeDis = (TextView) paybutton
                        .findViewById(ResIds.id("pay_btn_discount"));

                // 设置打折模块可见
                typeDis.setVisibility(View.VISIBLE);
                // 折扣标识的设置
                if ((disRate > 0) && (disRate < 100)) { // 处理折扣标签
                    // For whole tenths the badge uses integer division: 80 gives "8折". Otherwise a
                    // one-decimal float is shown: 85 gives 85 / 10.00 = 8.5 and "8.5折", and 5
                    // gives "0.5折".
                    if (("" + disRate).endsWith("0")) {
                        typeDis.setText(String.format("%d折", disRate / 10));
                    } else {
                        typeDis.setText(String.format("%2.1f折", disRate / 10.00));
                    }
                } else if (disRate > 100) {
                    // A rate above 100 hides the badge and asks the controller to format the
                    // entry's label instead; formatItemLabel receives the PayAccountInfo itself.
                    typeDis.setVisibility(View.GONE);
                    this.context.controller.formatItemLabel(payType);

                } else {
                    // Covers 0, negative rates and exactly 100, none of which show a badge.
                    typeDis.setVisibility(View.GONE);
                }

                // 解析卡号
                String itemId = "";
                // payAccountInfo is decrypted with the PayManager key and parsed into ChargeItem
                // entries; only the first entry is read, and any further entries are ignored.
                final List itemlist = PayAccountInfo
                        .parseItems(DesProxy.decrypt(payType.payAccountInfo,
                                PayManager.getInstance().getKey()));

                // With no parsed items, the number shows four masked groups and itemId stays
                // empty, so bindCardInfo is set to an empty string.
                if ((itemlist != null) && (itemlist.size() > 0)) {
                    final String _itemValue = ((ChargeItem) itemlist.get(0)).itemValue;
                    itemId = ((ChargeItem) itemlist.get(0)).itemId;
                    final String _itemName = ((ChargeItem) itemlist.get(0)).itemName;
                    final String itemExtra = ((ChargeItem) itemlist.get(0)).itemExtra;

                    typeTail.setText(itemExtra);
                    typeName.setText(_itemName);

                    // 银行卡的银行后4位
                    typeId.setText("**** **** **** " + _itemValue);
                } else {
                    // 银行卡的银行后4位

                    typeId.setText("**** **** **** ****");
                }

                // Written once for each card entry, so if several entries take this branch the
                // last one in payTypes decides the value.
                this.context.controller.bindCardInfo = itemId;

                // The listener goes on the whole card view, unlike the generic button, where it
                // goes on the inner pay_btn view.
                paybutton.setOnClickListener(new ConfirmClickListener(this, payType));

            } else {

                // Generic button for every other entry; its children are found by ResIds names
                // plus the numeric ids 545 and 546.
                paybutton = PayButtonLayout.createPayButton(this.context.controller.activity);

                final ImageView imgView = (ImageView) paybutton.findViewById(ResIds.id("pay_btn_img"));
                final TextView txtView = (TextView) paybutton.findViewById(ResIds.id("pay_btn_text"));
                final TextView discount = (TextView) paybutton.findViewById(ResIds.id("pay_btn_discount"));
                final View btn = paybutton.findViewById(ResIds.id("pay_btn"));
                btn.setBackgroundColor(Color.parseColor("#1c8ede"));
                // This local TextView shadows the tipView field; the field itself is only set in
                // populate and is unaffected here.
                final TextView tipView = (TextView) paybutton.findViewById(545);
                final TextView subMsgView = (TextView) paybutton
                        .findViewById(546);

                // Replaces the flat color set two lines earlier with a two-color button drawable
                // from ButtonDrawables.
                btn.setBackgroundDrawable(ButtonDrawables.createButtonDrawable(Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

                // The sub-message is picked by the pay account code; codes 10 and 12 share a text,
                // as do 1 and 9, and 5, 6, 11 and 2. Only codes 15 and 16 leave the tip view
                // visible.
                if ((payType.getPayAccount() == 10)
                        || (payType.getPayAccount() == 12)) {

                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("无需网银");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 1) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("只需密码");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 9) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("只需密码");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 15) {
                    tipView.setText("尚未绑卡");
                    subMsgView.setText("无需网银");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 8) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("10余种卡");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if ((payType.getPayAccount() == 5) || (payType.getPayAccount() == 6)
                        || (payType.getPayAccount() == 11) || (payType.getPayAccount() == 2)) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("3家运营商");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if ((payType.getPayAccount() == 4)) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("电信联通");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if ((payType.getPayAccount() == 16)) {
                    // Code 16 keeps the tip view visible but empty, so it still takes up its
                    // layout space.
                    tipView.setText("");
                    subMsgView.setText("无需网银");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else {
                    tipView.setVisibility(View.GONE);
                    // Any code not listed, 7 among them, hides both the tip and the sub-message.
                    subMsgView.setVisibility(View.GONE);
                }

                txtView.setText(desc);
                // The icon resource name is built from the code, so code 8 looks up "pay_type_8";
                // each shown code needs a matching drawable.
                imgView.setImageDrawable(ResIds.drawable("pay_type_" + payType.getPayAccount()));

                // Same badge rule as the card branch: 90 gives "9折" and 95 gives "9.5折".
                if ((disRate > 0) && (disRate < 100)) { // 处理折扣标签

                    if (("" + disRate).endsWith("0")) {
                        discount.setText(String.format("%d折", disRate / 10));
                    } else {
                        discount.setText(String.format("%2.1f折", disRate / 10.00));
                    }

                } else {

                    // Unlike the card branch, a rate above 100 here calls formatItemPrice rather
                    // than formatItemLabel; the badge is hidden in both cases.
                    if (disRate > 100) {
                        this.context.controller.formatItemPrice(payType);
                    }

                    discount.setVisibility(View.GONE);
                }

                // The listener is created with this page and the entry, so the click handler knows
                // which pay type the button stands for.
                btn.setOnClickListener(new CancelClickListener(this, payType));

            }

            // Width 0 with weight 1 makes the two buttons of a row share its width equally,
            // whatever their content.
            final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.weight = 1;
            // The left column gets a right margin and the right column a left margin, so adjacent
            // buttons end up two margins apart.
            if (i % 2 == 0) {

                // Code 7 and card-style entries also get a top margin in the left column, matching
                // the top margin the right column gives them.
                if ((payType.getPayAccount() == 7)
                        || ((payType.getPayAccount() == 15) && (!TextUtils
                        .isEmpty(payType.payAccountInfo)))) {

                    params1.setMargins(0, margin, margin, 0);

                } else {
                    params1.setMargins(0, 0, margin, 0);
                }

            } else {

                if (payType.getPayAccount() == 7 || ((payType.getPayAccount() == 15) && (!TextUtils
                        .isEmpty(payType.payAccountInfo)))) {
                    // In the right column these entries get a fixed 2 dip left margin instead of
                    // the 1 dip margin.
                    params1.setMargins(DensityUtils
                            .dipToPx(2f, this.context.controller.activity), margin, 0, 0);

                } else {
                    params1.setMargins(margin, 0, 0, 0);
                }

            }

            // Params are set before adding so the row uses this weight and these margins rather
            // than the view's defaults.
            paybutton.setLayoutParams(params1);
            hLayout.addView(paybutton);
            i++;
        }

        // With an odd count the last row holds one button; an empty weighted View fills the second
        // slot so that button stays half width. For five entries i ends at 5 and one filler is
        // added.
        if (i % 2 != 0) {
            final View paybutton0 = new View(this.context.controller.activity);
            final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.weight = 1;
            params1.setMargins(margin, 0, 0, 0);
            paybutton0.setLayoutParams(params1);
            hLayout.addView(paybutton0);
        }

    }

    /**
     * 根据活动配置创建特殊支付按钮
     */
    private void buildPromoGrid() {

        // Same two-per-row flow as the plain grid, but code 7 gets a hand-built button and card
        // entries use BankCardViewBuilder. All columns use only side margins.
        LinearLayout hLayout = null;
        int margin = DensityUtils.dipToPx(1, this.context.controller.activity);
        int i = 0;

        for (PayAccountInfo payType : (ArrayList<PayAccountInfo>) this.payTypes) {

            if (i % 2 == 0) {
                margin = DensityUtils.dipToPx(1,
                        this.context.controller.activity); // 获取单位
                hLayout = new LinearLayout(this.context.controller.activity);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置外边界为1dip
                params.setMargins(0, margin, 0, margin);
                hLayout.setLayoutParams(params);
                hLayout.setOrientation(LinearLayout.HORIZONTAL);
                this.gridLayout.addView(hLayout);
            }

            View paybutton = null;

            // 获取活动折扣率
            final int disRate = payType.getDiscount();
            final String desc = payType.getPayAccountDesc();

            // Code 7 is matched before the generic branch, so it never reaches the sub-message
            // chain below and gets no label text, since its text view stays hidden.
            if (payType.getPayAccount() == 7) {

                final Activity activity = this.context.controller.activity;
                final LinearLayout linerLayout = new LinearLayout(activity);
                linerLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

                final RelativeLayout relativeLayout1 = new RelativeLayout(activity);
                relativeLayout1.setId(ResourceHelper.with(activity).id("pay_btn"));
                // paddingLeft holds 56 dip and is used as the height of the outer RelativeLayout,
                // not as padding.
                final int paddingLeft = DensityUtils.dipToPx(56f, activity);
                final int a = DensityUtils.dipToPx(1f, activity);
                // 最外层的是56dp
                final LinearLayout.LayoutParams rel1Param = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, paddingLeft);
                relativeLayout1.setClickable(true);
                rel1Param.setMargins(a, a, a, a);
                // 定义图形
                final GradientDrawable normal = new GradientDrawable();
                normal.setShape(GradientDrawable.RECTANGLE);
                normal.setCornerRadius(AppInstallChecker.dipToPx(activity, 5));
                normal.setStroke(1, Color.parseColor("#d3d3d3"));
                normal.setColor(Color.parseColor("#ffffff"));
                final int colors[] = new int[]{Color.parseColor("#ffc800"),
                        Color.parseColor("#ffb300"), Color.parseColor("#ff9d00")};
                final GradientDrawable promo = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                promo.setShape(GradientDrawable.RECTANGLE);
                promo.setCornerRadius(AppInstallChecker.dipToPx(activity, 5));
                promo.setStroke(1, Color.parseColor("#d3d3d3"));
                relativeLayout1.setBackgroundDrawable(ButtonDrawables.createButtonDrawable(normal,
                        promo));
                relativeLayout1.setLayoutParams(rel1Param);
                linerLayout.addView(relativeLayout1);

                final ImageView image_view = new ImageView(activity);
                image_view.setId(ResourceHelper.with(activity).id("pay_btn_img"));
                final int left = DensityUtils.dipToPx(7f, activity);
                final int marginLeft = DensityUtils.dipToPx(5f, activity);

                // The icon is 48 by 34 dip, pinned to the right edge and vertically centered in
                // the 56 dip button.
                final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        DensityUtils.dipToPx(48f, activity),
                        DensityUtils.dipToPx(34f, activity));
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                image_view.setLayoutParams(param);
                // Setting margins after setLayoutParams still takes effect because the view keeps
                // this same params object; the same holds for rel2Params and arrowParams further
                // down.
                param.setMargins(left, 0, left, 0);
                relativeLayout1.addView(image_view);// 将图片布局放入到relativeLayout1里面

                final RelativeLayout relativeLayout2 = new RelativeLayout(activity);
                relativeLayout1.addView(relativeLayout2);// 将relativeLayout2布局放入到relativeLayout1里面

                final RelativeLayout.LayoutParams rel2Params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                relativeLayout2.setLayoutParams(rel2Params);
                relativeLayout2.setId(ResourceHelper.with(activity).id("pay_text_ly"));
                rel2Params.leftMargin = marginLeft;
                rel2Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rel2Params.addRule(RelativeLayout.CENTER_VERTICAL);

                final TextView rsb_tv = new TextView(activity);
                // A plain literal id so the sibling text views can place themselves below this
                // label through BELOW rules.
                rsb_tv.setId(24);// 给rsb_tv设置id
                final RelativeLayout.LayoutParams rsb_param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rsb_param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rsb_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rsb_param.setMargins(marginLeft, 0, 0, 0);
                rsb_tv.setLayoutParams(rsb_param);
                rsb_tv.setTextSize(16f);
                rsb_tv.setTextColor(Color.WHITE);
                rsb_tv.setText("V币");
                relativeLayout2.addView(rsb_tv);// 将rsb_tv控件放进relativeLayout2里面

                final TextView text_view = new TextView(activity);
                text_view.setId(ResourceHelper.with(activity).id("pay_btn_text"));
                final RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Placed under the "V币" label through its literal id 24; both this view and
                // account_view rely on that id.
                param1.addRule(RelativeLayout.BELOW, 24);
                param1.setMargins(marginLeft, marginLeft, 0, 0);
                text_view.setLayoutParams(param1);
                text_view.setTextSize(13f);
                text_view.setTextColor(Color.WHITE);
                // Hidden from the start and never shown again in this method, so the promo button
                // shows only the "V币" label, the icon and the badge.
                text_view.setVisibility(View.GONE);
                relativeLayout2.addView(text_view);

                // 折扣视图
                final TextView discount_view = new TextView(activity);
                discount_view.setId(ResourceHelper.with(activity).id("pay_btn_discount"));
                final RelativeLayout.LayoutParams rel_discount_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                final int discountright = DensityUtils.dipToPx(2f, activity);
                rel_discount_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // width, 15 dip, is not used for the badge; it becomes the right margin of the
                // arrow image.
                final int width = DensityUtils.dipToPx(15f, activity);
                rel_discount_params.setMargins(left, 0, discountright, 0);
                discount_view.setPadding(discountright, 0, discountright, 0);
                discount_view.setLayoutParams(rel_discount_params);
                discount_view.setTextSize(13f);
                // The badge background comes from DrawableFactory; its 2 dip side padding keeps
                // the text off the edges of that background.
                discount_view.setBackgroundDrawable(DrawableFactory.createDiscountBackground(activity));
                discount_view.setTextColor(Color.WHITE);
                relativeLayout2.addView(discount_view);

                // Single-line account text that is ellipsized at the end; it sits to the right of
                // the hidden text view and below the label, and starts hidden.
                final AlwaysMarqueeTextView account_view = new AlwaysMarqueeTextView(activity);
                account_view.setId(ResourceHelper.with(activity).id("account"));
                final RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                account_view.setSingleLine(true);
                param2.setMargins(marginLeft, marginLeft, 0, 0);
                account_view.setEllipsize(TextUtils.TruncateAt.END);
                param2.addRule(RelativeLayout.RIGHT_OF, ResourceHelper.with(activity)
                        .id("pay_btn_text"));
                param2.addRule(RelativeLayout.BELOW, 24);
                account_view.setLayoutParams(param2);
                account_view.setTextSize(13f);
                account_view.setTextColor(Color.WHITE);
                account_view.setVisibility(View.GONE);
                relativeLayout2.addView(account_view);

                final ImageView arrowImageView = new ImageView(activity);

                arrowImageView.setId(ResourceHelper.with(activity).id("pay_btn_arrow"));

                final int arrowWidth = DensityUtils.dipToPx(12f, activity);
                final RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(arrowWidth, arrowWidth);
                arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
                arrowImageView.setLayoutParams(arrowParams);
                arrowImageView.setScaleType(ImageView.ScaleType.FIT_START);
                arrowImageView.setImageDrawable(ResourceHelper.with(activity).drawable("pay_right_arrow"));
                arrowParams.setMargins(0, 0, width, 0);
                arrowImageView.setVisibility(View.GONE);
                relativeLayout1.addView(arrowImageView);

                // The outer LinearLayout becomes the grid cell, so the weighted params set below
                // apply to it, not to the inner RelativeLayout.
                paybutton = linerLayout;

                // The lookups below search the hand-built tree by ResIds names; the view found as
                // pay_btn gets the two-color button background and later the click listener.
                final View btn = paybutton.findViewById(ResIds.id("pay_btn"));
                btn.setBackgroundDrawable(ButtonDrawables.createButtonDrawable(Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

                final ImageView imgView = (ImageView) paybutton.findViewById(ResIds.id("pay_btn_img"));
                final TextView discount = (TextView) paybutton.findViewById(ResIds.id("pay_btn_discount"));
                imgView.setImageDrawable(ResIds.drawable("pay_type_" + payType.getPayAccount()));

                if ((disRate > 0) && (disRate < 100)) { // 处理折扣标签

                    if (("" + disRate).endsWith("0")) {
                        discount.setText(String.format("%d折", disRate / 10));
                    } else {
                        // Dividing by (double) 10 gives the same result as 10.00 in the other
                        // branches: 75 shows "7.5折".
                        discount.setText(String.format("%2.1f折", disRate / (double) 10));
                    }

                } else {
                    discount.setVisibility(View.GONE);
                }

                // As in the other branches, the handler gets this page and the entry; here it is
                // attached to the inner pay_btn view.
                btn.setOnClickListener(new RetryClickListener(this, payType));

            } else if (((payType.getPayAccount() == 15) && (!TextUtils
                    .isEmpty(payType.payAccountInfo)))) {

                // 如果存在一键支付卡
                Logger.info("一键支付");
                // Promo variant of the card button, built by BankCardViewBuilder; its children use
                // a different set of numeric ids from the plain grid's card view.
                paybutton = BankCardViewBuilder.buildBankCardView(this.context.controller.activity);

                // 设置背景
                paybutton.setBackgroundDrawable(ButtonDrawables.createButtonDrawable(
                        Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

                // The name, number and tail views are all searched inside txtLayout, so that child
                // must hold all three.
                final LinearLayout txtLayout = (LinearLayout) paybutton
                        .findViewById(136);

                ((LinearLayout) paybutton.findViewById(119)).setVisibility(View.GONE);
                final TextView tv_bank_type_name = (TextView) txtLayout
                        .findViewById(34);
                final TextView tv_bank_type_id = (TextView) txtLayout
                        .findViewById(68);

                tv_bank_type_id.setTextColor(Color.WHITE);
                tv_bank_type_id.setTextSize(11f);
                final TextView tv_bank_type_tail = (TextView) txtLayout
                        .findViewById(102);

                tv_bank_type_tail.setTextColor(Color.WHITE);
                tv_bank_type_tail.setTextSize(11f);
                // The badge is looked up by the literal id 260 rather than by the ResIds name used
                // elsewhere.
                final TextView discount = (TextView) paybutton.findViewById(260);

                discount.setVisibility(View.VISIBLE);
                if ((disRate > 0) && (disRate < 100)) { // 处理折扣标签

                    if (("" + disRate).endsWith("0")) {
                        discount.setText(String.format("%d折", disRate / 10));
                    } else {
                        discount.setText(String.format("%2.1f折", disRate / 10.00));
                    }

                } else {

                    if (disRate > 100) {
                        discount.setVisibility(View.GONE);
                        this.context.controller.formatItemLabel(payType);
                    } else {
                        discount.setVisibility(View.GONE);
                    }
                }

                // 解析卡号
                String itemid = "";

                final List itemlist = PayAccountInfo
                        .parseItems(DesProxy.decrypt(payType.payAccountInfo,
                                PayManager.getInstance().getKey()));
                // As in the plain grid, only the first decrypted ChargeItem is shown, and an empty
                // or null list gives a fully masked number and an empty item id.
                if ((itemlist != null) && (itemlist.size() > 0)) {
                    final String value0 = ((ChargeItem) itemlist.get(0)).itemValue;
                    itemid = ((ChargeItem) itemlist.get(0)).itemId;
                    final String itemName0 = ((ChargeItem) itemlist.get(0)).itemName;
                    final String itemExtra = ((ChargeItem) itemlist.get(0)).itemExtra;

                    tv_bank_type_tail.setText(itemExtra);
                    tv_bank_type_name.setText(itemName0);

                    tv_bank_type_id.setText("**** **** **** " + value0);
                } else {
                    tv_bank_type_id.setText("**** **** **** ****");
                }

                // Last card entry processed wins, and an entry with no parsed items clears the
                // value to an empty string.
                this.context.controller.bindCardInfo = itemid;
                // Attached to the whole card view, as in the plain grid's card branch.
                paybutton.setOnClickListener(new CloseClickListener(this, payType));

            } else {

                // Generic promo button from PayButtonView; its tip and sub-message use ids 547 and
                // 548, not the 545 and 546 of PayButtonLayout.
                paybutton = PayButtonView.createPayButtonView(this.context.controller.activity);

                final ImageView imgView = (ImageView) paybutton.findViewById(ResIds.id("pay_btn_img"));
                final TextView txtView = (TextView) paybutton.findViewById(ResIds.id("pay_btn_text"));
                final TextView discount = (TextView) paybutton.findViewById(ResIds.id("pay_btn_discount"));

                final View btn = paybutton.findViewById(ResIds.id("pay_btn"));
                btn.setBackgroundColor(Color.parseColor("#1c8ede"));
                // Local tipView shadows the field here too.
                final TextView tipView = (TextView) paybutton.findViewById(547);

                final TextView subMsgView = (TextView) paybutton
                        .findViewById(548);
                btn.setBackgroundDrawable(ButtonDrawables.createButtonDrawable(Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

                if ((payType.getPayAccount() == 10)
                        || (payType.getPayAccount() == 12)) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("无需网银");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 1) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("只需密码");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 9) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("只需密码");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 15) {
                    tipView.setText("尚未绑卡");
                    subMsgView.setText("无需网银");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (payType.getPayAccount() == 8) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("10余种卡");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if ((payType.getPayAccount() == 5) || (payType.getPayAccount() == 6)
                        || (payType.getPayAccount() == 7) || (payType.getPayAccount() == 11)
                        || (payType.getPayAccount() == 2)) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("3家运营商");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if ((payType.getPayAccount() == 4)) {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setText("电信联通");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if ((payType.getPayAccount() == 16)) {
                    tipView.setText("");
                    subMsgView.setText("无需网银");
                    subMsgView.setTextColor(Color.parseColor("#8ee0ef"));
                } else {
                    tipView.setVisibility(View.GONE);
                    subMsgView.setVisibility(View.GONE);
                }

                txtView.setText(desc);
                imgView.setImageDrawable(ResIds.drawable("pay_type_" + payType.getPayAccount()));

                if ((disRate > 0) && (disRate < 100)) { // 处理折扣标签

                    if (("" + disRate).endsWith("0")) {
                        discount.setText(String.format("%d折", disRate / 10));
                    } else {
                        discount.setText(String.format("%2.1f折", disRate / (double) 10));
                    }

                } else {

                    if (disRate > 100) {
                        discount.setVisibility(View.GONE);
                        this.context.controller.formatItemPrice(payType);
                    } else {
                        discount.setVisibility(View.GONE);
                    }

                }

                btn.setOnClickListener(new HelpClickListener(this, payType));

            }

            // Unlike the plain grid, no entry gets a top margin here; only the side margins differ
            // between columns.
            final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.weight = 1;

            if (i % 2 == 0) {

                params1.setMargins(0, 0, margin, 0);

            } else {

                params1.setMargins(margin, 0, 0, 0);
            }

            paybutton.setLayoutParams(params1);
            hLayout.addView(paybutton);
            i++;
        }

        // Same odd-count filler as the plain grid, keeping a lone last button at half width.
        if (i % 2 != 0) {
            final View paybutton0 = new View(this.context.controller.activity);
            final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.weight = 1;

            params1.setMargins(margin, 0, 0, 0);

            paybutton0.setLayoutParams(params1);
            hLayout.addView(paybutton0);

        }
    }

    /*
     * (non-Javadoc)
     *
     * @see BasePage#populate(android.view.View)
     */
    @Override
    protected final void populate(final View root) {
        // The grid container has to be found before either builder runs, since both add their rows
        // to it.
        this.gridLayout = (LinearLayout) root.findViewById(ResIds.id("pay_type_grid"));

        // A null or empty order list leaves payTypes as it was, and the builders then add no rows
        // and no filler.
        if ((this.context.controller.orderItems != null)
                && !this.context.controller.orderItems.isEmpty()) {

            for (final PayAccountInfo cType : (ArrayList<PayAccountInfo>) this.context.controller.orderItems) {
                // 获取可用的支付方式
                final boolean isValid = PayAccountInfo.isValidPayType(cType.getPayAccount());

                // Entries whose code fails isValidPayType are dropped, so they get no button; the
                // order of the remaining entries is kept.
                if (isValid) {
                    this.payTypes.add(cType);
                }

            }

        }

        // The warning and tip texts are reset on each populate; the tip is set to empty.
        this.warnView = (TextView) root.findViewById(ResIds.id("pay_type_warn"));
        this.warnView.setText(ResIds.text("pay_type_warn1"));
        this.tipView = (TextView) root.findViewById(ResIds.id("pay_type_tip"));
        this.tipView.setText("");
        // The balance view is looked up by a literal id instead of a ResIds name.
        this.balanceView = (TextView) root.findViewById(6723891);
        // The raw balance from UserInfoManager is formatted by the controller before display.
        final String balance_sum = this.context.controller.formatYingyongdou(UserInfoManager.getInstance().balance);
        // Html.fromHtml turns the two Font tags into colored spans: one for the formatted amount
        // and one for "个" plus the controller's unit text.
        this.balanceView.setText(Html.fromHtml("余额：<Font color=\"#ff9933\">" + balance_sum + "</Font><Font color=\"#0066cc\">个"
                + this.context.controller
                .getYingyongdouUnit() + "</Font>"));

        // 处理页面的布局
        if (AppConfig.promoStyle) {
            // promoStyle is read at each populate; the two builders differ in views, ids and
            // margins, but both lay out rows of two.
            this.buildPromoGrid();
        } else {
            this.buildPlainGrid();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see BasePage#run()
     */
    @Override
    public final void run() {

    }
}
