/*
 * Builds the screen that lists the recharge channels a user may pick, and opens the next page once
 * one is chosen. populate filters the controller's chargeList accounts into chargeTypes. It drops
 * invalid types, channels whose app or version check fails, code 12, and later accounts of two
 * paired code groups. It then hands the list to one of two builders, which lay the buttons out two
 * per row inside typeGrid and attach a ChargeCardClickListener carrying this page and the entry.
 * onChargeSelected takes a chosen PayAccountInfo, records it in the static fields, pushes this
 * page's holder onto the page stack and shows a page chosen by pay type.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.CardPaymentCompactLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.CardPaymentPageLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.PayButtonLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.BalancePage;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.BankCardViewBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.CardNumberViewBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.CardTypePageBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayButtonView;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.model.ChargeItem;
import com.lenovo.pay.mobile.model.PayAccount;
import com.lenovo.pay.mobile.model.PayAccountInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChargeTypePage extends BasePage {
    /**
     * Static, so the latest choice made in onChargeSelected is visible through the class
     * regardless of which instance made it; chargeMode holds the pay type code and chargeAmount
     * the account's rate.
     */
    public static int chargeMode = 0;
    public static float chargeAmount = 0;

    LinearLayout typeGrid;
    TextView tipText;
    TextView optionText;
    TextView warnText;
    TextView balanceText;
    /**
     * Raw list of PayAccountInfo entries filled by populate and read in order by the builders;
     * this order is the on-screen order of buttons, left to right, then top to bottom.
     */
    ArrayList chargeTypes = new ArrayList();

    /**
     * Passes the page title and a newly created balance page view to BasePage; the widgets looked
     * up in populate are found inside that view.
     */
    public ChargeTypePage(PayContext ctx) {
        super(ctx, "充值V币",
                BalancePage.createBalancePageView(ctx.controller.activity));
    }

    @Override
    public final void run() {
    }

    @Override
    protected final void populate(View root) {
        AnalyticsTracker2.getInstance(context.controller.activity).track(2301);
        typeGrid = (LinearLayout) root.findViewById(ResIds.getId("pay_type_grid"));
        typeGrid.setVisibility(View.VISIBLE);
        // Count same type charge channel
        context.controller.shenzhouCount = 0;
        context.controller.otherCount = 0;
        // A null chargeList or a count of 0 skips the loop entirely, leaving chargeTypes empty so
        // the builders add no rows.
        if (context.controller.chargeList != null && context.controller.chargeList.count > 0) {
            Iterator accounts = context.controller.chargeList.accounts.iterator();
            while (accounts.hasNext()) {
                PayAccount payAccount = (PayAccount) accounts.next();
                // An exception for one account, such as a feeRate string that Float.parseFloat
                // rejects, is logged by the catch and only that account is dropped; the loop
                // continues with the next one.
                try {
                    int payType = payAccount.payAccount;

                    // Types rejected by PayAccountInfo.isValidRechargeType are skipped before any
                    // app check or counting.
                    if (!PayAccountInfo.isValidRechargeType(payType)) continue;

                    boolean isInstalled = true;
                    // Only codes 5, 4, 13 and 14 depend on an installed-app check; every other
                    // code keeps isInstalled true and goes straight on.
                    if (payType == 5 ||
                            payType == 4 ||
                            payType == 13 ||
                            payType == 14) {
                        // Code 13 needs isFirstChannelReady plus an installed app whose version
                        // name passes isVersionAllowed; code 14 below is identical except that it
                        // tests isSecondChannelReady.
                        if (payType == 13) {
                            if (AppInstallChecker.isFirstChannelReady()) {
                                if (AppInstallChecker.isAppInstalled(context.controller.activity) &&
                                        AppInstallChecker.isVersionAllowed(AppInstallChecker.getVersionName(context.controller.activity))) {
                                    isInstalled = true;
                                } else isInstalled = false;
                            } else {
                                isInstalled = false;
                            }
                        } else if (payType == 14) {
                            if (AppInstallChecker.isSecondChannelReady()) {
                                if (AppInstallChecker.isAppInstalled(context.controller.activity) &&
                                        AppInstallChecker.isVersionAllowed(AppInstallChecker.getVersionName(context.controller.activity))) {
                                    isInstalled = true;
                                } else isInstalled = false;
                            } else {
                                isInstalled = false;
                            }
                        } else if (payType == 5) {
                            // Code 5 has no channel-ready test and checks the version with
                            // isVersionAllowedForSecond; code 4, in the last branch, uses
                            // isVersionAllowedForFirst instead.
                            if (AppInstallChecker.isAppInstalled(context.controller.activity) &&
                                    AppInstallChecker.isVersionAllowedForSecond(AppInstallChecker.getVersionName(context.controller.activity))) {
                                isInstalled = true;
                            } else {
                                isInstalled = false;
                            }
                        } else {
                            if (AppInstallChecker.isAppInstalled(context.controller.activity) &&
                                    AppInstallChecker.isVersionAllowedForFirst(AppInstallChecker.getVersionName(context.controller.activity))) {
                                isInstalled = true;
                            } else {
                                isInstalled = false;
                            }
                        }

                    }
                    // An account failing its check gets no entry, so no button appears for it.
                    if (!isInstalled) {
                        continue;
                    }
                    // Codes 1 and 20 are summed into shenzhouCount, so the sum equals 1 or 20 only
                    // for the first such account seen; for example 1 then 20 gives 1 (kept) then
                    // 21 (skipped), and 1 twice gives 1 then 2 (skipped).
                    if (payAccount.payAccount == 1 ||
                            payAccount.payAccount == 20) {
                        context.controller.shenzhouCount += payAccount.getPayAccount();
                        if (context.controller.shenzhouCount == 1 || context.controller.shenzhouCount == 20) {
                            //只有一个支付宝充值通道
                        } else {
                            //有两个支付宝充值通道
                            continue;
                        }
                    }
                    // The same rule applies to codes 9 and 21 through otherCount: 21 then 9 gives
                    // 21 (kept) then 30 (skipped).
                    if (payAccount.getPayAccount() == 9 ||
                            payAccount.getPayAccount() == 21) {
                        context.controller.otherCount += payAccount.getPayAccount();
                        if (context.controller.otherCount == 9 || context.controller.otherCount == 21) {
                            //只有一个财付通充值通道
                        } else {
                            //有两个财付通充值通道
                            continue;
                        }

                    }
                    // Code 12 is dropped here, after the validity and app checks, so it never gets
                    // a button in either builder.
                    if (payAccount.getPayAccount() == 12) {
                        continue;
                    }
                    String payName = payAccount.payAccountDesc;
                    // A fresh PayAccountInfo is built rather than reusing the account: the rate is
                    // parsed from feeRate, the description gets the recharge suffix appended, and
                    // payAccountInfo carries the remark that the builders decrypt for code 15.
                    PayAccountInfo info = new PayAccountInfo();
                    info.payAccount = payType;
                    info.rate = Float.parseFloat(payAccount.feeRate);
                    info.payAccountDesc = payName + "充值";
                    info.payAccountInfo = payAccount.remark;

                    chargeTypes.add(info);
                    Logger.debug("UserChargeHelper",
                            "getChargeTypeList()", "support charge type = " + payName);
                } catch (Exception e) {
                    Logger.error(e.toString());
                }
            }
        }

        // When AppConfig.compactLayout is true buildChargeButtons runs, otherwise
        // buildChargeButtonsCompact; they differ in the button view created, the ids looked up,
        // and whether hidden labels keep their space.
        if (AppConfig.compactLayout) {
            buildChargeButtons();
        } else {
            buildChargeButtonsCompact();
        }

        warnText = (TextView) root.findViewById(ResIds.getId("pay_type_warn"));
        warnText.setText(ResIds.getString("pay_charge_warn"));

        balanceText = (TextView) root.findViewById(6723891);
        // The balance is read from UserInfoManager at the moment populate runs and rendered as
        // HTML, with the formatted number in one colour and the count word plus unit in another.
        balanceText.setText(Html.fromHtml("余额：<Font color=\"#ff9933\">" + context.controller.formatYingyongdou(UserInfoManager.getInstance().balance) + "</Font>" + "<Font color=\"#0066cc\">" + "个" + context.controller.getYingyongdouUnit() + "</Font>"));

        tipText = (TextView) root.findViewById(ResIds.getId("pay_type_tip"));

        String warnPrefix = "温馨提示: ";
        // ResourceHelper is initialised with the activity before each getString call, and the
        // pay_v_name value is passed as the argument filled into the tip and option strings.
        String prefix = StringUtils.getPrefix(warnPrefix);
        ResourceHelper.init(context.controller.activity);
        String text = ResourceHelper.getString("pay_charge_tips", ResIds.getValue("pay_v_name"));
        String tips = prefix + text;
        tipText.setText(Html.fromHtml(tips));

        optionText = (TextView) root.findViewById(ResIds.getId("pay_charge_option"));
        ResourceHelper.init(context.controller.activity);
        text = ResourceHelper.getString("pay_charge_option", ResIds.getValue("pay_v_name"));
        // The anchor with an empty href only makes Html.fromHtml style the text as a link; the tap
        // is handled by the ChargeOptionClickListener set on the TextView just after.
        text = "※ <a href=\"\">" + text + "</a>";
        optionText.setText(Html.fromHtml(text));
        optionText.setOnClickListener(new ChargeOptionClickListener(this));
    }

    /**
     * Adds one button per chargeTypes entry, two per horizontal row in typeGrid; for example 3
     * entries give one full row, then a row with one button and an empty spacer. An empty list
     * adds nothing.
     */
    private void buildChargeButtons() {
        int dp_1 = DensityUtils.dipToPx(1.0f, context.controller.activity);
        LinearLayout row = null;
        int i = 0;
        Iterator it = chargeTypes.iterator();
        while (it.hasNext()) {
            PayAccountInfo info = (PayAccountInfo) it.next();
            // A new row starts at every even index, including 0, so row is set before the first
            // button is added to it.
            if (i % 2 == 0) {
                int dp_0 = DensityUtils.dipToPx(1.0f, context.controller.activity);
                row = new LinearLayout(context.controller.activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, dp_0, 0, dp_0);
                row.setLayoutParams(lp);
                row.setOrientation(LinearLayout.HORIZONTAL);
                typeGrid.addView(row);
            }
            // The rate is truncated to int only for the range test below; info.rate itself is not
            // changed.
            int rate = (int) info.rate;
            String name = info.getPayAccountDesc();
            View button = PayButtonView.createPayButtonView(context.controller.activity);
            ImageView img = (ImageView) button.findViewById(ResIds.getId("pay_btn_img"));
            TextView text = (TextView) button.findViewById(ResIds.getId("pay_btn_text"));
            TextView margin = (TextView) button.findViewById(ResIds.getId("pay_btn_discount"));
            View btn = button.findViewById(ResIds.getId("pay_btn"));
            TextView warn = (TextView) button.findViewById(547);
            TextView sub = (TextView) button.findViewById(548);

            btn.setBackgroundDrawable(ButtonDrawables.createGradient(
                    Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

            // Chooses the subtitle and warning label per pay code; this builder uses GONE, so
            // hidden labels take no space. Codes 15 and 16 keep the warning view shown, 15 with
            // text and 16 empty, and any unlisted code hides both labels.
            if (info.getPayAccount() == 10 ||
                    info.getPayAccount() == 12) {
                warn.setVisibility(View.GONE);
                sub.setText("无需网银");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 1 ||
                    info.getPayAccount() == 9) {
                warn.setVisibility(View.GONE);
                sub.setText("只需密码");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 15) {
                warn.setText("尚未绑卡");
                sub.setText("无需网银");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 8) {
                warn.setVisibility(View.GONE);
                sub.setText("10余种卡");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 5 || info.getPayAccount() == 6 || info.getPayAccount() == 7 || info.getPayAccount() == 11 || info.getPayAccount() == 2) {
                warn.setVisibility(View.GONE);
                sub.setText("3家运营商");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 4) {
                warn.setVisibility(View.GONE);
                sub.setText("电信联通");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 16) {
                warn.setText("");
                sub.setText("无需网银");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else {
                warn.setVisibility(View.GONE);
                sub.setVisibility(View.GONE);
            }
            text.setText(name);
            // The icon is found by a name built from the code, so code 8 looks up "pay_type_8".
            img.setImageDrawable(ResIds.getDrawable("pay_type_" + info.getPayAccount()));
            if (rate > 0 && rate < 100) {
            }
            // The discount label is hidden for every entry whatever the rate.
            margin.setVisibility(View.GONE);

            // For code 15 with stored card data, button is reassigned to a new bank card view, and
            // that new view, not the standard one, is what gets laid out and added to the row
            // below.
            if (info.payAccount == 15 && !TextUtils.isEmpty(info.payAccountInfo)) {

                button = BankCardViewBuilder.buildBankCardView(context.controller.activity);

                button.setBackgroundDrawable(ButtonDrawables.createGradient(
                        Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

                LinearLayout bank_bg = (LinearLayout) button.findViewById(136);

                LinearLayout btn_bg_ly = (LinearLayout) button.findViewById(119);
                btn_bg_ly.setVisibility(View.GONE);

                String secData = info.payAccountInfo;
                TextView bankname = null, bankNumber = null, extraText = null;
                bankname = (TextView) bank_bg.findViewById(34);
                bankNumber = (TextView) bank_bg.findViewById(68);
                bankNumber.setTextColor(Color.WHITE);
                bankNumber.setTextSize(11);
                extraText = (TextView) bank_bg.findViewById(102);
                extraText.setTextColor(Color.WHITE);
                extraText.setTextSize(11);

                // payAccountInfo is decrypted with the key from PayManager and parsed into items,
                // of which only the first is shown; an itemValue of "1234" displays as "**** ****
                // **** 1234", while no items gives four masked groups and leaves the name and
                // extra text unset.
                List chargeList = PayAccountInfo.parseItems(
                        DesProxy.decrypt(secData, PayManager.getInstance().getKey()));
                String bankNumberText = "";
                String selectitemId = "";
                if (chargeList != null && chargeList.size() > 0) {
                    bankNumberText = ((ChargeItem) chargeList.get(0)).itemValue;
                    selectitemId = ((ChargeItem) chargeList.get(0)).itemId;
                    String banknameText = ((ChargeItem) chargeList.get(0)).itemName;
                    extraText.setText(((ChargeItem) chargeList.get(0)).itemExtra);
                    bankname.setText(banknameText);
                    bankNumberText = "**** **** **** " + bankNumberText;
                } else {
                    // no card data available
                    bankNumberText = "**** **** **** ****";
                }
                // The first item's id, or an empty string when nothing parsed, is stored on the
                // shared controller as bindCardInfo; if several code 15 entries are built, the
                // last one processed decides the value.
                context.controller.bindCardInfo = selectitemId;
                bankNumber.setText(bankNumberText);
                button.setOnClickListener(new ChargeCardClickListener(this, info));
            }
            btn.setOnClickListener(new ChargeCardClickListener(this, info));
            // Width 0 with weight 1 splits each row evenly; the left (even index) button gets a
            // 1dp right margin and the right one a 1dp left margin, giving a 2dp gap between them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            if (i % 2 == 0) lp.setMargins(0, 0, dp_1, 0);
            else lp.setMargins(dp_1, 0, 0, 0);
            button.setLayoutParams(lp);
            row.addView(button);
            i++;
        }
        // An odd count leaves the last row with a single button; an empty weighted View fills the
        // right half so that button keeps half the width instead of stretching across the row.
        if (i % 2 != 0) {
            View view = new View(context.controller.activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.setMargins(dp_1, 0, 0, 0);
            view.setLayoutParams(lp);
            row.addView(view);
        }
    }

    /**
     * Same row layout and filtering of labels as buildChargeButtons, but built from
     * PayButtonLayout with its own view ids, and hidden labels use INVISIBLE so they keep their
     * space and buttons in a row stay aligned.
     */
    private void buildChargeButtonsCompact() {
        int dp_1 = DensityUtils.dipToPx(1.0f, context.controller.activity);
        LinearLayout row = null;
        int i = 0;
        Iterator it = chargeTypes.iterator();
        while (it.hasNext()) {
            PayAccountInfo info = (PayAccountInfo) it.next();
            if (i % 2 == 0) {
                int dp_0 = DensityUtils.dipToPx(1.0f, context.controller.activity);
                row = new LinearLayout(context.controller.activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, dp_0, 0, dp_0);
                row.setLayoutParams(lp);
                row.setOrientation(LinearLayout.HORIZONTAL);
                typeGrid.addView(row);
            }
            int rate = (int) info.rate;
            String name = info.getPayAccountDesc();
            View button = PayButtonLayout.createPayButton(context.controller.activity);
            ImageView img = (ImageView) button.findViewById(ResIds.getId("pay_btn_img"));
            TextView text = (TextView) button.findViewById(ResIds.getId("pay_btn_text"));
            TextView margin = (TextView) button.findViewById(ResIds.getId("pay_btn_discount"));
            View btn = button.findViewById(ResIds.getId("pay_btn"));
            TextView warn = (TextView) button.findViewById(545);
            TextView sub = (TextView) button.findViewById(546);

            btn.setBackgroundDrawable(ButtonDrawables.createGradient(
                    Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));

            if (info.getPayAccount() == 10 ||
                    info.getPayAccount() == 12) {
                warn.setVisibility(View.INVISIBLE);
                sub.setText("无需网银");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 1 ||
                    info.getPayAccount() == 9) {
                warn.setVisibility(View.INVISIBLE);
                sub.setText("只需密码");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 15) {
                warn.setText("尚未绑卡");
                sub.setText("无需网银");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 8) {
                warn.setVisibility(View.INVISIBLE);
                sub.setText("10余种卡");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 5 || info.getPayAccount() == 6 || info.getPayAccount() == 7 || info.getPayAccount() == 11 || info.getPayAccount() == 2) {
                warn.setVisibility(View.INVISIBLE);
                sub.setText("3家运营商");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 4) {
                warn.setVisibility(View.INVISIBLE);
                sub.setText("电信联通");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (info.getPayAccount() == 16) {
                warn.setText("");
                sub.setText("无需网银");
                sub.setTextColor(Color.parseColor("#8ee0ef"));
            } else {
                warn.setVisibility(View.INVISIBLE);
                sub.setVisibility(View.INVISIBLE);
            }
            text.setText(name);
            img.setImageDrawable(ResIds.getDrawable("pay_type_" + info.getPayAccount()));
            if (rate > 0 && rate < 100) {
            }
            margin.setVisibility(View.GONE);

            // Unlike the other builder, a code 15 entry without card data sets bindCardInfo to an
            // empty string, so a value from an earlier build does not remain.
            if (info.payAccount == 15) {

                if (!TextUtils.isEmpty(info.payAccountInfo)) {
                    button = CardNumberViewBuilder.buildCardNumberView(context.controller.activity);
                    LinearLayout bank_bg = (LinearLayout) button.findViewById(2184);

                    LinearLayout btn_bg_ly = (LinearLayout) button.findViewById(1911);
                    btn_bg_ly.setVisibility(View.GONE);
                    LinearLayout bankNumberRow = (LinearLayout) bank_bg.findViewById(257);

                    String secData = info.payAccountInfo;
                    TextView bankname = null, bankNumber = null, extraText = null;
                    // The bank name is looked up in the whole new view, while the number and extra
                    // text come from the nested bank layout and its number row.
                    bankname = (TextView) button.findViewById(546);
                    bankNumber = (TextView) bankNumberRow.findViewById(1092);
                    bankNumber.setTextColor(Color.WHITE);
                    bankNumber.setTextSize(11);
                    extraText = (TextView) bank_bg.findViewById(1638);
                    extraText.setTextColor(Color.WHITE);
                    extraText.setTextSize(11);

                    // Same decryption and first-item rule as the other builder: no parsed items
                    // means a fully masked number and an empty bindCardInfo.
                    List chargeList = PayAccountInfo.parseItems(
                            DesProxy.decrypt(secData, PayManager.getInstance().getKey()));
                    String bankNumberText = "";
                    String selectitemId = "";
                    if (chargeList != null && chargeList.size() > 0) {
                        bankNumberText = ((ChargeItem) chargeList.get(0)).itemValue;
                        selectitemId = ((ChargeItem) chargeList.get(0)).itemId;
                        String banknameText = ((ChargeItem) chargeList.get(0)).itemName;
                        extraText.setText(((ChargeItem) chargeList.get(0)).itemExtra);
                        bankname.setText(banknameText);
                        bankNumberText = "**** **** **** " + bankNumberText;
                    } else {
                        // no card data available
                        bankNumberText = "**** **** **** ****";
                    }
                    context.controller.bindCardInfo = selectitemId;
                    bankNumber.setText(bankNumberText);
                    button.setOnClickListener(new ChargeCardClickListener(this, info));
                } else { // no bound card data
                    context.controller.bindCardInfo = "";
                }
            }
            btn.setOnClickListener(new ChargeCardClickListener(this, info));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            if (i % 2 == 0) lp.setMargins(0, 0, dp_1, 0);
            else lp.setMargins(dp_1, 0, 0, 0);
            button.setLayoutParams(lp);
            row.addView(button);
            i++;
        }
        if (i % 2 != 0) {
            View view = new View(context.controller.activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.setMargins(dp_1, 0, 0, 0);
            view.setLayoutParams(lp);
            row.addView(view);
        }
    }

    /**
     * Returns percent of value truncated toward zero, raised to at least 1 for a positive percent:
     * percentOf(200, 5) is 10; percentOf(50, 1) computes 0.5, truncates to 0, then returns 1; a
     * percent of 0 returns 0 at once; a negative percent returns its truncated, non-positive
     * result unchanged.
     */
    public static int percentOf(int value, float percent) {
        if (percent == 0) return 0;
        int res = (int) (value * percent / 100.0f);
        return (res > 0 || percent <= 0) ? res : 1;
    }

    /**
     * Subtracts the percentOf share, floor included, so remainderAfterPercent(50, 1) is 49 and
     * remainderAfterPercent(200, 5) is 190.
     */
    public static int remainderAfterPercent(int value, float percent) {
        return value - percentOf(value, percent);
    }

    /**
     * Records the selection and opens the matching page; rate and type go into the static fields
     * before the rate check, so they hold this selection even when the error dialog is shown
     * instead.
     */
    public final void onChargeSelected(PayAccountInfo accountInfo) {
        int payType = accountInfo.payAccount;
        AnalyticsTracker2.getInstance(context.controller.activity)
                .track(2302, "" + payType);
        String payName = accountInfo.payAccountDesc;

        // The holder is pushed before the rate check and the switch, so every call pushes it,
        // including the dialog case and codes with no matching page.
        context.pageStack.push(holder);
        BasePage nextPage = null;
        chargeAmount = accountInfo.rate;
        chargeMode = payType;
        // A rate of 100 or more shows a dialog that cannot be dismissed by cancel or outside
        // touch, and no next page is created.
        if (chargeAmount >= 100) {
            new SingleButtonDialogBuilder(context.controller.activity)
                    .makeNotCancelable()
                    .disableOutsideTouchCancel()
                    .setMessage("充值异常.")
                    .show();
        } else {
            // Channel tracking runs only for rates below 100, before the page is picked.
            PayTracker.trackVirtualPayChannel(context.controller.activity, payType);
            // ChargeInputView gets a different third argument per code: 1 for code 1, 2 for code
            // 9, 4 for code 15 and 5 for code 22; codes 13, 14, 4 and 5 all open DenominationPage
            // with the full accountInfo.
            switch (payType) {
                case 1:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry alipay charge");
                    nextPage = new ChargeInputView(context, payName, 1, payType);
                    break;
                case 9:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry TenPay charge");
                    nextPage = new ChargeInputView(context, payName, 2, payType);
                    break;
                case 15:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry fastpay charge");
                    nextPage = new ChargeInputView(context, payName, 4, payType);
                    break;
                case 8:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry yeepay GameCard charge");
                    // Codes 8, 2 and 11 choose their view by AppConfig.compactLayout: when true
                    // all use CardTypePageBuilder, otherwise code 8 uses CardPaymentPageLayout and
                    // codes 2 and 11 use CardPaymentCompactLayout.
                    if (AppConfig.compactLayout) {
                        nextPage = new ChargeTypePanel(context, payName,
                                CardTypePageBuilder.buildCardTypeView(context.controller.activity));
                    } else {
                        nextPage = new ChargeTypePanel(context, payName,
                                CardPaymentPageLayout.createCardPaymentPage(context.controller.activity));
                    }
                    break;
                case 2:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry shenzhoufu charge");
                    if (AppConfig.compactLayout) {
                        nextPage = new CardChargePage(context, payName,
                                CardTypePageBuilder.buildCardTypeView(context.controller.activity));
                    } else {
                        nextPage = new CardChargePage(context, payName,
                                CardPaymentCompactLayout.createCardPaymentCompactPage(context.controller.activity));
                    }
                    break;
                case 13:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry wiyun charge");
                    nextPage = new DenominationPage(context, payName, accountInfo);
                    break;
                case 14:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry wiyun charge");
                    nextPage = new DenominationPage(context, payName, accountInfo);
                    break;
                case 4:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry huajian unicom sms charge");
                    nextPage = new DenominationPage(context, payName, accountInfo);
                    break;
                case 5:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry huajian telecom sms charge");
                    nextPage = new DenominationPage(context, payName, accountInfo);
                    break;
                case 11:
                    Logger.debug("UserChargeHelper", "ChargeButtonClickListener()",
                            "Entry shenzhoufu charge");
                    if (AppConfig.compactLayout) {
                        nextPage = new CardChargePage2(context, payName,
                                CardTypePageBuilder.buildCardTypeView(context.controller.activity));
                    } else {
                        nextPage = new CardChargePage2(context, payName,
                                CardPaymentCompactLayout.createCardPaymentCompactPage(context.controller.activity));
                    }
                    break;
                case 22:
                    nextPage = new ChargeInputView(context, payName, 5, payType);
                    break;
                // Any other code, including 20 and 21, leaves nextPage null, so no further page is
                // shown.
                default:
                    break;
            }

            // Only when a case produced a page is it shown and its holder recorded as the
            // context's currentPage.
            if (nextPage != null) {
                nextPage.show2();
                context.currentPage = nextPage.holder;
            }
        }
    }
}
