/*
 * Builds and runs the cashier screen of the payment flow. show() creates the view tree once: a
 * factory-made panel in landscape, or a tree built in code in portrait. It binds that tree's
 * widgets and, on later calls, only re-runs the stored page. Both binding paths read the item
 * store on the shared PayFlowController, turn its fee entries into fee labels and a chosen price
 * config, then pick one payment entry for the main button, falling back to a grid of payment
 * buttons. The controller holds the state shared with other pages: priceConfig, payAmount,
 * orderItems, defaultItem and balancePayEnabled are written here and read again by refresh() and
 * by the click listeners. A record panel loads pages into two WebViews behind a progress dialog,
 * and a handler swaps in the charge-type page when it receives message 1.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.model.ChargeItem;
import com.lenovo.pay.mobile.model.FeeInfo;
import com.lenovo.pay.mobile.model.Notice;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.charge.ChargeTypePage;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.PayButtonLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.RecordPanelFactory;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.AlwaysMarqueeTextView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Relies on PayContext for the controller, container and currentPage fields. Widget fields are
 * filled by bindCompactViews in landscape or by bindFullViews in portrait. Several of them
 * (fastPayLayout, payAccountView, firstPayTip, payNameText, contentText, cpNameText, cpPhoneText,
 * unitNameText, mainArrow, cpArrow) are assigned only by the portrait path, so code that touches
 * them has to stay behind an AppConfig.isLandscape check.
 */
public final class CashierPage extends PayContext {
    /**
     * Holds the dialog most recently opened by loadWebPage. Each call replaces it, and
     * CashierWebViewClient.onPageFinished dismisses whatever dialog this field holds at that
     * moment, not necessarily the one opened for that page.
     */
    private ProgressDialog progressDialog;
    /**
     * Shown after binding and whenever a record page fails to load, so the account and pay area
     * comes back in place of the record panel.
     */
    public LinearLayout payAccountLayout;
    private Button chargeButton;
    private Button loginButton;
    private Button recordButton;
    /**
     * Starts GONE after binding in both layouts. CashierWebViewClient hides it again on a load
     * error. Its child tab buttons and web views are looked up inside it, so it must be bound
     * before them.
     */
    public LinearLayout recordPanel;
    public LinearLayout rootLayout;
    private TextView titleText;
    private TextView accountText;
    private TextView balanceUnit;
    private TextView balanceLabel;
    /**
     * Receives an HTML-colored balance string from updateBalanceText. It is hidden together with
     * the label and unit when the user is inactive and the balance formats as "0".
     */
    public TextView balanceValue;
    /**
     * Filled in updatePayButton by parsing the decrypted payAccountInfo of the type-15 entry. Only
     * element 0 is read to fill the bank name, card tail and extra line; a null or empty list
     * falls back to a fully masked card number.
     */
    public List chargeItems;
    private TextView chargePointText;
    /**
     * Target of buildPayMethodGrid in portrait. updatePayButton calls removeAllViews on it before
     * every rebuild, so rows from an earlier pass are never kept.
     */
    LinearLayout firstPayButtonLayout;
    private View yjzfButton;
    private View fastPayLayout;
    private LinearLayout yjzfInfoLayout;
    private LinearLayout yjzfCardLayout;
    private TextView yjzfDiscountText;
    private TextView cpNameText;
    private TextView cpPhoneText;
    private TextView priceText;
    private TextView contentText;
    private TextView feeText;
    private TextView aibeibiText;
    private TextView unitNameText;
    ImageView cpArrow;
    private View mainArrow;
    private View payAccountView;
    private TextView payNameText;
    private TextView payButtonText;
    private RelativeLayout payRow;
    private View aibeibiPriceView;
    private View firstPayTip;
    RelativeLayout feeRow;
    private ImageView cheapIcon;
    private AlwaysMarqueeTextView cpTipView;
    private TextView morePayText;
    /**
     * Recreated on every show() call with the looper of the calling thread. Only message.what == 1
     * has an effect in CashierHandler.
     */
    Handler messageHandler;
    private Handler mainHandler = new Handler();

    /**
     * Tab buttons inside recordPanel. Their numeric ids differ between layouts (8770/8771 in
     * landscape, 529/530 in portrait), and both layouts attach the shared tradeRecordListener and
     * chargeRecordListener to them.
     */
    Button tradeRecordButton;
    Button chargeRecordButton;

    /**
     * Target views for loadWebPage. They are looked up inside recordPanel, so they are only
     * reachable after the panel is bound.
     */
    WebView tradeWebView;
    WebView chargeWebView;
    boolean loaded = false;
    int pendingCount = 0;
    int pendingIndex = 0;

    /**
     * Created once with this page when the object is built and attached again by whichever binding
     * method runs. Rebuilding the layout therefore reuses the same listener instances rather than
     * creating new ones.
     */
    public View.OnClickListener tradeRecordListener = new TradeRecordClickListener(this);
    public View.OnClickListener chargeRecordListener = new ChargeRecordClickListener(this);
    public View.OnClickListener recordListener = new RecordClickListener(this);

    /**
     * Passes the controller and host view to PayContext. No widget is bound until show() runs, so
     * every method that touches a widget field depends on show() having been called first.
     */
    public CashierPage(PayFlowController controller, ViewGroup hostView) {
        super(controller, hostView);
    }

    /**
     * s[i] is matched to the i-th fee entry that produced a label, because the label list skips
     * entries that add no name while the price config comes from the full fee list.
     */
    final void bindFeeItem(int i, String[] s, View v) {
        // Writes the label into the android.R.id.text1 view inside v. In the portrait tree that
        // view is the text inside the fee dropdown row built in show(), and both setup methods
        // pass feeRow here.
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        textView.setText(s[i]);
        // Replaces the controller's price config, so every later price read, including the ones in
        // buildPayMethodGrid and the listeners, uses the entry chosen here.
        this.controller.priceConfig = feeInfoForLabel(i);
        Logger.log("fee = " + this.controller.priceConfig.getPrice());
        // Fee type 0 shows payAmount (price × quantity) while any other type shows the entry's own
        // price. For example, price 300 and quantity 2 gives 600 for type 0, whatever getPrice()
        // returns.
        if (this.controller.priceConfig.getFeeType() == 0) {
            priceText.setText(StringUtils.formatPrice(this.controller.payAmount, ""));
            aibeibiText.setText(this.controller.formatYingyongdou(this.controller.payAmount));
        } else {
            priceText.setText(StringUtils.formatPrice(this.controller.priceConfig.getPrice(), ""));
            aibeibiText.setText(this.controller.formatYingyongdou(this.controller.priceConfig.getPrice()));
        }

        // orderItems is recomputed before updatePayButton because both the cheap badge and the
        // payment grid read it. Reversing these lines would draw buttons from the previous list.
        this.controller.orderItems = this.controller.filterChargeItems();
        this.bindMorePayClick();
        this.updatePayButton();
        // Sends event 1203 with the newly chosen fee type, so each change of selection is reported
        // once.
        AnalyticsTracker2.getInstance(this.controller.activity).track(1203,
                "" + this.controller.priceConfig.feeType);
    }

    // Returns the fee entry behind label index i, counting only types that add a name.
    private FeeInfo feeInfoForLabel(int i) {
        // Counts only entries that produce a label. With fee types [1, 0, 3], the type-1 entry is
        // skipped, the type-0 entry is label 0 and the type-3 entry is label 1, so i = 1 returns
        // the type-3 entry.
        int n = 0;
        for (FeeInfo f : (List<FeeInfo>) controller.itemStore.getFeeInfos()) {
            int t = f.getFeeType();
            // This set of types must stay the same as the set that adds a name in setupFeeSection
            // and setupFeeSectionCompact (0, 2–9, 100, 101). If the two drift apart, a label would
            // map to the wrong price entry.
            if (t == 0 || (t >= 2 && t <= 9) || t == 100 || t == 101) {
                if (n == i) {
                    return f;
                }
                n++;
            }
        }
        // Falls back to the full list at index i when fewer than i + 1 entries are counted. get
        // throws if i is also outside the full list.
        return (FeeInfo) controller.itemStore.getFeeInfos().get(i);
    }

    /**
     * Binds the landscape panel made by RecordPanelFactory, using resource-name ids and numeric
     * ids. findViewById returns null for any id missing from that tree, and most lookups here are
     * used without a null check. The steps run in order: widgets, notices, balancePayEnabled,
     * login state, then fee section, because setupFeeSectionCompact ends in updatePayButton, which
     * reads the widgets bound above.
     */
    private void bindCompactViews(View view) {
        // Only the landscape title gets VersionLongClickListener; the portrait path puts
        // AboutLongClickListener on the logo instead.
        titleText.setOnLongClickListener(new VersionLongClickListener(this));
        LinearLayout titleBar = (LinearLayout) view.findViewById(ResIds.getId("titlebar"));
        // The title bar is the only lookup here that is null-checked; a missing title bar just
        // leaves its color unchanged.
        if (titleBar != null) {
            titleBar.setBackgroundColor(Color.parseColor("#2B6FD5"));
        }

        accountText = (TextView) view.findViewById(ResIds.getId("account"));
        accountText.setVisibility(View.VISIBLE);
        balanceValue = (TextView) view.findViewById(ResIds.getId("balance_ly"));
        balanceLabel = (TextView) view.findViewById(514);
        balanceUnit = (TextView) view.findViewById(8758);
        chargePointText = (TextView) view.findViewById(ResIds.getId("chargepoint_tv"));
        ResourceHelper.with(controller.activity);
        ImageView appIcon = (ImageView) view
                .findViewById(ResourceHelper.getId("app_icon"));
        // Shows the launcher icon of the host application that embeds this cashier, taken from its
        // ApplicationInfo.
        appIcon.setImageResource(controller.activity.getApplication().getApplicationContext()
                .getApplicationInfo().icon);
        priceText = (TextView) view.findViewById(ResIds.getId("price_tv"));
        aibeibiPriceView = view.findViewById(ResIds.getId("aibeibi_price_ly"));
        aibeibiText = (TextView) view.findViewById(ResIds.getId("price_aibeibi_tv"));
        TextView priceUnit = (TextView) view.findViewById(ResIds.getId("price_unit"));
        // The unit text is the fixed prefix followed by the controller's coin name, matching the
        // unit that the portrait path writes into unitNameText.
        StringBuilder unitBuilder = (new StringBuilder("个")).append(controller.getCoinName());
        priceUnit.setText(unitBuilder.toString());
        payButtonText = (TextView) view.findViewById(ResIds.getId("pay_btn"));
        payRow = (RelativeLayout) view.findViewById(20);
        firstPayButtonLayout = (LinearLayout) view
                .findViewById(ResIds.getId("first_pay_btn_ly"));
        yjzfButton = view.findViewById(ResIds.getId("apy_yjzf_btn"));
        yjzfInfoLayout = (LinearLayout) yjzfButton.findViewById(136);
        yjzfCardLayout = (LinearLayout) yjzfButton.findViewById(119);
        yjzfDiscountText = (TextView) yjzfButton.findViewById(260);
        morePayText = (TextView) view.findViewById(ResIds.getId("more_pay"));
        feeText = (TextView) view.findViewById(33);
        feeRow = (RelativeLayout) view.findViewById(32);
        cheapIcon = (ImageView) view.findViewById(ResIds.getId("cheap"));
        cpTipView = (AlwaysMarqueeTextView) view.findViewById(ResIds.getId("cp_tip"));
        chargeButton = (Button) view.findViewById(ResIds.getId("chargeview"));
        loginButton = (Button) view.findViewById(8756);
        recordButton = (Button) view.findViewById(8759);
        recordPanel = (LinearLayout) view.findViewById(8760);
        tradeRecordButton = (Button) recordPanel.findViewById(8770);
        chargeRecordButton = (Button) recordPanel.findViewById(8771);

        tradeWebView = (WebView) recordPanel.findViewById(8768);
        chargeWebView = (WebView) recordPanel.findViewById(8769);
        // Sets the initial state: records hidden, account area visible, gray root background. The
        // web view client restores the same three settings after a load error.
        recordPanel.setVisibility(View.GONE);
        payAccountLayout = (LinearLayout) view.findViewById(8761);
        payAccountLayout.setVisibility(View.VISIBLE);
        rootLayout = (LinearLayout) view.findViewById(8772);
        rootLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));

        recordButton.setOnClickListener(recordListener);
        tradeRecordButton.setOnClickListener(tradeRecordListener);
        chargeRecordButton.setOnClickListener(chargeRecordListener);

        // Joins notice titles, each followed by four spaces, into one marquee string; titles "A"
        // and "B" give "A    B    ". With a null or empty list the tip view keeps its current
        // text.
        StringBuilder tips = new StringBuilder();
        ArrayList<Notice> notices = controller.itemStore.getNotices();
        if (notices != null && notices.size() != 0) {
            for (Notice n : notices) {
                tips.append(n.title).append("    ");
            }
            cpTipView.setText(tips.toString());
        }

        ArrayList<PayAccountInfo> list = controller.itemStore.getPayAccounts();
        // Reset to false, then set to true if any pay account has type 7. For types [1, 7, 4] the
        // result is true; an empty list leaves it false. The loop does not stop at the first
        // match.
        controller.balancePayEnabled = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPayAccount() == 7) {
                controller.balancePayEnabled = true;
            }
        }

        // Login state is set before the fee section, so the balance and account views are filled
        // before updatePayButton compares the balance against the type-7 price.
        updateLoginState();
        setupFeeSectionCompact();
        // The landscape charge button gets RetryClickListener, while the portrait one gets
        // ReloadClickListener.
        chargeButton.setOnClickListener(new RetryClickListener(this));

    }

    /**
     * Shows the cheap icon when some other entry in orderItems has a different payAccount and a
     * smaller discount number. If the current entry has 90 and another has 80, the icon shows; if
     * no other entry is lower, it hides.
     */
    private void updateCheapBadge(PayAccountInfo infoData) {
        boolean hasCheaper = false;
        Iterator iterator = controller.orderItems.iterator();
        while (iterator.hasNext()) {
            PayAccountInfo other = (PayAccountInfo) iterator.next();
            if (other.payAccount != infoData.payAccount
                    && other.discount < infoData.discount) {
                hasCheaper = true;
                break;
            }
        }
        if (hasCheaper) {
            cheapIcon.setVisibility(View.VISIBLE);
        } else {
            cheapIcon.setVisibility(View.GONE);
        }

    }

    // Entry point used by the page's listeners; hands a callback for this page to the controller.
    static void requestAction(CashierPage page) {
        // Reports the start before loadChargeList, so the stat is sent even if loading later
        // fails.
        PayTracker.trackVirtualPayStart(page.controller.activity);
        page.controller.loadChargeList(new PaySuccessCallback(page));
    }

    /**
     * Binds the portrait tree built in show(). The numeric ids here must equal the ids set there:
     * 513 balance title, 515 coin unit, 516 record button, 519 account layout, 520 record layout,
     * 521 and 528 web views, 529 and 530 tabs, 531 root, 32 login button and 21 pay row. Any
     * change to one side must be made on the other.
     */
    private void bindFullViews(View view) {
        View titleBar = view.findViewById(ResIds.getId("titlebar"));
        ImageView logo = (ImageView) titleBar.findViewById(ResIds.getId("pay_logo"));
        logo.setImageDrawable(ResIds.getDrawable("ic_logo"));

        LinearLayout titleBarInner = (LinearLayout) titleBar.findViewById(ResIds.getId("titlebar1"));
        titleBarInner.setBackgroundColor(Color.parseColor("#2B6FD5"));
        // The long-click handler sits on the logo image inside the title bar, not on the title
        // text as in landscape.
        logo.setOnLongClickListener(new AboutLongClickListener(this));
        accountText = (TextView) view.findViewById(ResIds.getId("account"));
        balanceValue = (TextView) view.findViewById(ResIds.getId("balance"));
        balanceUnit = (TextView) view.findViewById(515);
        balanceLabel = (TextView) view.findViewById(513);

        // payAccountView is the 75 dip account bar; updatePayButton resets its height to the same
        // 75 dip in portrait.
        payAccountView = view.findViewById(Id_List.pay_account_ly);
        payNameText = (TextView) view.findViewById(ResIds.getId("ltv_pay_name"));
        contentText = (TextView) view.findViewById(ResIds.getId("ltv_content"));
        cpNameText = (TextView) view.findViewById(ResIds.getId("ltv_cpname"));
        cpPhoneText = (TextView) view.findViewById(ResIds.getId("ltv_cpphone"));
        feeText = (TextView) view.findViewById(ResIds.getId("ltv_fee"));
        feeRow = (RelativeLayout) view.findViewById(ResIds.getId("lsp_fee"));
        priceText = (TextView) view.findViewById(ResIds.getId("ltv_price"));
        aibeibiText = (TextView) view.findViewById(ResIds.getId("ltv_aibeibi"));
        unitNameText = (TextView) view.findViewById(ResIds.getId("ltv_unit_name"));
        mainArrow = view.findViewById(ResIds.getId("lmain_arrow"));
        cpArrow = (ImageView) view.findViewById(ResIds.getId("lcp_arrow"));
        payButtonText = (TextView) view.findViewById(ResIds.getId("pay_btn"));
        payRow = (RelativeLayout) view.findViewById(21);
        fastPayLayout = view.findViewById(ResIds.getId("fast_pay_ly"));
        firstPayButtonLayout = (LinearLayout) view
                .findViewById(ResIds.getId("lfirst_pay_btn_ly"));
        yjzfButton = view.findViewById(ResIds.getId("apy_yjzf_btn_ly"));
        // The child ids 136, 119 and 260 are the card-info column, the card title row and the
        // discount badge set up inside the card layout in show(). They are looked up under
        // yjzfButton, so that layout must contain them.
        yjzfInfoLayout = (LinearLayout) yjzfButton
                .findViewById(136);
        yjzfCardLayout = (LinearLayout) yjzfButton
                .findViewById(119);
        yjzfDiscountText = (TextView) yjzfButton
                .findViewById(260);
        morePayText = (TextView) view.findViewById(ResIds.getId("more_pay"));
        aibeibiPriceView = view.findViewById(ResIds.getId("lpay_aibeibi_ly"));
        cheapIcon = (ImageView) view.findViewById(ResIds.getId("cheap"));
        firstPayTip = view.findViewById(ResIds.getId("first_pay_tip"));
        chargeButton = (Button) view.findViewById(ResIds.getId("chargeviewL"));
        loginButton = (Button) view.findViewById(32);
        recordButton = (Button) view.findViewById(516);
        recordPanel = (LinearLayout) view.findViewById(520);
        tradeRecordButton = (Button) recordPanel
                .findViewById(529);
        chargeRecordButton = (Button) recordPanel
                .findViewById(530);

        tradeWebView = (WebView) recordPanel.findViewById(521);
        chargeWebView = (WebView) recordPanel.findViewById(528);
        recordPanel.setVisibility(View.GONE);
        payAccountLayout = (LinearLayout) view
                .findViewById(519);
        payAccountLayout.setVisibility(View.VISIBLE);
        rootLayout = (LinearLayout) view.findViewById(531);
        rootLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));

        recordButton.setOnClickListener(recordListener);
        tradeRecordButton.setOnClickListener(tradeRecordListener);
        chargeRecordButton.setOnClickListener(chargeRecordListener);
        View contentRow = view.findViewById(ResIds.getId("lmain_content_ly"));
        View cpRow = view.findViewById(ResIds.getId("lmain_cp_ly"));
        View cpPhoneRow = view.findViewById(ResIds.getId("lmain_cpphone_ly"));
        // Both the main arrow row and the small arrow get a toggle listener over the same three
        // rows. Those rows start GONE in the portrait build, so the app, merchant and phone
        // details stay hidden until toggled.
        mainArrow.setOnClickListener(
                new ExpandToggleListener(this, contentRow, cpRow, cpPhoneRow));
        cpArrow.setOnClickListener(
                new ExpandToggleClickListener(this, contentRow, cpRow, cpPhoneRow));
        cpTipView = (AlwaysMarqueeTextView) view
                .findViewById(ResIds.getId("cp_tip"));
        StringBuilder tips = new StringBuilder();
        ArrayList<Notice> notices = controller.itemStore.getNotices();
        if (notices != null && notices.size() != 0) {
            for (Notice n : notices) {
                tips.append(n.title).append("    ");
            }
            cpTipView.setText(tips.toString());
        }
        ArrayList<PayAccountInfo> list = controller.itemStore.getPayAccounts();
        // Same rule as in landscape: balancePayEnabled is true only if some pay account has type
        // 7, and it is recomputed on every bind.
        controller.balancePayEnabled = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPayAccount() == 7) {
                controller.balancePayEnabled = true;
            }
        }

        // Runs login state before the fee section and the charge listener last, in the same order
        // as the landscape path.
        updateLoginState();
        setupFeeSection();
        chargeButton.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * Sets up the main pay row for one entry. The entry's type is stored as the label's tag, the
     * row's click goes to PaymentTypeClickListener, and a discount suffix is appended. Because the
     * suffix is appended to the label's current text, callers set the base text first.
     */
    private void bindPayButton(PayAccountInfo item) {
        payButtonText.setTag(item.payAccount);
        payRow.setOnClickListener(new PaymentTypeClickListener(this, item));
        String payText = payButtonText.getText().toString();
        int discount = item.getDiscount();
        // The default size is 23sp. Discounts of 0, exactly 100, or below 0 keep 23sp and add no
        // suffix.
        payButtonText.setTextSize(23.0F);
        // A discount between 1 and 99 is shown in tenths. 80 ends in "0" and becomes "(8折)"
        // through integer division; 85 becomes "(8.5折)" through the %2.1f branch. Both cases
        // switch to 18sp.
        if (discount > 0 && discount < 100) {
            payButtonText.setTextSize(18.0F);
            String discountText = "" + discount;
            if (discountText.endsWith("0")) {
                payButtonText.setText(payText + String.format("(%d折)", discount / 10));
            } else {
                payButtonText.setText(payText + String.format("(%2.1f折)", discount / 10.0D));
            }
        } else if (discount > 100) {
            if (item.payAccount == 7) {
                controller.formatItemLabel(item);
            } else {
                controller.formatItemPrice(item);
            }

            payButtonText.setText(payText);
            payButtonText.setTextSize(18.0F);
        }

        // Updating the badge last means it always reflects the entry this row was just bound to.
        updateCheapBadge(item);
    }

    /**
     * Fills the portrait fee area from the item store. It first shows the item, app, merchant and
     * phone texts, then builds one label per fee entry of a labeled type and chooses a price
     * config. The outcome depends on the label count: several labels get a dropdown, one label
     * gets plain text plus a price or a confirm button, and none gets a free-item message.
     */
    private void setupFeeSection() {
        ArrayList names = new ArrayList();

        if (controller.itemStore != null) {
            payNameText.setText(controller.itemStore.payName);
            contentText.setText(controller.itemStore.appName);
            cpNameText.setText(controller.itemStore.cpName);
            cpPhoneText.setText(controller.itemStore.cpPhone);
            unitNameText.setText("个" + controller.getCoinName());
            List feeInfos = controller.itemStore.getFeeInfos();
            if (feeInfos != null && feeInfos.size() > 0) {
                // priceConfig starts as the first entry so it is set even when the loop produces
                // no labels; later branches may replace it.
                controller.priceConfig = (FeeInfo) feeInfos.get(0);
                for (FeeInfo feeInfo : (List<FeeInfo>) feeInfos) {
                    switch (feeInfo.getFeeType()) {
                        case 0:
                            // Type 0 sets payAmount to price × quantity (for example 150 × 4 =
                            // 600) and labels the entry with the unit price formatted in yuan, not
                            // the total.
                            controller.payAmount = controller.price * controller.quantity;
                            names.add(StringUtils.formatPrice(controller.price, "元"));
                            break;
                        case 1:
                            // Type 1 calls notifyPayResult and adds no label, so it is not counted
                            // in the label-to-entry mapping of feeInfoForLabel.
                            controller.notifyPayResult();
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 100:
                        case 101:
                            // For the remaining labeled types the entry's feeUrl string is the
                            // label shown in the dropdown or the plain fee text.
                            names.add(feeInfo.feeUrl);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        if (names.size() > 0) {
            // With two or more labels, the first is preselected through bindFeeItem, and the
            // dropdown listener gets the same array, so an index chosen later maps back through
            // feeInfoForLabel.
            if (names.size() > 1) {
                String[] feeNameArr = new String[names.size()];
                for (int i = 0; i < names.size(); ++i) {
                    feeNameArr[i] = (String) names.get(i);
                }
                bindFeeItem(0, feeNameArr, feeRow);
                feeRow.setOnClickListener(
                        new ChoiceDialogClickListener(this, feeNameArr));
            } else {
                // With exactly one label, the dropdown is hidden and the plain fee text is shown
                // instead.
                feeRow.setVisibility(View.GONE);
                feeText.setVisibility(View.VISIBLE);
                feeText.setText((CharSequence) names.get(0));
                // With a single name the config is the fee entry that gave that name.
                controller.priceConfig = feeInfoForLabel(0);
                AnalyticsTracker2.getInstance(controller.activity).track(1203,
                        controller.priceConfig.feeType + "");
                // The single entry counts as free when its type is 1, 100 or 101, or when it is
                // type 0 and payAmount is 0. A type-0 entry with price 0 gives payAmount 0 ×
                // quantity = 0 and lands here.
                if (1 == controller.priceConfig.getFeeType()
                        || 100 == controller.priceConfig.getFeeType()
                        || 101 == controller.priceConfig.getFeeType()
                        || (0 == controller.priceConfig.getFeeType() && controller.payAmount == 0)) {
                    // The free case shows zero amounts, hides "more payment" and swaps the pay row
                    // to a confirm action. No payment entry is chosen.
                    priceText.setText("0  ");
                    aibeibiText.setText("0 ");
                    morePayText.setVisibility(View.GONE);
                    showConfirmButton();
                } else {

                    // Non-free single entries show amounts as in bindFeeItem, then recompute
                    // orderItems before choosing the pay button, for the same ordering reason.
                    if (controller.priceConfig.getFeeType() == 0) {
                        priceText.setText(StringUtils.formatPrice(controller.payAmount, ""));
                        aibeibiText.setText(controller.formatYingyongdou(controller.payAmount));
                    } else {
                        priceText.setText(
                                StringUtils.formatPrice(controller.priceConfig.getPrice(), ""));
                        aibeibiText.setText(
                                controller.formatYingyongdou(controller.priceConfig.getPrice()));
                    }
                    controller.orderItems = controller.filterChargeItems();
                    bindMorePayClick();
                    updatePayButton();
                    return;
                }
            }
        } else {
            // With no labels (for example, a store holding only type-1 entries), the free message
            // is shown and priceConfig becomes a new FeeInfo built from byte 0. The pay button is
            // not set up on this path.
            feeRow.setVisibility(View.GONE);
            feeText.setVisibility(View.VISIBLE);
            feeText.setText("本商品暂时免费");
            controller.priceConfig = new FeeInfo((byte) 0);
        }

    }

    /**
     * Toggles between the charge button (active user) and the login button. In landscape it also
     * moves the balance unit next to whichever of the two is visible, then refreshes the balance
     * text. It is called on bind and on every refresh().
     */
    private void updateLoginState() {
        ResourceHelper.with(controller.activity);
        String accountUserLabel = ResourceHelper.getString("pay_account_user", new Object[]{});
        ResourceHelper.with(controller.activity);
        ResourceHelper.getString("pay_now_charge", accountUserLabel);
        if (UserInfoManager.getInstance().ifActive) {
            loginButton.setVisibility(View.GONE);
            chargeButton.setVisibility(View.VISIBLE);
            // In landscape, the balance unit is placed left of the charge view with a 10 dip right
            // margin so it does not overlap the button.
            if (AppConfig.isLandscape) {
                RelativeLayout.LayoutParams balanceLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                balanceLayoutParams.addRule(RelativeLayout.LEFT_OF, ResIds.getId("chargeview"));
                balanceLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                balanceLayoutParams.rightMargin = DensityUtils.dipToPx(10.0F, controller.activity);
                balanceUnit.setLayoutParams(balanceLayoutParams);
            }

            String account = UserInfoManager.getInstance().userName;
            accountText.setText(account);
        } else {
            chargeButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            // The login button is given fixed 66 × 30 dip params aligned to the parent's right
            // with 10 dip right and 5 dip top margins. This replaces whatever params the layout
            // gave it.
            int buttonWidth = DensityUtils.dipToPx(66F, controller.activity);
            int buttonHeight = DensityUtils.dipToPx(30F, controller.activity);
            int rightMargin = DensityUtils.dipToPx(10F, controller.activity);
            int topMargin = DensityUtils.dipToPx(5F, controller.activity);
            RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            loginParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            loginParams.rightMargin = rightMargin;
            loginParams.topMargin = topMargin;
            loginButton.setLayoutParams(loginParams);
            if (AppConfig.isLandscape) {
                RelativeLayout.LayoutParams balanceLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // 8756 is the id the landscape path used to bind loginButton, so in this branch
                // the unit sits left of the login button.
                balanceLayoutParams.addRule(RelativeLayout.LEFT_OF, 8756);
                balanceLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                balanceLayoutParams.rightMargin = DensityUtils.dipToPx(10.0F, controller.activity);
                balanceUnit.setLayoutParams(balanceLayoutParams);
            }
            String loginText = ResIds.getString("pay_login_50");
            accountText.setText(loginText);
            // The listener is attached only while the user is inactive; the active branch leaves
            // the login button hidden with whatever listener it had.
            loginButton.setOnClickListener(new CancelClickListener(this));
        }
        // Run after both branches so the balance views match the login state decided above.
        updateBalanceText();
    }

    /**
     * Landscape twin of setupFeeSection. It fills the charge-point name instead of the app and
     * merchant details and gives the dropdown ChannelChoiceClickListener. In the free case it also
     * hides the cheap icon and forces the pay row and its label visible, because the pay row may
     * be hidden from an earlier updatePayButton pass.
     */
    private void setupFeeSectionCompact() {
        ArrayList names = new ArrayList();
        if (controller.itemStore != null) {
            controller.itemStore.getItemName();
            chargePointText.setText(controller.itemStore.getChargePointName());
            List feeInfos = controller.itemStore.getFeeInfos();
            if (feeInfos != null && feeInfos.size() > 0) {
                // Same label rules as the portrait version: type 0 sets payAmount, type 1 only
                // notifies, and the labeled types add feeUrl.
                controller.priceConfig = (FeeInfo) feeInfos.get(0);
                for (FeeInfo feeInfo : (List<FeeInfo>) feeInfos) {
                    switch (feeInfo.getFeeType()) {
                        case 0:
                            controller.payAmount = controller.price * controller.quantity;
                            names.add(StringUtils.formatPrice(controller.price, "元"));
                            break;
                        case 1:
                            controller.notifyPayResult();
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 100:
                        case 101:
                            names.add(feeInfo.feeUrl);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        if (names.size() > 0) {
            if (names.size() > 1) {
                String[] feeNameArr = new String[names.size()];
                for (int i = 0; i < names.size(); ++i) {
                    feeNameArr[i] = (String) names.get(i);
                }
                bindFeeItem(0, feeNameArr, feeRow);
                feeRow.setOnClickListener(
                        new ChannelChoiceClickListener(this, feeNameArr));
            } else {
                feeRow.setVisibility(View.GONE);
                feeText.setVisibility(View.VISIBLE);
                feeText.setText((CharSequence) names.get(0));
                // The single label maps back to its entry through feeInfoForLabel, so a leading
                // type-1 entry does not become the price config.
                controller.priceConfig = feeInfoForLabel(0);
                AnalyticsTracker2.getInstance(controller.activity).track(1203,
                        controller.priceConfig.feeType + "");
                if (1 == controller.priceConfig.getFeeType()
                        || 100 == controller.priceConfig.getFeeType()
                        || 101 == controller.priceConfig.getFeeType()
                        || (0 == controller.priceConfig.getFeeType() && controller.payAmount == 0)) {
                    priceText.setText("0  ");
                    aibeibiText.setText("0 ");
                    cheapIcon.setVisibility(View.GONE);
                    morePayText.setVisibility(View.GONE);
                    // Showing the row and label here matters in landscape, where the no-default
                    // branch of updatePayButton hides the pay row.
                    payRow.setVisibility(View.VISIBLE);
                    payButtonText.setVisibility(View.VISIBLE);
                    showConfirmButton();
                } else {
                    if (controller.priceConfig.getFeeType() == 0) {
                        priceText.setText(StringUtils.formatPrice(controller.payAmount, ""));
                        aibeibiText.setText(controller.formatYingyongdou(controller.payAmount));
                    } else {
                        priceText.setText(
                                StringUtils.formatPrice(controller.priceConfig.getPrice(), ""));
                        aibeibiText.setText(
                                controller.formatYingyongdou(controller.priceConfig.getPrice()));
                    }
                    // Amounts first, then orderItems, then the pay button. updatePayButton and its
                    // badge read the new orderItems.
                    controller.orderItems = controller.filterChargeItems();
                    bindMorePayClick();
                    updatePayButton();
                    return;
                }
            }
        } else {
            // No labels: free text, and priceConfig becomes a new FeeInfo from byte 0, as in the
            // portrait path.
            feeRow.setVisibility(View.GONE);
            feeText.setVisibility(View.VISIBLE);
            feeText.setText("本商品暂时免费");
            controller.priceConfig = new FeeInfo((byte) 0);
        }

    }

    /**
     * Replaces the pay row's click listener with SubmitClickListener, overriding any listener
     * bindPayButton attached earlier.
     */
    private void showConfirmButton() {
        payButtonText.setText(ResIds.getString("pay_btn_sure"));
        payRow.setOnClickListener(new SubmitClickListener(this));
    }


    /**
     * Attached wherever a paid price is shown; the free case hides the "more payment" text instead
     * of attaching this.
     */
    private void bindMorePayClick() {
        morePayText.setOnClickListener(new ConfirmPayClickListener(this));
    }


    /**
     * Picks the main payment option in this priority order: the default item from buildPayItemMap;
     * type 7 if the user's balance covers its rate; type 15 if it carries account info; the
     * last-used type from preferences if it passes its checks. Otherwise it shows the grid
     * (portrait) or an empty container with a layout listener (landscape). Each chosen path
     * returns or ends the chain, so only one option is shown.
     */
    private void updatePayButton() {
        PayAccountInfo info;
        // These three views exist only in the portrait binding, hence the landscape guard. The
        // account bar is reset to 75 dip each pass.
        if (!AppConfig.isLandscape) {
            fastPayLayout.setVisibility(View.VISIBLE);
            morePayText.setVisibility(View.VISIBLE);
            firstPayTip.setVisibility(View.GONE);
            payAccountView.getLayoutParams().height = DensityUtils.dipToPx(75.0F,
                    controller.activity);
        }
        firstPayButtonLayout.setVisibility(View.GONE);

        aibeibiPriceView.setVisibility(View.VISIBLE);
        // -1 is both the missing-preference default and the lastChannel sentinel below, so an
        // unset preference behaves like a rejected one.
        int type = this.controller.prefs.getInt("last_pay_type", -1);
        Logger.log("last pay type: " + type);
        // Cleared first, so a non-null defaultItem after buildPayItemMap can only come from that
        // call and never from a previous pass.
        controller.defaultItem = null;
        Map payMethods = controller.buildPayItemMap();
        // A default item from the map wins outright. Its description plus "支付" becomes the label
        // before bindPayButton appends any discount.
        if (controller.defaultItem != null) {
            payRow.setVisibility(View.VISIBLE);
            payButtonText.setText(controller.defaultItem.payAccountDesc + "支付");
            payRow.setBackgroundDrawable(ButtonDrawables.createSelector(Color.parseColor("#1c8ede"),
                    Color.parseColor("#0294fb")));
            payRow.setBackgroundColor(Color.parseColor("#1c8ede"));
            bindPayButton(controller.defaultItem);
            if (controller.defaultItem.payAccount == 7) {
                aibeibiPriceView.setVisibility(View.VISIBLE);
            }
        } else {
            // Type 7 is chosen only when the balance is positive and at least calcItemRate for it.
            // A balance of 500 against a rate of 300 selects it; a balance of 0 never does, even
            // if the rate is 0.
            if (payMethods.containsKey(7)) {
                PayAccountInfo balanceItem = (PayAccountInfo) payMethods
                        .get(7);
                int price = controller.calcItemRate(balanceItem);
                Logger.log("balance "
                        + UserInfoManager.getInstance().balance + " price "
                        + price);
                if (UserInfoManager.getInstance().balance > 0 && UserInfoManager
                        .getInstance().balance >= price) {
                    controller.defaultItem = (PayAccountInfo) payMethods
                            .get(7);
                    payButtonText.setText(((PayAccountInfo) payMethods
                            .get(Integer.valueOf(7))).payAccountDesc);
                    bindPayButton(controller.defaultItem);
                    aibeibiPriceView.setVisibility(View.VISIBLE);
                    payRow.setBackgroundDrawable(
                            ButtonDrawables.createSelector(Color.parseColor("#1c8ede"),
                                    Color.parseColor("#0294fb")));
                    payRow.setVisibility(View.VISIBLE);
                    if (!AppConfig.isLandscape) {
                        payAccountView.getLayoutParams().height = DensityUtils
                                .dipToPx(75.0F, controller.activity);
                    }

                    // Returns so that neither the card branch nor the last-used branch can
                    // override the type-7 choice.
                    return;
                }
            }

            if (payMethods.containsKey(15)) {
                info = (PayAccountInfo) payMethods
                        .get(15);
                // The card option requires a non-empty payAccountInfo string; otherwise the code
                // falls through to the last-used type.
                if (!TextUtils.isEmpty(info.payAccountInfo)) {
                    yjzfButton.setVisibility(View.VISIBLE);
                    yjzfInfoLayout.setVisibility(View.VISIBLE);
                    morePayText.setVisibility(View.VISIBLE);
                    yjzfCardLayout.setVisibility(View.GONE);
                    // The card button replaces the pay row, while the amount views and "more
                    // payment" stay visible.
                    payRow.setVisibility(View.GONE);
                    aibeibiPriceView.setVisibility(View.VISIBLE);

                    TextView bankNameTv = (TextView) yjzfInfoLayout
                            .findViewById(34);
                    TextView cardNoTv = (TextView) yjzfInfoLayout
                            .findViewById(68);
                    TextView tlTv = (TextView) yjzfInfoLayout
                            .findViewById(102);
                    yjzfDiscountText.setVisibility(View.VISIBLE);
                    int discount = info.getDiscount();
                    // The card discount badge has no parentheses: 90 gives "9折" and 95 gives
                    // "9.5折". Values of 0, or 100 and above, hide the badge.
                    if (discount > 0 && discount < 100) {
                        String discountText = "" + discount;
                        if (discountText.endsWith("0")) {
                            yjzfDiscountText.setText(
                                    String.format("%d折", discount / 10));
                        } else {
                            yjzfDiscountText.setText(
                                    String.format("%2.1f折", discount / 10.0D));
                        }
                    } else {
                        yjzfDiscountText.setVisibility(View.GONE);
                    }
                    controller.defaultItem = info;
                    // The account info is decrypted with the key from PayManager and parsed into
                    // charge items. Item 0 supplies the masked card tail, the card id stored in
                    // controller.bindCardInfo, the extra line and the bank name.
                    String payNo = DesProxy.decrypt(info.payAccountInfo,
                            PayManager.getInstance().getDesKey());
                    chargeItems = PayAccountInfo.parseItems(payNo);
                    if (chargeItems != null && chargeItems.size() > 0) {
                        String cardTail = ((ChargeItem) this.chargeItems.get(0))
                                .itemValue;
                        String cardId = ((ChargeItem) this.chargeItems.get(0))
                                .itemId;
                        String cardTl = ((ChargeItem) this.chargeItems.get(0))
                                .itemExtra;
                        String bankName = ((ChargeItem) this.chargeItems
                                .get(0)).itemName;
                        controller.bindCardInfo = cardId;

                        bankNameTv.setText(bankName);
                        tlTv.setText(cardTl);
                        cardNoTv.setText("**** **** **** " + cardTail);
                    } else {
                        // Without parsed items the card number is shown fully masked, and
                        // bindCardInfo keeps its previous value.
                        cardNoTv.setText("**** **** **** ****");
                    }

                    // The card button gets its own click listener. bindPayButton still binds the
                    // hidden pay row and appends a discount suffix to the label's current text.
                    yjzfButton.setOnClickListener(
                            new PayTypeLoginClickListener(this, info));
                    bindPayButton(controller.defaultItem);
                    return;
                }
            }

            // Sentinel for "no usable last channel"; any failed check below sets type to it.
            int lastChannel = -1;

            // && binds tighter than ||, so this reads: (map has 5 and last was 5) or (map has 4
            // and last was 4).
            if (payMethods.containsKey(5) && type == 5
                    || payMethods.containsKey(4) && type == 4) {
                PayAccountInfo lastItem = (PayAccountInfo) payMethods.get(type);
                int lastPrice = controller.calcItemRate(lastItem);
                // For types 5 and 4 the last channel is kept only if PayConfigHelper reports a
                // channel for the entry's calcItemRate. For example, a rate of 1000 that no
                // channel reaches turns type into -1.
                type = !PayConfigHelper
                        .getInstance((Context) this.controller.activity)
                        .hasChannelAtLeast(this.controller.activity, lastPrice) ? lastChannel : type;
            } else if (payMethods.containsKey(1)
                    && type == 1) {
                // Type 1 is kept only if the package named in this call is installed; type 9 below
                // checks a different package the same way.
                if (!AppInstallChecker.isInstalled(this.controller.activity, "com.alipay.android.app")) {
                    type = lastChannel;
                }
            } else if (payMethods.containsKey(9)
                    && type == 9
                    && !AppInstallChecker.isInstalled(this.controller.activity, "com.tenpay.android.service")) {
                type = lastChannel;
            }

            // A type that survived the checks and is present in the map becomes the default. A
            // saved type such as 8 with no special check is used directly if the map contains it.
            if (type != lastChannel && payMethods.containsKey(type)) {
                payRow.setVisibility(View.VISIBLE);
                controller.defaultItem = (PayAccountInfo) payMethods.get(type);
                payButtonText
                        .setText(((PayAccountInfo) payMethods.get(Integer.valueOf(type))).payAccountDesc + "支付");
                bindPayButton(controller.defaultItem);
            } else {
                // No main option: the grid container is shown and the pay row hidden. defaultItem
                // is set back to null in both layouts.
                firstPayButtonLayout.setVisibility(View.VISIBLE);
                payRow.setVisibility(View.GONE);
                if (AppConfig.isLandscape) {
                    controller.defaultItem = null;
                    firstPayButtonLayout.removeAllViews();
                    // In landscape the container is emptied and a global-layout listener is
                    // registered; buildPayMethodGrid is not called here.
                    firstPayButtonLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                            new PayTypeLayoutListener(this));
                } else {
                    if (!AppConfig.isLandscape)
                        firstPayTip.setVisibility(View.VISIBLE);
                    // Portrait shows the tip above the grid and hides the fast-pay row and "more
                    // payment", then rebuilds the grid from an empty container.
                    fastPayLayout.setVisibility(View.GONE);
                    morePayText.setVisibility(View.GONE);
                    controller.defaultItem = null;
                    firstPayButtonLayout.removeAllViews();
                    buildPayMethodGrid();
                }
            }
        }
    }

    /**
     * Lays out orderItems as buttons, two per row, in firstPayButtonLayout. Each row is a
     * horizontal LinearLayout whose buttons share the width by weight 1. An odd count gets an
     * empty weighted filler, so the last button keeps half width. Three items give rows [0, 1] and
     * [2, filler]; an empty list adds nothing.
     */
    private void buildPayMethodGrid() {
        LinearLayout horizontalLayout = null;
        int margin5 = DensityUtils.dipToPx(1.0F, controller.activity);
        int index = 0;
        for (PayAccountInfo p : (ArrayList<PayAccountInfo>) controller.orderItems) {
            // A new row starts at every even index, so horizontalLayout is never null when addView
            // runs below.
            if (index % 2 == 0) {
                int margin = DensityUtils.dipToPx(1.0F, controller.activity);
                horizontalLayout = new LinearLayout(controller.activity);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowParams.setMargins(0, margin, 0, margin);
                horizontalLayout.setLayoutParams(rowParams);
                horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                firstPayButtonLayout.addView(horizontalLayout);
            }
            int discount = p.getDiscount();
            String payDesc = p.getPayAccountDesc();
            View payButton = PayButtonLayout.createPayButton(controller.activity);
            ImageView iconView = (ImageView) payButton
                    .findViewById(ResIds.getId("pay_btn_img"));
            TextView nameView = (TextView) payButton
                    .findViewById(ResIds.getId("pay_btn_text"));
            TextView discountView = (TextView) payButton
                    .findViewById(ResIds.getId("pay_btn_discount"));
            TextView orView = (TextView) payButton.findViewById(545);
            TextView remarkView = (TextView) payButton.findViewById(546);
            View buttonBody = payButton.findViewById(ResIds.getId("pay_btn"));
            buttonBody.setBackgroundDrawable(
                    ButtonDrawables.createSelector(Color.parseColor("#1c8ede"),
                            Color.parseColor("#0294fb")));
            // Chooses the two small texts under each button by type. Some types hide the first
            // text with INVISIBLE, which keeps its space; types without a case hide both texts the
            // same way.
            if (p.getPayAccount() == 10
                    || p.getPayAccount() == 12) {
                orView.setVisibility(View.INVISIBLE);
                remarkView.setText("无需网银");
                remarkView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (p.getPayAccount() == 1) {
                orView.setVisibility(View.INVISIBLE);
                remarkView.setText("只需密码");
                remarkView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (p.getPayAccount() == 9) {
                orView.setVisibility(View.INVISIBLE);
                remarkView.setText("只需密码");
                remarkView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (p.getPayAccount() == 15) {
                orView.setText("尚未绑卡");
                remarkView.setText("无需网银");
                remarkView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (p.getPayAccount() == 8) {
                orView.setVisibility(View.INVISIBLE);
                remarkView.setText("10余种卡");
                remarkView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (p.getPayAccount() != 5
                    && p.getPayAccount() != 6
                    && p.getPayAccount() != 11
                    && p.getPayAccount() != 2) {
                if (p.getPayAccount() == 4) {
                    orView.setVisibility(View.INVISIBLE);
                    remarkView.setText("电信联通");
                    remarkView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (p.getPayAccount() == 16) {
                    orView.setText("");
                    remarkView.setText("无需网银");
                    remarkView.setTextColor(Color.parseColor("#8ee0ef"));
                } else if (p.getPayAccount() == 7) {
                    orView.setText("");
                    ResourceHelper.with(controller.activity);
                    String balanceHtml = ResourceHelper.getString("pay_type_account", new Object[0])
                            + "<Font color=\"#ff9933\">"
                            + controller.formatYingyongdou(UserInfoManager.getInstance().balance)
                            + "</Font>个" + controller.getCoinName();
                    if (UserInfoManager.getInstance().ifActive) {
                        remarkView.setVisibility(View.GONE);
                    } else {
                        remarkView.setVisibility(View.VISIBLE);
                        remarkView.setText(Html.fromHtml(balanceHtml));
                    }
                } else {
                    orView.setVisibility(View.INVISIBLE);
                    remarkView.setVisibility(View.INVISIBLE);
                }
            } else {
                orView.setVisibility(View.INVISIBLE);
                remarkView.setText("3家运营商");
                remarkView.setTextColor(Color.parseColor("#8ee0ef"));
            }

            nameView.setText(payDesc);
            // The icon is looked up by the resource name "pay_type_" plus the type number, so each
            // type offered needs a drawable of that name.
            iconView.setImageDrawable(ResIds.getDrawable("pay_type_" + p.getPayAccount()));
            // Same tenths rule as the pay button, without parentheses: 70 gives "7折" and 75 gives
            // "7.5折".
            if (discount > 0 && discount < 100) {
                String discountText = "" + discount;
                if (discountText.endsWith("0")) {
                    discountView.setText(String.format("%d折", discount / 10));
                } else {
                    discountView.setText(String.format("%2.1f折", discount / 10.0D));
                }
            } else if (discount > 100) {
                // For a discount above 100, rate = discount − 100. Type 0 uses price × rate / 100
                // (500 with 110 gives 50); other types use entry price × quantity × rate / 100. A
                // result of 0 or below becomes 1, and the badge is hidden.
                int chargePrice = 0;
                int rate = p.getDiscount() - 100;
                if (controller.priceConfig.getFeeType() == 0) {
                    chargePrice = controller.price * rate / 100;
                } else if (p != null) {
                    chargePrice = controller.priceConfig.getPrice() * controller.quantity * rate
                            / 100;
                }

                Logger.log("a payChargePrice = " + chargePrice);
                if (chargePrice <= 0) {
                    chargePrice = 1;
                }
                discountView.setVisibility(View.GONE);
                StringUtils.formatPrice(chargePrice, "元");
            } else {
                discountView.setVisibility(View.GONE);
            }

            // Each button gets its own listener bound to its entry.
            buttonBody.setOnClickListener(new PayTypeRemoveListener(this, p));
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.weight = 1.0F;
            // The left column gets a 1 dip right margin and the right column a 1 dip left margin.
            // Type 7 also gets a 1 dip top margin, and a 2 dip left margin in the right column.
            if (index % 2 == 0) {
                if (p.getPayAccount() == 7) {
                    buttonParams.setMargins(0, margin5, margin5, 0);
                } else {
                    buttonParams.setMargins(0, 0, margin5, 0);
                }
            } else if (p.getPayAccount() == 7) {
                buttonParams.setMargins(DensityUtils.dipToPx(2.0F, controller.activity), margin5, 0, 0);
            } else {
                buttonParams.setMargins(margin5, 0, 0, 0);
            }

            payButton.setLayoutParams(buttonParams);
            horizontalLayout.addView(payButton);
            ++index;
        }

        // An odd count leaves the last row half full, so a weighted empty view takes the right
        // half.
        if (index % 2 != 0) {
            View filler = new View(controller.activity);
            LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT);
            fillerParams.weight = 1.0F;
            fillerParams.setMargins(margin5, 0, 0, 0);
            filler.setLayoutParams(fillerParams);
            horizontalLayout.addView(filler);
        }

    }

    @Override
    public final void refresh() {
        updateLoginState();
        List feeInfos = controller.itemStore.getFeeInfos();
        boolean result;
        // The first entry counts as free when its type is 100, 101 or 1, or when it is type 0 and
        // payAmount is 0. An empty list counts as not free, so updatePayButton still runs.
        if (!feeInfos.isEmpty()) {
            FeeInfo firstFeeinfo = (FeeInfo) feeInfos.get(0);
            if (100 == firstFeeinfo.feeType
                    || 101 == firstFeeinfo.feeType
                    || 1 == firstFeeinfo.feeType
                    || (firstFeeinfo.feeType == 0
                    && controller.payAmount == 0)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        if (!result) {
            updatePayButton();
        }
        StringBuilder noticeText = new StringBuilder();
        ArrayList arrayList = controller.itemStore.getNotices();
        if ((arrayList != null) && (arrayList.size() != 0)) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                noticeText.append(((Notice) iterator.next()).title)
                        .append("    ");
            }
            // Guards against a page that has not been bound yet; the other widgets used above have
            // no such guard.
            if (this.cpTipView != null) {
                this.cpTipView.setText(noticeText.toString());
            }
        }
    }

    /**
     * Opens a blocking spinner dialog that cannot be cancelled by back or outside touch. It then
     * loads s into the given web view with JavaScript enabled and installs CashierWebViewClient,
     * whose onPageFinished closes the dialog.
     */
    public final void loadWebPage(WebView recordWebView, String s) {
        progressDialog = new ProgressDialog(controller.activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("数据加载中，请稍后...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        recordWebView.getSettings().setJavaScriptEnabled(true);
        recordWebView.loadUrl(s);
        recordWebView.setWebViewClient(new CashierWebViewClient());
    }

    @Override
    public final void show() {
        Looper looper = Looper.myLooper();
        // Handler is bound to the looper of the calling thread, so messages to it run on that
        // thread.
        this.messageHandler = new CashierHandler(looper);
        if (currentPage == null) {
            if (AppConfig.isLandscape) {
                View layout = RecordPanelFactory.createRecordPanel(controller.activity);
                // The landscape panel is 480 dip wide, full height, with 15 dip top and bottom
                // margins, and centered. The width is also stored in controller.viewState.
                controller.viewState = DensityUtils.dipToPx(480.0F, controller.activity);
                RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                        controller.viewState, RelativeLayout.LayoutParams.MATCH_PARENT);
                int offset = DensityUtils.dipToPx(15.0F, controller.activity);
                panelParams.setMargins(0, offset, 0, offset);
                panelParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                layout.setLayoutParams(panelParams);
                currentPage = PayFlowController.newChargeItemView(layout, "星桥收银台", this);
                // 8755 is the title id in the factory's landscape panel; the portrait path finds
                // its title under the title bar by t_title instead.
                titleText = (TextView) layout.findViewById(8755);
                titleText.setText(currentPage.title);
                this.bindCompactViews(currentPage.view);
            } else {
                // Portrait layout is built in code
                Activity activity = controller.activity;
                LinearLayout layout = new LinearLayout(activity);
                // Root id 531 is what bindFullViews looks up as rootLayout; the gray color set
                // next replaces the drawable background set just before.
                layout.setId(531);
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setBackgroundDrawable(DrawableFactory.pageBackground(activity));
                layout.setBackgroundColor(Color.parseColor("#DDDDDD"));
                layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout titleBar = new LinearLayout(activity);
                layout.addView(titleBar);
                // The record layout and the account layout are both added inside this title-bar
                // container, below the bar view itself.
                titleBar.setId(Id_List.titlebar);
                LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleBar.setOrientation(LinearLayout.VERTICAL);
                titleBar.setLayoutParams(titleBarParams);
                titleBar.addView(TitleBarLayout.createTitleBar(activity));
                LinearLayout.LayoutParams fillWidthParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout recordLayout = new LinearLayout(activity);
                // Record layout id 520 is recordPanel in bindFullViews and starts GONE.
                recordLayout.setId(520);
                recordLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                recordLayout.setVisibility(View.GONE);
                recordLayout.setOrientation(LinearLayout.VERTICAL);
                titleBar.addView(recordLayout);
                LinearLayout recordTabs = new LinearLayout(activity);
                recordTabs.setLayoutParams(fillWidthParams);
                recordTabs.setOrientation(LinearLayout.HORIZONTAL);
                recordTabs.setBackgroundColor(Color.WHITE);
                recordLayout.addView(recordTabs);
                Button tradeTab = new Button(activity);
                // Tab ids 529 and 530 are the trade and charge record buttons bound in
                // bindFullViews.
                tradeTab.setId(529);
                LinearLayout.LayoutParams tradeTabParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                tradeTabParams.weight = 1.0F;
                tradeTab.setLayoutParams(tradeTabParams);
                tradeTab.setText("交易记录查询");
                tradeTab.setBackgroundColor(Color.parseColor("#3f88f4"));
                recordTabs.addView(tradeTab);
                Button chargeTab = new Button(activity);
                chargeTab.setId(530);
                LinearLayout.LayoutParams chargeTabParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                chargeTabParams.weight = 1.0F;
                chargeTab.setLayoutParams(chargeTabParams);
                chargeTab.setText("充值记录查询");
                chargeTab.setBackgroundColor(Color.parseColor("#74acff"));
                recordTabs.addView(chargeTab);
                View tabDivider = new View(activity);
                // The divider height 5 is raw pixels, not converted from dip like the other sizes
                // here.
                tabDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                tabDivider.setBackgroundColor(Color.parseColor("#3f88f4"));
                recordLayout.addView(tabDivider);
                WebView tradeView = new WebView(activity);
                tradeView.setId(521);
                // The same LayoutParams object is shared by the tab row and both web views, so
                // changing it at runtime would change all three.
                tradeView.setLayoutParams(fillWidthParams);
                recordLayout.addView(tradeView);
                WebView chargeView = new WebView(activity);
                chargeView.setId(528);
                chargeView.setLayoutParams(fillWidthParams);
                recordLayout.addView(chargeView);
                LinearLayout accountLayout = new LinearLayout(activity);
                // Id 519 is payAccountLayout, the area swapped with the record panel.
                accountLayout.setId(519);
                accountLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                accountLayout.setOrientation(LinearLayout.VERTICAL);
                titleBar.addView(accountLayout);
                // 75 dip matches the height updatePayButton resets on payAccountView.
                int accountHeight = DensityUtils.dipToPx(75.0F, activity);
                RelativeLayout accountBar = new RelativeLayout(activity);
                accountBar.setId(Id_List.pay_account_ly);
                accountBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, accountHeight));
                accountBar.setVisibility(View.VISIBLE);
                accountLayout.addView(accountBar);
                LinearLayout accountInfo = new LinearLayout(activity);
                RelativeLayout.LayoutParams accountInfoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                accountInfoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                accountInfoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                accountInfoParams.leftMargin = DensityUtils.dipToPx(10.0F, activity);
                accountInfo.setId(Id_List.account_ly);
                accountInfo.setLayoutParams(accountInfoParams);
                accountInfo.setOrientation(LinearLayout.VERTICAL);
                accountBar.addView(accountInfo);
                int margin15 = DensityUtils.dipToPx(15.0F, activity);
                LinearLayout accountRow = new LinearLayout(activity);
                LinearLayout.LayoutParams accountRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                accountRow.setOrientation(LinearLayout.HORIZONTAL);
                accountRow.setLayoutParams(accountRowParams);
                accountInfo.addView(accountRow);
                TextView accountLabel = new TextView(activity);
                ResourceHelper.with(activity);
                accountLabel.setId(ResourceHelper.getId("account_label"));
                LinearLayout.LayoutParams accountLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                accountLabelParams.setMargins(0, 0, DensityUtils.dipToPx(3.0F, activity), 0);
                accountLabel.setLayoutParams(accountLabelParams);
                accountLabel.setTextSize(18.0F);
                accountLabel.setTextColor(Color.parseColor("#0066cc"));
                accountLabel.setText("账号：");
                accountRow.addView(accountLabel);
                AlwaysMarqueeTextView accountView = new AlwaysMarqueeTextView(activity);
                accountView.setId(Id_List.account);
                LinearLayout.LayoutParams accountViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Gravity 16 is Gravity.CENTER_VERTICAL within the account row.
                accountViewParams.gravity = 16;
                accountView.setLayoutParams(accountViewParams);
                accountView.setTextSize(16.0F);
                accountView.setTextColor(Color.parseColor("#0066cc"));
                accountView.setSingleLine(true);
                accountView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                accountView.setSingleLine(true);
                // A repeat limit of -1 makes the marquee repeat indefinitely.
                accountView.setMarqueeRepeatLimit(-1);
                accountView.setFocusableInTouchMode(true);
                accountRow.addView(accountView);
                LinearLayout balanceRow = new LinearLayout(activity);
                // The balance row sits 10 dip below the account row inside the left-aligned info
                // column.
                balanceRow.setId(517);
                LinearLayout.LayoutParams balanceRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                balanceRowParams.topMargin = DensityUtils.dipToPx(10.0F, activity);
                balanceRow.setLayoutParams(balanceRowParams);
                balanceRow.setOrientation(LinearLayout.HORIZONTAL);
                accountInfo.addView(balanceRow);
                TextView balanceTitle = new TextView(activity);
                balanceTitle.setId(513);
                balanceTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                balanceTitle.setText("余额：");
                balanceTitle.setTextSize(18.0F);
                balanceTitle.setTextColor(Color.parseColor("#0066cc"));
                balanceRow.addView(balanceTitle);
                int margin10 = DensityUtils.dipToPx(10.0F, activity);
                TextView balanceView = new TextView(activity);
                ResourceHelper.with(activity);
                // The balance value id comes from the resource name "balance", which bindFullViews
                // uses to find balanceValue.
                balanceView.setId(ResourceHelper.getId("balance"));
                balanceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                balanceView.setTextSize(20.0F);
                balanceView.setTextColor(Color.parseColor("#ff9933"));
                balanceView.getPaint().setFakeBoldText(true);
                balanceRow.addView(balanceView);
                TextView coinUnitView = new TextView(activity);
                // Id 515 is balanceUnit; updateBalanceText replaces this unit text with the coin
                // name.
                coinUnitView.setId(515);
                coinUnitView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                coinUnitView.setTextColor(Color.parseColor("#0066cc"));
                coinUnitView.setText("V币");
                balanceRow.addView(coinUnitView);
                int margin5 = DensityUtils.dipToPx(5.0F, activity);
                int smallButtonWidth = DensityUtils.dipToPx(66.0F, activity);
                int smallButtonHeight = DensityUtils.dipToPx(30.0F, activity);
                Button loginView = new Button(activity);
                loginView.setVisibility(View.GONE);
                // Id 32 is loginButton in portrait; it starts GONE and updateLoginState decides
                // its visibility and replaces its params.
                loginView.setId(32);
                RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(smallButtonWidth, smallButtonHeight);
                loginParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                loginParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                loginParams.rightMargin = margin10;
                loginView.setLayoutParams(loginParams);
                loginView.setText("登录");
                loginView.setTextColor(Color.WHITE);
                loginView.setBackgroundDrawable(ResourceHelper.with(activity).getBackground("login_bg"));
                accountBar.addView(loginView);
                Button chargeView2 = new Button(activity);
                chargeView2.setVisibility(View.GONE);
                ResourceHelper.with(activity);
                // Found in bindFullViews by the name "chargeviewL"; it starts GONE until
                // updateLoginState shows it for an active user.
                chargeView2.setId(ResourceHelper.getId("chargeviewL"));
                RelativeLayout.LayoutParams chargeParams = new RelativeLayout.LayoutParams(smallButtonWidth, smallButtonHeight);
                chargeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                chargeParams.rightMargin = margin10;
                chargeParams.topMargin = margin5;
                chargeView2.setLayoutParams(chargeParams);
                chargeView2.setText("充值");
                chargeView2.setTextColor(Color.WHITE);
                chargeView2.setBackgroundDrawable(ResourceHelper.with(activity).getBackground("login_bg"));
                accountBar.addView(chargeView2);
                Button recordView = new Button(activity);
                recordView.setVisibility(View.VISIBLE);
                // Id 516 is the record button; it is pinned to the bottom right of the 75 dip
                // account bar.
                recordView.setId(516);
                RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams(smallButtonWidth, smallButtonHeight);
                recordParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                recordParams.topMargin = margin5;
                recordParams.bottomMargin = margin5;
                recordParams.rightMargin = margin10;
                recordParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                recordView.setLayoutParams(recordParams);
                recordView.setText("交易记录");
                recordView.setTextColor(Color.WHITE);
                recordView.setBackgroundDrawable(ResourceHelper.with(activity).getBackground("login_bg"));
                accountBar.addView(recordView);
                ScrollView scrollView = new ScrollView(activity);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                scrollView.setVisibility(View.VISIBLE);
                accountLayout.addView(scrollView);
                LinearLayout scrollContent = new LinearLayout(activity);
                scrollContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                scrollContent.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(scrollContent);
                LinearLayout infoBox = new LinearLayout(activity);
                LinearLayout.LayoutParams infoBoxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                infoBoxParams.leftMargin = margin10;
                infoBoxParams.rightMargin = margin10;
                infoBox.setLayoutParams(infoBoxParams);
                infoBox.setOrientation(LinearLayout.VERTICAL);
                infoBox.setBackgroundDrawable(DrawableFactory.boxBackground(activity));
                scrollContent.addView(infoBox);
                LinearLayout mainBox = new LinearLayout(activity);
                // The main box holds the item rows, the fee row and the amount row, with 13 dip
                // padding on the left and top.
                mainBox.setId(Id_List.lmain_box);
                LinearLayout.LayoutParams mainBoxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mainBoxParams.setMargins(0, margin10, margin10, 0);
                mainBox.setLayoutParams(mainBoxParams);
                mainBox.setOrientation(LinearLayout.VERTICAL);
                int padding13 = DensityUtils.dipToPx(13.0F, activity);
                mainBox.setPadding(padding13, padding13, margin10, 0);
                infoBox.addView(mainBox);
                LinearLayout arrowRow = new LinearLayout(activity);
                // This clickable row is mainArrow in bindFullViews; the three detail rows are
                // added to it so toggling them resizes it.
                arrowRow.setId(Id_List.lmain_arrow);
                arrowRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                arrowRow.setClickable(true);
                arrowRow.setOrientation(LinearLayout.VERTICAL);
                mainBox.addView(arrowRow);
                RelativeLayout chargePointRow = new RelativeLayout(activity);
                chargePointRow.setId(Id_List.lmain_chargepoint_ly);
                LinearLayout.LayoutParams chargePointParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                chargePointParams.setMargins(margin5, margin5, 0, margin5);
                chargePointRow.setLayoutParams(chargePointParams);
                arrowRow.addView(chargePointRow);
                TextView payNameLabel = new TextView(activity);
                payNameLabel.setId(Id_List.ltv_pay_name_text);
                RelativeLayout.LayoutParams payNameLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                payNameLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                payNameLabel.setLayoutParams(payNameLabelParams);
                payNameLabel.setTextSize(16.0F);
                payNameLabel.setTextColor(Color.parseColor("#a9a9a9"));
                payNameLabel.setText("商品名称: ");
                chargePointRow.addView(payNameLabel);
                TextView payNameView = new TextView(activity);
                payNameView.setId(Id_List.ltv_pay_name);
                RelativeLayout.LayoutParams payNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The name sits between its label and the arrow, so long names are bounded by the
                // arrow rather than running under it.
                payNameParams.addRule(RelativeLayout.LEFT_OF, Id_List.lcp_arrow);
                payNameParams.addRule(RelativeLayout.RIGHT_OF, Id_List.ltv_pay_name_text);
                payNameView.setLayoutParams(payNameParams);
                payNameView.setTextSize(18.0F);
                payNameView.setTextColor(Color.parseColor("#000000"));
                chargePointRow.addView(payNameView);
                ImageView arrowView = new ImageView(activity);
                arrowView.setId(Id_List.lcp_arrow);
                DensityUtils.dipToPx(15.0F, activity);
                DensityUtils.dipToPx(13.0F, activity);
                RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                arrowView.setLayoutParams(arrowParams);
                arrowView.setClickable(true);
                arrowView.setBackgroundDrawable(ResourceHelper.with(activity)
                        .getDrawable("lpay_arrow_down"));
                arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                arrowParams.rightMargin = margin5;
                chargePointRow.addView(arrowView);
                RelativeLayout contentRow = new RelativeLayout(activity);
                contentRow.setId(Id_List.lmain_content_ly);
                LinearLayout.LayoutParams contentRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                contentRowParams.setMargins(margin5, margin5, 0, margin5);
                contentRow.setLayoutParams(contentRowParams);
                // The app, merchant and phone rows start GONE and only appear through the arrow
                // toggle listeners.
                contentRow.setVisibility(View.GONE);
                arrowRow.addView(contentRow);
                TextView contentLabel = new TextView(activity);
                contentLabel.setId(Id_List.ltv_content_text);
                RelativeLayout.LayoutParams contentLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                contentLabel.setLayoutParams(contentLabelParams);
                contentLabel.setTextSize(16.0F);
                contentLabel.setTextColor(Color.parseColor("#a9a9a9"));
                contentLabel.setText("应用名称: ");
                contentRow.addView(contentLabel);
                TextView contentView = new TextView(activity);
                contentView.setId(Id_List.ltv_content);
                // Shared 170 dip width for the three detail values, so long text wraps at the same
                // edge.
                int valueWidth = DensityUtils.dipToPx(170.0F, activity);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(valueWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentParams.addRule(RelativeLayout.RIGHT_OF, Id_List.ltv_content_text);
                contentView.setLayoutParams(contentParams);
                contentView.setTextSize(17.0F);
                contentView.setTextColor(Color.parseColor("#575757"));
                contentRow.addView(contentView);
                RelativeLayout cpRow = new RelativeLayout(activity);
                cpRow.setId(Id_List.lmain_cp_ly);
                LinearLayout.LayoutParams cpRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cpRowParams.setMargins(margin5, margin5, 0, margin5);
                cpRow.setLayoutParams(cpRowParams);
                cpRow.setVisibility(View.GONE);
                arrowRow.addView(cpRow);
                TextView cpNameLabel = new TextView(activity);
                cpNameLabel.setId(Id_List.ltv_cpname_text);
                RelativeLayout.LayoutParams cpNameLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                cpNameLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                cpNameLabel.setLayoutParams(cpNameLabelParams);
                cpNameLabel.setTextSize(16.0F);
                cpNameLabel.setTextColor(Color.parseColor("#a9a9a9"));
                cpNameLabel.setText("商户名称: ");
                cpRow.addView(cpNameLabel);
                TextView cpNameView = new TextView(activity);
                cpNameView.setId(Id_List.ltv_cpname);
                RelativeLayout.LayoutParams cpNameParams = new RelativeLayout.LayoutParams(valueWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                cpNameParams.addRule(RelativeLayout.RIGHT_OF, Id_List.ltv_cpname_text);
                cpNameView.setLayoutParams(cpNameParams);
                cpNameView.setTextSize(17.0F);
                cpNameView.setTextColor(Color.parseColor("#575757"));
                cpRow.addView(cpNameView);
                RelativeLayout cpPhoneRow = new RelativeLayout(activity);
                cpPhoneRow.setId(Id_List.lmain_cpphone_ly);
                LinearLayout.LayoutParams cpPhoneRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cpPhoneRowParams.setMargins(margin5, margin5, 0, margin5);
                cpPhoneRow.setLayoutParams(cpPhoneRowParams);
                cpPhoneRow.setVisibility(View.GONE);
                arrowRow.addView(cpPhoneRow);
                TextView cpPhoneLabel = new TextView(activity);
                cpPhoneLabel.setId(Id_List.ltv_cpphone_text);
                RelativeLayout.LayoutParams cpPhoneLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                cpPhoneLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                cpPhoneLabel.setLayoutParams(cpPhoneLabelParams);
                cpPhoneLabel.setTextSize(16.0F);
                cpPhoneLabel.setTextColor(Color.parseColor("#a9a9a9"));
                cpPhoneLabel.setText("客服电话: ");
                cpPhoneRow.addView(cpPhoneLabel);
                TextView cpPhoneView = new TextView(activity);
                cpPhoneView.setId(Id_List.ltv_cpphone);
                RelativeLayout.LayoutParams cpPhoneParams = new RelativeLayout.LayoutParams(valueWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                cpPhoneParams.addRule(RelativeLayout.RIGHT_OF, Id_List.ltv_cpphone_text);
                cpPhoneView.setLayoutParams(cpPhoneParams);
                cpPhoneView.setTextSize(17.0F);
                cpPhoneView.setTextColor(Color.parseColor("#575757"));
                cpPhoneRow.addView(cpPhoneView);
                RelativeLayout feeLayout = new RelativeLayout(activity);
                feeLayout.setId(Id_List.lmain_fee_ly);
                LinearLayout.LayoutParams feeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                feeLayoutParams.setMargins(margin5, margin5, margin5, margin5);
                feeLayout.setLayoutParams(feeLayoutParams);
                mainBox.addView(feeLayout);
                TextView feeLabel = new TextView(activity);
                feeLabel.setId(Id_List.lpay_fee_text);
                RelativeLayout.LayoutParams feeLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                feeLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                feeLabelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                feeLabelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                feeLabel.setLayoutParams(feeLabelParams);
                feeLabel.setTextSize(16.0F);
                feeLabel.setTextColor(Color.parseColor("#a9a9a9"));
                feeLabel.setText("资        费: ");
                feeLayout.addView(feeLabel);
                RelativeLayout feeSpinner = new RelativeLayout(activity);
                feeLayout.addView(feeSpinner);
                feeSpinner.setClickable(true);
                ResourceHelper.with(activity);
                // This clickable row is feeRow (lsp_fee). bindFeeItem writes into its text1 child,
                // and the multi-label path hangs the dropdown listener on it.
                feeSpinner.setId(ResourceHelper.getId("lsp_fee"));
                RelativeLayout.LayoutParams feeSpinnerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                feeSpinnerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                feeSpinnerParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                feeSpinnerParams.addRule(RelativeLayout.RIGHT_OF, Id_List.lpay_fee_text);
                feeSpinner.setLayoutParams(feeSpinnerParams);
                feeSpinner.setBackgroundResource(android.R.color.transparent);
                TextView feeSpinnerText = new TextView(activity);
                RelativeLayout.LayoutParams feeSpinnerTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                feeSpinnerTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                // The text is kept left of icon1, the arrow image added below, which reserves room
                // for the arrow.
                feeSpinnerTextParams.addRule(RelativeLayout.LEFT_OF, android.R.id.icon1);
                feeSpinnerTextParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                feeSpinnerTextParams.setMargins(0, 0, margin5, 0);
                feeSpinnerText.setLayoutParams(feeSpinnerTextParams);
                feeSpinnerText.setId(android.R.id.text1);
                feeSpinnerText.setGravity(Gravity.LEFT);
                feeSpinnerText.setSingleLine(true);
                feeSpinnerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                feeSpinnerText.setTextColor(Color.parseColor("#0c5798"));
                feeSpinnerText.setTextSize(17.0F);
                feeSpinner.addView(feeSpinnerText);
                ImageView feeSpinnerArrow = new ImageView(activity);
                feeSpinnerArrow.setDuplicateParentStateEnabled(true);
                feeSpinner.addView(feeSpinnerArrow);
                feeSpinnerArrow.setId(android.R.id.icon1);
                int arrowSize = DensityUtils.dipToPx(17.0F, activity);
                RelativeLayout.LayoutParams feeSpinnerArrowParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
                feeSpinnerArrow.setLayoutParams(feeSpinnerArrowParams);
                feeSpinnerArrowParams.setMargins(0, 0, margin5, 0);
                feeSpinnerArrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                feeSpinnerArrowParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                feeSpinnerArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                feeSpinnerArrow.setBackgroundDrawable(ButtonDrawables.dropdownArrow(activity));
                TextView feeView = new TextView(activity);
                feeView.setId(Id_List.ltv_fee);
                RelativeLayout.LayoutParams feeViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                feeViewParams.addRule(RelativeLayout.RIGHT_OF, Id_List.lpay_fee_text);
                feeViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                feeViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                feeView.setLayoutParams(feeViewParams);
                feeView.setTextSize(17.0F);
                // The plain fee text (ltv_fee) starts GONE; the one-label and no-label paths show
                // it and hide the dropdown.
                feeView.setVisibility(View.GONE);
                feeView.setTextColor(Color.parseColor("#0c5798"));
                feeLayout.addView(feeView);
                View darkDivider = new View(activity);
                // Two one-pixel lines, dark then white, separate the fee row from the amount row.
                LinearLayout.LayoutParams darkDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                darkDividerParams.setMargins(margin5, 0, margin5, 0);
                darkDivider.setLayoutParams(darkDividerParams);
                darkDivider.setBackgroundColor(Color.parseColor("#c2c2c2"));
                mainBox.addView(darkDivider);
                View lightDivider = new View(activity);
                LinearLayout.LayoutParams lightDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                lightDividerParams.setMargins(margin5, 0, margin5, 0);
                lightDivider.setLayoutParams(lightDividerParams);
                lightDivider.setBackgroundColor(Color.parseColor("#ffffff"));
                mainBox.addView(lightDivider);
                int margin20 = DensityUtils.dipToPx(20.0F, activity);
                LinearLayout moneyRow = new LinearLayout(activity);
                moneyRow.setId(Id_List.lmoney_ly);
                LinearLayout.LayoutParams moneyRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                moneyRowParams.setMargins(margin5, 0, margin5, margin20);
                moneyRow.setLayoutParams(moneyRowParams);
                moneyRow.setOrientation(LinearLayout.HORIZONTAL);
                mainBox.addView(moneyRow);
                TextView priceLabel = new TextView(activity);
                priceLabel.setId(Id_List.tv_pname);
                priceLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                priceLabel.setTextSize(16.0F);
                priceLabel.setTextColor(Color.parseColor("#a9a9a9"));
                priceLabel.setText("应付金额: ");
                moneyRow.addView(priceLabel);
                TextView priceView = new TextView(activity);
                // ltv_price is priceText, the yuan amount set by the fee setup methods and
                // bindFeeItem.
                priceView.setId(Id_List.ltv_price);
                priceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                priceView.setTextSize(24.0F);
                priceView.setTextColor(Color.parseColor("#ff7800"));
                moneyRow.addView(priceView);
                TextView yuanView = new TextView(activity);
                yuanView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                yuanView.setTextSize(17.0F);
                yuanView.setText("元");
                yuanView.setSingleLine(true);
                yuanView.setTextColor(Color.parseColor("#ff7800"));
                moneyRow.addView(yuanView);
                LinearLayout aibeibiLayout = new LinearLayout(activity);
                // lpay_aibeibi_ly is aibeibiPriceView, toggled by updatePayButton; it holds the
                // alternative amount and the unit name.
                aibeibiLayout.setId(Id_List.lpay_aibeibi_ly);
                aibeibiLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                aibeibiLayout.setVisibility(View.VISIBLE);
                aibeibiLayout.setOrientation(LinearLayout.HORIZONTAL);
                moneyRow.addView(aibeibiLayout);
                TextView orText = new TextView(activity);
                orText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                orText.setTextSize(17.0F);
                orText.setText("或");
                orText.setSingleLine(true);
                orText.setTextColor(Color.parseColor("#575757"));
                aibeibiLayout.addView(orText);
                TextView aibeibiView = new TextView(activity);
                aibeibiView.setId(Id_List.ltv_aibeibi);
                aibeibiView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                aibeibiView.setTextSize(24.0F);
                aibeibiView.setTextColor(Color.parseColor("#ff7800"));
                aibeibiLayout.addView(aibeibiView);
                TextView unitNameView = new TextView(activity);
                unitNameView.setId(Id_List.ltv_unit_name);
                unitNameView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                unitNameView.setTextSize(17.0F);
                unitNameView.setSingleLine(true);
                unitNameView.setTextColor(Color.parseColor("#ff7800"));
                aibeibiLayout.addView(unitNameView);
                RelativeLayout fastPay = new RelativeLayout(activity);
                // The fast-pay row is 80 dip tall and holds the pay row, the card button, "more
                // payment" and the cheap icon.
                fastPay.setId(Id_List.fast_pay_ly);
                LinearLayout.LayoutParams fastPayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dipToPx(80.0F, activity));
                fastPayParams.bottomMargin = margin5;
                fastPay.setLayoutParams(fastPayParams);
                scrollContent.addView(fastPay);
                int payButtonHeight = DensityUtils.dipToPx(60.0F, activity);
                RelativeLayout payButtonLayout = new RelativeLayout(activity);
                // Id 21 is payRow in bindFullViews. It fills the width left of the "more payment"
                // button and is 60 dip tall.
                payButtonLayout.setId(21);
                RelativeLayout.LayoutParams payButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, payButtonHeight);
                payButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                ResourceHelper.with(activity);
                payButtonLayoutParams.addRule(RelativeLayout.LEFT_OF, ResourceHelper.getId("more_pay"));
                payButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                payButtonLayoutParams.leftMargin = DensityUtils.dipToPx(10.0F, activity);
                payButtonLayoutParams.rightMargin = margin15;
                payButtonLayout.setLayoutParams(payButtonLayoutParams);
                payButtonLayout.setBackgroundColor(Color.parseColor("#1c8ede"));
                fastPay.addView(payButtonLayout);
                TextView payButtonLabel = new TextView(activity);
                ResourceHelper.with(activity);
                // The label id comes from the resource name "pay_btn", matching payButtonText in
                // both binding paths.
                payButtonLabel.setId(ResourceHelper.getId("pay_btn"));
                RelativeLayout.LayoutParams payButtonLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                payButtonLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                payButtonLabelParams.leftMargin = margin15;
                payButtonLabel.setLayoutParams(payButtonLabelParams);
                payButtonLabel.setTextColor(Color.WHITE);
                payButtonLabel.setTextSize(16.0F);
                payButtonLayout.addView(payButtonLabel);
                RelativeLayout cardPayLayout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams cardPayInitParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int cardMargin5 = DensityUtils.dipToPx(5.0F, activity);
                int cardMargin2 = DensityUtils.dipToPx(2.0F, activity);
                cardPayInitParams.setMargins(cardMargin5, cardMargin2, cardMargin5, cardMargin2);
                cardPayLayout.setLayoutParams(cardPayInitParams);
                cardPayLayout.setBackgroundColor(Color.parseColor("#f4a51b"));
                ImageView cardIcon = new ImageView(activity);
                // The card layout's children use numeric ids that updatePayButton and
                // bindFullViews look up. 136 is the info column, 34 the bank name, 68 the card
                // number, 102 the extra line, 260 the discount badge and 119 the title row.
                cardIcon.setId(17);
                RelativeLayout.LayoutParams cardIconParams = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(70.0F,
                        activity), DensityUtils.dipToPx(55.0F, activity));
                cardIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                cardIconParams.rightMargin = DensityUtils.dipToPx(15.0F, activity);
                cardIcon.setLayoutParams(cardIconParams);
                cardIcon.setImageDrawable(ResourceHelper.with(activity).getDrawable("pay_type_15"));
                cardPayLayout.addView(cardIcon);
                TextView cardDiscount = new TextView(activity);
                cardDiscount.setId(260);
                RelativeLayout.LayoutParams cardDiscountParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dipToPx(16.0F, activity));
                cardDiscountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                cardDiscountParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                cardDiscountParams.topMargin = DensityUtils.dipToPx(2.0F, activity);
                cardDiscountParams.rightMargin = DensityUtils.dipToPx(5.0F, activity);
                cardDiscount.setLayoutParams(cardDiscountParams);
                cardDiscount.setTextSize(12.0F);
                cardDiscount.setBackgroundDrawable(DrawableFactory.badgeBackground(activity));
                cardDiscount.setTextColor(Color.parseColor("#ffffff"));
                cardDiscount.setPadding(cardMargin2, 0, cardMargin2, 0);
                cardDiscount.setVisibility(View.VISIBLE);
                cardPayLayout.addView(cardDiscount);
                LinearLayout cardInfo = new LinearLayout(activity);
                RelativeLayout.LayoutParams cardInfoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                cardInfoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                cardInfo.setLayoutParams(cardInfoParams);
                cardInfo.setOrientation(LinearLayout.VERTICAL);
                cardInfo.setId(136);
                cardPayLayout.addView(cardInfo);
                LinearLayout bankRow = new LinearLayout(activity);
                bankRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                bankRow.setOrientation(LinearLayout.HORIZONTAL);
                bankRow.setId(259);
                TextView bankNameView = new TextView(activity);
                bankNameView.setId(34);
                LinearLayout.LayoutParams bankNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bankNameParams.setMargins(DensityUtils.dipToPx(10.0F, activity),
                        DensityUtils.dipToPx(1.0F, activity), 0, 0);
                bankNameView.setLayoutParams(bankNameParams);
                bankNameView.setText("招商银行:");
                bankNameView.setTextColor(Color.WHITE);
                bankNameView.setTextSize(12.0F);
                bankRow.addView(bankNameView);
                cardInfo.addView(bankRow);
                LinearLayout cardNoRow = new LinearLayout(activity);
                cardNoRow.setId(257);
                cardNoRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                cardNoRow.setOrientation(LinearLayout.HORIZONTAL);
                TextView cardNoView = new TextView(activity);
                cardNoView.setId(68);
                LinearLayout.LayoutParams cardNoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cardNoParams.setMargins(DensityUtils.dipToPx(5.0F, activity), 0, 0, 0);
                cardNoView.setLayoutParams(cardNoParams);
                cardNoView.setText("**** **** **** 8888");
                cardNoView.setTextColor(Color.WHITE);
                cardNoView.setTextSize(11.0F);
                cardNoRow.addView(cardNoView);
                TextView cardBadge = new TextView(activity);
                cardBadge.setId(258);
                LinearLayout.LayoutParams cardBadgeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dipToPx(16.0F, activity));
                cardBadgeParams.setMargins(cardMargin2, 0, cardMargin2, cardMargin2);
                cardBadge.setLayoutParams(cardBadgeParams);
                cardBadge.setTextSize(12.0F);
                cardBadge.setBackgroundDrawable(DrawableFactory.badgeBackground(activity));
                cardBadge.setTextColor(Color.WHITE);
                cardBadge.setPadding(cardMargin2, 0, cardMargin2, 0);
                // Badge 258 and arrow 256 start hidden, and no method in this class changes them.
                cardBadge.setVisibility(View.INVISIBLE);
                cardNoRow.addView(cardBadge);
                ImageView cardArrow = new ImageView(activity);
                cardArrow.setId(256);
                int cardArrowSize = DensityUtils.dipToPx(12.0F, activity);
                int cardArrowMargin = DensityUtils.dipToPx(33.0F, activity);
                LinearLayout.LayoutParams cardArrowParams = new LinearLayout.LayoutParams(cardArrowSize, cardArrowSize);
                cardArrowParams.setMargins(cardArrowMargin, 0, 0, 0);
                cardArrow.setScaleType(ImageView.ScaleType.FIT_START);
                cardArrow.setImageDrawable(ResourceHelper.with(activity).getDrawable("pay_right_arrow"));
                cardArrow.setLayoutParams(cardArrowParams);
                cardArrow.setVisibility(View.GONE);
                cardNoRow.addView(cardArrow);
                cardInfo.addView(cardNoRow);
                LinearLayout phoneRow = new LinearLayout(activity);
                LinearLayout.LayoutParams phoneRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                phoneRowParams.setMargins(DensityUtils.dipToPx(5.0F, activity), 0, 0, 0);
                phoneRow.setLayoutParams(phoneRowParams);
                phoneRow.setOrientation(LinearLayout.HORIZONTAL);
                TextView phoneLabel = new TextView(activity);
                phoneLabel.setId(51);
                phoneLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                phoneLabel.setText("TL:");
                phoneLabel.setTextColor(Color.WHITE);
                phoneLabel.setTextSize(11.0F);
                phoneRow.addView(phoneLabel);
                TextView phoneView = new TextView(activity);
                phoneView.setId(102);
                phoneView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                phoneView.setText("13000000000");
                phoneView.setTextColor(Color.WHITE);
                phoneView.setTextSize(11.0F);
                phoneRow.addView(phoneView);
                cardInfo.addView(phoneRow);
                LinearLayout cardPayTitle = new LinearLayout(activity);
                cardPayTitle.setId(119);
                cardPayTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView cardPayText = new TextView(activity);
                cardPayText.setId(153);
                LinearLayout.LayoutParams cardPayTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cardPayTextParams.setMargins(DensityUtils.dipToPx(5.0F, activity),
                        DensityUtils.dipToPx(18.0F, activity), 0, 0);
                cardPayText.setLayoutParams(cardPayTextParams);
                cardPayText.setText("银行卡支付");
                cardPayText.setTextColor(Color.WHITE);
                cardPayText.setTextSize(18.0F);
                cardPayTitle.addView(cardPayText);
                cardPayLayout.addView(cardPayTitle);
                // This id is what bindFullViews uses for yjzfButton. The layout starts GONE and
                // only the card branch of updatePayButton shows it.
                cardPayLayout.setId(ResIds.getId("apy_yjzf_btn_ly"));
                RelativeLayout.LayoutParams cardPayParams = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(280.0F,
                        activity), DensityUtils.dipToPx(60.0F, activity));
                cardPayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                cardPayParams.addRule(RelativeLayout.BELOW, Id_List.fee_ly);
                cardPayParams.addRule(RelativeLayout.LEFT_OF, Id_List.more_pay);
                cardPayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cardPayParams.leftMargin = DensityUtils.dipToPx(10.0F, activity);
                cardPayParams.rightMargin = DensityUtils.dipToPx(13.0F, activity);
                cardPayLayout.setLayoutParams(cardPayParams);
                cardPayLayout.setVisibility(View.GONE);
                fastPay.addView(cardPayLayout);
                int margin1 = DensityUtils.dipToPx(1.0F, activity);
                Button morePayView = new Button(activity);
                // This id is used by the pay row's and the card layout's LEFT_OF rules and by the
                // cheap icon's placement rules.
                morePayView.setId(Id_List.more_pay);
                morePayView.setTextSize(14.0F);
                morePayView.setTextColor(Color.WHITE);
                morePayView.setText("更多\n支付");
                morePayView.setPadding(0, 0, 0, margin1);
                morePayView.setGravity(Gravity.CENTER);
                int morePaySize = DensityUtils.dipToPx(50.0F, activity);
                RelativeLayout.LayoutParams morePayParams = new RelativeLayout.LayoutParams(morePaySize, morePaySize);
                morePayParams.setMargins(0, 0, margin10, 0);
                morePayView.setBackgroundDrawable(ButtonDrawables.createSelector(Color.parseColor("#1c8ede"),
                        Color.parseColor("#0294fb")));
                morePayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                morePayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                fastPay.addView(morePayView, morePayParams);
                ImageView cheapView = new ImageView(activity);
                // Id cheap is cheapIcon; it starts GONE and updateCheapBadge decides its
                // visibility.
                cheapView.setId(Id_List.cheap);
                cheapView.setVisibility(View.GONE);
                int cheapSize = DensityUtils.dipToPx(25.0F, activity);
                RelativeLayout.LayoutParams cheapParams = new RelativeLayout.LayoutParams(cheapSize, cheapSize);
                cheapView.setImageDrawable(ResourceHelper.with(activity).getDrawable("apay_cheap"));
                cheapParams.addRule(RelativeLayout.ABOVE, Id_List.more_pay);
                cheapParams.addRule(RelativeLayout.ALIGN_RIGHT, Id_List.more_pay);
                fastPay.addView(cheapView, cheapParams);
                LinearLayout tipLayout = new LinearLayout(activity);
                LinearLayout.LayoutParams tipLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tipLayoutParams.leftMargin = margin15;
                tipLayoutParams.rightMargin = margin15;
                tipLayoutParams.topMargin = margin10;
                tipLayout.setLayoutParams(tipLayoutParams);
                tipLayout.setOrientation(LinearLayout.VERTICAL);
                scrollContent.addView(tipLayout);
                TextView firstTipView = new TextView(activity);
                firstTipView.setId(Id_List.first_pay_tip);
                firstTipView.setVisibility(View.GONE);
                firstTipView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                firstTipView.setTextSize(15.0F);
                firstTipView.setSingleLine(true);
                firstTipView.setTextColor(Color.parseColor("#666666"));
                firstTipView.setText("我可以用");
                tipLayout.addView(firstTipView);
                LinearLayout firstPayLayout = new LinearLayout(activity);
                // lfirst_pay_btn_ly is firstPayButtonLayout, the container that buildPayMethodGrid
                // fills below the hidden tip text.
                firstPayLayout.setId(Id_List.lfirst_pay_btn_ly);
                firstPayLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                firstPayLayout.setVisibility(View.GONE);
                firstPayLayout.setOrientation(LinearLayout.VERTICAL);
                tipLayout.addView(firstPayLayout);
                int noticeHeight = DensityUtils.dipToPx(40.0F, activity);
                LinearLayout noticeRow = new LinearLayout(activity);
                LinearLayout.LayoutParams noticeRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, noticeHeight);
                noticeRowParams.rightMargin = margin15;
                noticeRow.setLayoutParams(noticeRowParams);
                noticeRow.setOrientation(LinearLayout.HORIZONTAL);
                scrollContent.addView(noticeRow);
                ImageView noticeIcon = new ImageView(activity);
                noticeIcon.setId(514);
                LinearLayout.LayoutParams noticeIconParams = new LinearLayout.LayoutParams(margin20, margin20);
                noticeIconParams.leftMargin = margin15;
                noticeIcon.setImageDrawable(ResourceHelper.with(activity).getDrawable("pay_tips"));
                noticeRow.addView(noticeIcon, noticeIconParams);
                AlwaysMarqueeTextView noticeView = new AlwaysMarqueeTextView(activity);
                noticeView.setId(Id_List.cp_tip);
                LinearLayout.LayoutParams noticeViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, noticeHeight);
                noticeViewParams.leftMargin = margin5;
                noticeViewParams.gravity = 16;
                noticeView.setTextSize(14.0F);
                noticeView.setTextColor(Color.parseColor("#783e0f"));
                noticeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                noticeView.setSingleLine(true);
                // This default text stays when the store has no notices, since the notice loops
                // only write when the list is non-empty.
                noticeView.setText("没有最新公告");
                noticeView.setGravity(Gravity.CENTER_VERTICAL);
                noticeRow.addView(noticeView);
                View bottomSpace = new View(activity);
                bottomSpace.setLayoutParams(new LinearLayout.LayoutParams(0, margin10));
                scrollContent.addView(bottomSpace);
                // Root margins of 10 dip on each side, centered in the parent.
                RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                int rootMargin = DensityUtils.dipToPx(10.0F, controller.activity);
                rootParams.setMargins(rootMargin, rootMargin, rootMargin, rootMargin);
                rootParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                layout.setLayoutParams(rootParams);
                currentPage = PayFlowController.newChargeItemView(layout, "星桥收银台", this);
                // The title view is searched inside the title bar by t_title, and its text is
                // taken from the page object just created.
                titleText = (TextView) layout.findViewById(Id_List.titlebar)
                        .findViewById(Id_List.t_title);
                titleText.setText(currentPage.title);
                this.bindFullViews(currentPage.view);
            }

            // Logged and reported only on the first build. A payAmount of 0 falls back to the
            // price config's own price, so a non-type-0 entry still reports a value.
            Logger.log(new StringBuilder("++++++++ mAct.mFinalPrice: ")
                    .append(controller.payAmount == 0 ? controller.priceConfig.getPrice() : controller.payAmount)
                    .toString());
            PayTracker.sendPayMethodStat(
                    controller.payAmount == 0 ? controller.priceConfig.getPrice() : controller.payAmount);
        } else {
            // On later calls the stored page's Runnable runs instead of rebuilding; the container
            // swap below still happens.
            currentPage.page.run();
        }

        // The container is emptied before adding the view, so repeated show() calls never stack
        // duplicates.
        this.container.removeAllViews();
        this.container.addView(currentPage.view);
    }

    public final void updateBalanceText() {
        // The balance is formatted by the controller, and the exact string "0" is the test below.
        String balanceText = controller.formatYingyongdou(UserInfoManager.getInstance().balance);
        // All three balance views are hidden only when the user is inactive and the formatted
        // balance is "0". An active user with "0" still sees it, and so does an inactive user
        // with, for example, "12".
        if (!UserInfoManager.getInstance().ifActive && balanceText.equals("0")) {
            balanceLabel.setVisibility(View.GONE);
            balanceValue.setVisibility(View.GONE);
            balanceUnit.setVisibility(View.GONE);
        } else {
            balanceLabel.setVisibility(View.VISIBLE);
            balanceValue.setVisibility(View.VISIBLE);
            String balanceHtml = "<Font color=\"#ff9933\">" + balanceText + "</Font>";
            balanceValue.setText(Html.fromHtml(balanceHtml));
            balanceUnit.setVisibility(View.VISIBLE);
            if (balanceUnit != null) {
                balanceUnit.setText(Html.fromHtml("<Font color=\"#0066cc\">个"
                        + controller.getCoinName() + "</Font>"));
            }
        }

    }

    @Override
    public final boolean onBack() {
        if (this.currentPage.statId == 1301) {
            AnalyticsTracker2.getInstance(this.controller.activity).track(1303);
        } else if (this.currentPage.statId == 2301) {
            AnalyticsTracker2.getInstance(this.controller.activity).track(2303);
        } else if (this.currentPage.statId == 1601) {
            AnalyticsTracker2.getInstance(this.controller.activity).track(1603);
        } else if (this.currentPage.statId == 1701) {
            AnalyticsTracker2.getInstance(this.controller.activity).track(1703);
        }

        return super.onBack();
    }

    /**
     * Keeps the record pages inside their WebView and ties their loading to the page's dialog and
     * panels.
     */
    final class CashierWebViewClient extends WebViewClient {

        public CashierWebViewClient() {
            super();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // Dismisses only if the dialog is still showing, so a second finish event for the same
            // load is harmless.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode,
                                          String description, String failingUrl) {
            // A failed load hides the record panel, brings back the account area and gray
            // background, and shows a short toast. The progress dialog is left as it is here.
            recordPanel.setVisibility(View.GONE);
            payAccountLayout.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
            Toast.makeText(controller.activity, "网络连接失败，请稍后再试！", Toast.LENGTH_SHORT).show();

        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigated URL is loaded again in the same view and true is returned, so links
            // never leave this WebView.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Runs on the looper passed in show(). It only reacts to what == 1 and ignores every other
     * message.
     */
    final class CashierHandler extends Handler {
        public CashierHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    // Message 1 builds and shows the charge-type page, adopts its holder as
                    // currentPage and tags it with statId 2301, so a later back press sends event
                    // 2303.
                    ChargeTypePage chargePage = new ChargeTypePage(CashierPage.this);
                    chargePage.show2();
                    CashierPage.this.currentPage = chargePage.holder;
                    CashierPage.this.currentPage.statId = 2301;
                    break;
                default:
                    break;
            }

        }
    }
}
