/*
 * Builds and runs a prepaid-card payment page: choice of card type and denomination, card number
 * and password entry, amount and fee tips, and a pay button. populate chooses between two layouts.
 * One is a dialog-driven form built by initCardView. The other is a strip of card-type tabs with a
 * denomination grid. Both rely on applyCardType filling denoCodes and the matching denoLabels
 * before anything reads them. The listener classes in this package update the selected indexes
 * kept here through the static ...For helpers, and payment is handed to PayStarter with the stored
 * order.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.adapter.DenoAdapter;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.payment.PayConstants;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.String_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayFormLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayItemView;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class ShenzhoufuCardPanel extends BasePage {
    EditText cardNumInput;
    EditText cardPwdInput;
    TextView cardTypeText;
    TextView denoText;
    TextView warnText;
    /**
     * Length bounds and regex patterns for the card number and password; applyCardType sets them
     * for each card type.
     */
    int cardNoMinLength;
    int cardNoMaxLength;
    int pwdMinLength;
    int pwdMaxLength;
    String cardNoPattern;
    String cardPwdPattern;
    /**
     * Card-type title to preselect in the tab layout, compared by exact equality; an empty or
     * unmatched value falls back to the first title.
     */
    public String selectedCardType;
    /**
     * Titles in display order; a title's position is the index passed to applyCardType and
     * selectCardType.
     */
    ArrayList<String> cardTypes = new ArrayList<String>();
    int selectedTypeIndex = 0;
    int selectedDenoIndex = 0;
    /**
     * Raw denomination codes for the current type; each is parsed as an integer and divided by 100
     * for display.
     */
    ArrayList<String> denoCodes;
    /**
     * One label per code, at the same position as in denoCodes.
     */
    ArrayList denoLabels = new ArrayList();
    MyGridView denoGrid;
    DenoAdapter denoAdapter;
    ChargeRequest order;
    private String pendingText = "";
    private int feeRate = 0;
    /**
     * Ends up true only when the account's ifSplit is 1 and its discount is 100 or less.
     */
    boolean feeAllowed = true;
    private TextView goodsNameText;
    TextView denoTipText;
    private TextView gameCardGoodsText;
    int denoIndex = 0;
    LinearLayout indexLayout;
    LinearLayout entryBar;
    View indexBar;
    View titleBar;
    TextView indexTitle;

    public ShenzhoufuCardPanel(PayContext cashier, String selectedType, PayAccountInfo account, ChargeRequest order, View rootView) {
        super(cashier, selectedType, rootView);
        this.order = order;
        this.feeAllowed = (account.ifSplit == 1);
        this.feeRate = account.discount;
        if (this.feeRate > 100) {
            this.feeAllowed = false;
        }
        // Page id 1601 is the same value populate stores as the holder's statId.
        AnalyticsTracker2.getInstance(this.context.controller.activity).trackPage(1601);
    }

    /**
     * Loads the denomination codes and input limits for one card type. Index 0 allows a number of
     * 10 to 17 characters and a password of 8 to 21. Index 1 fixes them at 15 and 19, and index 2
     * at 19 and 18, with letters allowed in the number. Any other index keeps the earlier codes
     * and limits and only relabels them.
     */
    private void applyCardType(int selectedIndex) {
        if (selectedIndex == 0) {
            this.denoCodes = PayConfigHelper.getInstance(this.context.controller.activity).getShenZhouFuPayList2("shenzhoufu_pay_szx");
            this.cardNoMinLength = 10;
            this.cardNoMaxLength = 17;
            this.pwdMinLength = 8;
            this.pwdMaxLength = 21;
            this.cardNoPattern = "^[0-9]+$";
            this.cardPwdPattern = "^[0-9]+$";
        } else if (selectedIndex == 1) {
            this.denoCodes = PayConfigHelper.getInstance(this.context.controller.activity).getShenZhouFuPayList2("shenzhoufu_pay_unicom");
            this.cardNoMinLength = 15;
            this.cardNoMaxLength = 15;
            this.pwdMinLength = 19;
            this.pwdMaxLength = 19;
            this.cardNoPattern = "^[0-9]+$";
            this.cardPwdPattern = "^[0-9]+$";
        } else if (selectedIndex == 2) {
            this.denoCodes = PayConfigHelper.getInstance(this.context.controller.activity).getShenZhouFuPayList2("shenzhoufu_pay_telecom");
            this.cardNoMinLength = 19;
            this.cardNoMaxLength = 19;
            this.pwdMinLength = 18;
            this.pwdMaxLength = 18;
            this.cardNoPattern = "^[A-Za-z0-9]+$";
            this.cardPwdPattern = "^[0-9]+$";
        }
        // Labels are rebuilt in code order, so position i matches in both lists. Integer division
        // drops the remainder: "5000" gives "50元" and "1050" gives "10元". A non-numeric code makes
        // parseInt throw.
        this.denoLabels.clear();
        int i = 0;
        Iterator iterator = this.denoCodes.iterator();
        while (iterator.hasNext()) {
            String deno = (String)iterator.next();
            i = Integer.parseInt(deno);
            String denoLabel = i / 100 + "元";
            this.denoLabels.add(denoLabel);
        }
        // Set last, so it changes only once the labels have been rebuilt without an exception.
        this.selectedTypeIndex = selectedIndex;
    }

    /**
     * setFilters replaces any filters already on the field, so each input gets this 32-character
     * cap whatever per-type lengths applyCardType chose.
     */
    private void configureInput(EditText input) {
        InputFilter maxLengthFilter = new InputFilter.LengthFilter(32);
        InputFilter[] filters = { maxLengthFilter };
        input.setFilters(filters);
        input.setSingleLine(true);
        input.setKeyListener(new CardInputKeyListener(this));
    }

    /**
     * Package-level route into the private applyCardType for the dialog listeners.
     */
    static void applyCardTypeFor(ShenzhoufuCardPanel panel, int selectedIndex) {
        panel.applyCardType(selectedIndex);
    }

    static void showHintsFor(ShenzhoufuCardPanel panel, String deno) {
        panel.showHints(deno);
    }

    /**
     * Takes a raw code, not a label: "3000" is turned into "30元" and placed in both hint
     * templates. A non-numeric code makes parseInt throw.
     */
    private void showHints(String deno) {
        int denoValue = Integer.parseInt(deno);
        String denoLabel = denoValue / 100 + "元";
        ResourceHelper.init(this.context.controller.activity);
        String slotNoDescText = ResourceHelper.getString("pay_please_input_cardno", denoLabel);
        ResourceHelper.init(this.context.controller.activity);
        String slotPwdDescText = ResourceHelper.getString("pay_please_input_cardpwd", denoLabel);
        this.cardNumInput.setHint(slotNoDescText);
        this.cardPwdInput.setHint(slotPwdDescText);
    }

    // Shows a toast naming the field when the input does not match the pattern.
    static boolean checkInput(ShenzhoufuCardPanel panel, String regex, String input, String fieldName) {
        // find is used, so only the regex's own ^ and $ anchors, as in the per-type patterns,
        // force the whole input to match.
        boolean matched = Pattern.compile(regex).matcher(input).find();
        if (!matched) {
            ResourceHelper.init(panel.context.controller.activity);
            String message = ResourceHelper.getString("pay_card_input_error", fieldName);
            Toast.makeText(panel.context.controller.activity, message, Toast.LENGTH_SHORT).show();
        }
        return matched;
    }

    /**
     * First resets every tab to the unselected colors, so only the tab at index stays highlighted,
     * then loads that card type. index must be a valid child position, and it doubles as the
     * applyCardType index, which is why populate adds tabs in cardTypes order.
     */
    private void selectCardType(int index) {
        for (int i = 0; i < this.indexLayout.getChildCount(); i++) {
            View child = this.indexLayout.getChildAt(i);
            View item = child.findViewById(ResIds.getId("item"));
            TextView itemText = (TextView)child.findViewById(ResIds.getId("item_text"));
            item.setBackgroundColor(Color.parseColor("#00000000"));
            itemText.setTextColor(Color.parseColor("#666666"));
        }
        View selected = this.indexLayout.getChildAt(index);
        View selectedItem = selected.findViewById(ResIds.getId("item"));
        TextView selectedText = (TextView)selected.findViewById(ResIds.getId("item_text"));
        selectedItem.setBackgroundColor(Color.parseColor("#1c8ede"));
        selectedText.setTextColor(Color.parseColor("#ffffff"));
        applyCardType(index);
    }

    /**
     * Sets up the dialog-driven form. It fills the row labels and inputs, the warning and amount
     * tips, the type and denomination boxes with their dialog listeners, and the pay button.
     * applyCardType(0) runs before the first label, the first code and the hints are read, so the
     * form opens on the first type and its first denomination.
     */
    private void initCardView(View rootView) {
        this.warnText = ((TextView)rootView.findViewById(ResIds.getId("warn")));
        String ctrl = StringUtils.highlight("温馨提示: ");
        String warningText = ctrl + ResIds.getString("pay_card_warn");
        this.warnText.setText(Html.fromHtml(warningText));

        View cardStyleBar = rootView.findViewById(ResIds.getId("card_type"));
        View cardDenoBar = rootView.findViewById(ResIds.getId("card_deno"));
        View cardSlotNoBar = rootView.findViewById(ResIds.getId("card_num"));
        View cardPwdBar = rootView.findViewById(ResIds.getId("card_pwd"));

        TextView cardType = (TextView)cardStyleBar.findViewById(ResIds.getId("tv"));
        TextView cardDeno = (TextView)cardDenoBar.findViewById(ResIds.getId("tv"));
        TextView cardSlotNo = (TextView)cardSlotNoBar.findViewById(ResIds.getId("tv"));
        TextView cardPwd = (TextView)cardPwdBar.findViewById(ResIds.getId("tv"));

        cardType.setText(ResIds.getText("pay_szf_card_style_label"));
        cardDeno.setText(ResIds.getText("pay_szf_new_deno_label"));
        cardSlotNo.setText(ResIds.getText("pay_szf_card_input_label"));
        cardPwd.setText(ResIds.getText("pay_szf_pwd_input_label"));

        this.cardNumInput = (EditText)cardSlotNoBar.findViewById(ResIds.getId("et"));
        this.cardPwdInput = (EditText)cardPwdBar.findViewById(ResIds.getId("et"));

        EditTextFormatter sncTextWatcher = new EditTextFormatter(this.cardNumInput);
        EditTextFormatter pwdTextWatcher = new EditTextFormatter(this.cardPwdInput);

        configureInput(this.cardNumInput);
        configureInput(this.cardPwdInput);
        applyCardType(0);

        TextView payTip = (TextView)rootView.findViewById(ResIds.getId("pay_tip"));
        String amountStr = StringUtils.formatAmount(this.order.amount, "");
        ResourceHelper.init(this.context.controller.activity);
        String msgText = ResourceHelper.getString("pay_tip1", new Object[0]);
        ResourceHelper.init(this.context.controller.activity);
        // The tip is HTML: the two templates surround the order amount, which is wrapped in a font
        // color tag.
        msgText += "<Font color=\"#ff6600\">" + amountStr + "</Font>" + ResourceHelper.getString("pay_tip2", new Object[0]);
        // The fee is only shown for a discount value above 100
        if (this.feeRate > 100) {
            ResourceHelper.init(this.context.controller.activity);
            // The fee shown is PayRouter.lastStatus formatted as an amount; it is not derived from
            // feeRate.
            String feeStr = StringUtils.formatAmount(PayRouter.lastStatus, "");
            msgText += "," + ResourceHelper.getString("fee_rate", new Object[] { "<Font color=\"#ff6600\">" + feeStr + "</Font>" });
        }

        payTip.setText(Html.fromHtml(msgText));
        this.goodsNameText = ((TextView)rootView.findViewById(2179));
        this.goodsNameText.setVisibility(View.VISIBLE);
        String strGoodsName = "商品名称      " + this.context.controller.itemStore.productName;
        this.goodsNameText.setText(strGoodsName);

        this.gameCardGoodsText = ((TextView)rootView.findViewById(ResIds.getId("gamecard_goods_name")));
        // This view is looked up by name and may be missing, so it is filled only when found. It
        // is hidden in both cases, and the fee sentence is added only when lastStatus is non-zero.
        if (this.gameCardGoodsText != null) {
            this.gameCardGoodsText.setVisibility(View.GONE);
            int lastStatus = PayRouter.lastStatus;
            String fee = StringUtils.formatAmount(lastStatus, "");
            if (lastStatus != 0) {
                this.gameCardGoodsText.setText("说明： 应付总额包含订单金额" + amountStr + "元，手续费:" + fee + "元");
            } else {
                this.gameCardGoodsText.setText("说明： 应付总额包含订单金额" + amountStr + "元");
            }
        }

        // This local array shadows the field. The field copy supplies the first title below, and
        // the array becomes the type dialog's options, whose picked position goes straight to
        // applyCardType.
        String[] cardTypes = String_List.pay_shenzhoufu_charge_card_title;
        for (int i = 0; i < cardTypes.length; i++) {
            this.cardTypes.add(cardTypes[i]);
        }

        View cardTypeBox = cardStyleBar.findViewById(ResIds.getId("spr"));
        this.cardTypeText = ((TextView)cardTypeBox.findViewById(16908308));
        this.cardTypeText.setTextColor(Color.parseColor("#1c8ede"));

        View denoBox = cardDenoBar.findViewById(ResIds.getId("spr"));
        TextView denoBoxText = ((TextView)denoBox.findViewById(16908308));
        // denoText and denoBoxText come from the same lookup in denoBox, so both listener chains
        // update the same view.
        this.denoText = ((TextView)denoBox.findViewById(16908308));
        this.denoText.setTextColor(Color.parseColor("#1c8ede"));

        ((TextView)cardTypeBox.findViewById(16908308)).setText((CharSequence)this.cardTypes.get(0));
        ((TextView)denoBox.findViewById(16908308)).setText((CharSequence)this.denoLabels.get(0));
        // selectedDenoIndex is still 0 here, so the hints match the label set just above.
        showHints(this.denoCodes.get(this.selectedDenoIndex));

        // denoBox is passed as the anchor so that a type change can replace the denomination
        // listener installed below.
        cardTypeBox.setOnClickListener(new CardTypeClickListener(this, cardTypes, denoBox));

        String[] items = new String[this.denoLabels.size()];
        for (int i = 0; i < this.denoLabels.size(); i++) {
            items[i] = ((String)this.denoLabels.get(i));
        }

        denoBox.setOnClickListener(new DenoViewClickListener(this, items, denoBoxText));

        View payBtn = rootView.findViewById(ResIds.getId("pay_btn"));
        payBtn.setOnClickListener(new CardPaySubmitListener(this));
    }

    @Override
    public final void run() {
    }

    /**
     * Gives each cell the grid currently holds a new button background and the default text color;
     * it only touches existing child views.
     */
    final void resetGridColors() {
        for (int i = 0; i < this.denoGrid.getChildCount(); i++) {
            View cell = this.denoGrid.getChildAt(i);
            View tile = cell.findViewById(ResIds.getId("btn"));
            TextView label = (TextView)cell.findViewById(ResIds.getId("text"));
            Drawable buttonBg = DrawableFactory.createButtonBackground();
            tile.setBackgroundDrawable(buttonBg);
            label.setTextColor(Color.parseColor("#535353"));
        }
    }

    /**
     * Takes a position in denoLabels, whose label already carries the unit, unlike showHints,
     * which takes a raw code. -1 clears both hints.
     */
    final void setHintsForDeno(int index) {
        if (index == -1) {
            this.cardNumInput.setHint("");
            this.cardPwdInput.setHint("");
            return;
        }
        String denoValue = (String)this.denoLabels.get(index);
        ResourceHelper.init(this.context.controller.activity);
        String slotNoHintText = ResourceHelper.getString("pay_please_input_cardno", denoValue);
        ResourceHelper.init(this.context.controller.activity);
        String slotPwdHintText = ResourceHelper.getString("pay_please_input_cardpwd", denoValue);
        this.cardNumInput.setHint(slotNoHintText);
        this.cardPwdInput.setHint(slotPwdHintText);
    }

    // Warns when the amount exceeds the denomination; true only when the denomination is larger.
    static boolean checkDenoAgainstAmount(ShenzhoufuCardPanel panel, int deno) {
        boolean denoLarger = false;
        // Raw integer comparison: with order.amount 5000, a denomination of 3000 shows a toast and
        // returns false, 5000 returns false silently, and 10000 returns true.
        if (panel.order.amount > deno) {
            Activity activity = panel.context.controller.activity;
            ResourceHelper.init(panel.context.controller.activity);
            Toast.makeText(activity, ResourceHelper.getString("pay_deno_bigger", new Object[0]), Toast.LENGTH_SHORT).show();
        } else if (panel.order.amount < deno) {
            denoLarger = true;
        }
        return denoLarger;
    }

    /**
     * Needs denoTipText already set and a valid index into cardTypes; populate sets the view just
     * before its call.
     */
    final void showDenoLabel(int index) {
        String selectedCardTypeText = this.cardTypes.get(index);
        selectedCardTypeText = StringUtils.highlight(selectedCardTypeText);
        ResourceHelper.init(this.context.controller.activity);
        String infoText = ResourceHelper.getString("pay_card_deno_label", selectedCardTypeText);
        this.denoTipText.setText(Html.fromHtml(infoText));
    }

    static void selectCardTypeFor(ShenzhoufuCardPanel panel, int index) {
        panel.selectCardType(index);
    }

    /**
     * payType is set first, so the order handed to the pay flow already carries it.
     * PayResultCallback gets the outcome for this panel.
     */
    static void submitCardPay(ShenzhoufuCardPanel panel) {
        panel.order.payType = PayConstants.CARD_PAY_TYPE;
        new PayStarter().startShenzhoufuPay(panel.context.controller, panel.context.controller.activity, panel.order, new PayResultCallback(panel));
    }

    /**
     * Clears cell highlights, tells the adapter its data changed, then posts ResetSelectionTask so
     * it runs after this call returns. new Handler() binds to the calling thread's Looper, so
     * callers need a thread that has one, such as the UI thread.
     */
    static void refreshDenoGrid(ShenzhoufuCardPanel panel) {
        panel.resetGridColors();
        panel.denoAdapter.notifyDataSetChanged();
        new Handler().post(new ResetSelectionTask(panel));
    }

    /**
     * When AppConfig.isThirdPartyAppUsesPlugin is false, only the dialog form from initCardView is
     * built. Otherwise it builds one tab per card type and fills entryBar with the grid, inputs,
     * tips and pay button.
     */
    @Override
    protected final void populate(View rootView) {
        this.holder.statId = 1601;
        if (!AppConfig.isThirdPartyAppUsesPlugin) {
            initCardView(rootView);
            return;
        }
        this.indexBar = rootView.findViewById(ResIds.getId("indexbar"));
        this.titleBar = rootView.findViewById(ResIds.getId("titlebar"));
        this.indexLayout = ((LinearLayout)rootView.findViewById(ResIds.getId("index_ly")));
        this.indexTitle = ((TextView)rootView.findViewById(ResIds.getId("index_title")));
        this.entryBar = ((LinearLayout)rootView.findViewById(ResIds.getId("entrybar")));

        ResourceHelper.init(this.context.controller.activity);
        // Here titles come from ResourceHelper, not String_List. Each tab is tagged with its
        // position, which equals both its child index and its card-type index.
        String[] cardMethods = ResourceHelper.getStringArray("pay_shenzhoufu_charge_card_title");
        for (int i = 0; i < cardMethods.length; i++) {
            this.cardTypes.add(cardMethods[i]);
            View layout = PayItemView.createPayItemView(this.context.controller.activity);
            View payItem = layout.findViewById(ResIds.getId("item"));
            TextView payItemText = (TextView)layout.findViewById(ResIds.getId("item_text"));
            payItemText.setText(cardMethods[i]);
            payItem.setTag(Integer.valueOf(i));
            payItem.setOnTouchListener(new DenoTouchListener(this));
            this.indexLayout.addView(layout);
        }

        // Preselect the requested card type, falling back to the first one
        ArrayList types = this.cardTypes;
        int idx = 0;
        if ((!TextUtils.isEmpty(this.selectedCardType)) && (!types.isEmpty())) {
            for (int i = 0; i < types.size(); i++) {
                String name = (String)types.get(i);
                if (this.selectedCardType.equals(name)) {
                    idx = i;
                    break;
                }
            }
        }
        // Runs before the adapter is built, so denoLabels already holds the chosen type's labels
        // when the grid is bound.
        selectCardType(idx);
        this.selectedDenoIndex = 0;

        // Emptied first so that populating again does not stack a second form.
        this.entryBar.removeAllViews();
        View entryView = PayFormLayout.createPayLayout(this.context.controller.activity);
        this.entryBar.addView(entryView);
        TextView inputCardNumLabel = (TextView)entryView.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("tv"));
        TextView inputPwdLabel = (TextView)entryView.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("tv"));

        inputCardNumLabel.setText(ResIds.getText("pay_szf_card_input_label"));
        inputPwdLabel.setText(ResIds.getText("pay_szf_pwd_input_label"));

        this.denoGrid = ((MyGridView)entryView.findViewById(ResIds.getId("deno_grid")));
        this.denoAdapter = new DenoAdapter(this.context.controller, this.denoLabels);
        this.denoGrid.setAdapter(this.denoAdapter);

        Handler handler = new Handler();
        // Posted, so it runs on a later pass of the message loop after populate returns.
        handler.post(new HighlightFirstTask(this));
        this.denoGrid.setOnItemClickListener(new DenoItemClickListener(this));

        this.cardNumInput = ((EditText)entryView.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("et")));
        this.cardPwdInput = ((EditText)entryView.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("et")));

        EditTextFormatter formatterInput = new EditTextFormatter(this.cardNumInput);
        EditTextFormatter formatterPwd = new EditTextFormatter(this.cardPwdInput);

        configureInput(this.cardNumInput);
        configureInput(this.cardPwdInput);

        setHintsForDeno(0);

        this.denoTipText = ((TextView)entryView.findViewById(ResIds.getId("szf_deno_tip")));
        showDenoLabel(0);

        this.warnText = ((TextView)entryView.findViewById(ResIds.getId("warn")));
        String prc = StringUtils.highlight("温馨提示: ");
        String warnText = prc + ResIds.getString("pay_card_warn");
        this.warnText.setText(Html.fromHtml(warnText));

        TextView tipsText = (TextView)entryView.findViewById(ResIds.getId("pay_tip"));
        String amountInfo = StringUtils.formatAmount(this.order.amount, "");
        ResourceHelper.init(this.context.controller.activity);
        String tipsString = ResourceHelper.getString("pay_tip1", new Object[0]);
        ResourceHelper.init(this.context.controller.activity);
        tipsString += "<Font color=\"#ff6600\">" + amountInfo + "</Font>" + ResourceHelper.getString("pay_tip2", new Object[0]);
        // Same fee rule as in initCardView.
        if (this.feeRate > 100) {
            ResourceHelper.init(this.context.controller.activity);
            String feeInfo = StringUtils.formatAmount(PayRouter.lastStatus, "");
            tipsString += "," + ResourceHelper.getString("fee_rate", new Object[] { "<Font color=\"#ff6600\">" + feeInfo + "</Font>" });
        }

        tipsText.setText(Html.fromHtml(tipsString));
        View payButton = entryView.findViewById(ResIds.getId("pay_btn"));
        payButton.setOnClickListener(new PaySubmitListener(this));
    }
}
