/*
 * Builds the game card payment page and keeps the selected card type, the denomination and the
 * hint text in step. populate picks one of two layouts: with AppConfig.gridLayout it adds one row
 * per card type plus a denomination grid over denoItems, and otherwise bindCardView loads card
 * types from prefs and offers them through a dialog. Card types live in the parallel lists
 * cardValues and cardLabels, and every selection writes selectedValue and selectedLabel from one
 * shared index. Denomination edits feed refreshHints or updateCardHints, which rewrite the card
 * number and password hints. Subclasses fill denoItems in setupDenominations and perform the
 * charge in submitPayment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.iapppaysecservice.adapter.DenoAdapter;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.GameCardPage;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayItemView;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;

/**
 * 游戏卡充值表单
 *
 * @remark 该类主要实现了：游戏卡支付的UI
 */
public abstract class GameCardForm extends BasePage {
    String selectedLabel;   // 选中的类型名
    /**
     * Adapter over denoItems for denoGrid. It is set only in the grid layout, so refreshGrid
     * depends on that path having run.
     */
    DenoAdapter denoAdapter;

    protected int cardCount = 0;    //类别个数
    /**
     * Index i in cardValues and cardLabels describes the same card type. Both lists are filled
     * together in loadCardDenominations and are read by the same index elsewhere.
     */
    protected ArrayList<String> cardValues = new ArrayList<String>(); //类别值
    protected ArrayList cardLabels = new ArrayList();   //类别名字

    MyGridView denoGrid;

    TextView cardTypeText;
    private String chargeAmountText;
    /**
     * Denomination to preselect. addCardItems compares it with cardValues by exact string
     * equality.
     */
    public String presetDeno;
    TextView chargeAmountView;
    private TextView payAmountView;
    private TextView goodsNameView;
    private TextView explanationView;
    /**
     * In the grid layout this is looked up by the same id path as denoEdit, so both fields name
     * the same EditText there.
     */
    EditText denoInput;

    private TextView warnView;
    EditText denoEdit;
    EditText cardNumEdit;
    EditText cardPwdEdit;

    String cardNumber;
    String cardPassword;
    String cardDeno;
    String selectedValue;
    protected ArrayList<String> denoItems = new ArrayList<String>();
    /**
     * Cleared in the constructor unless the account allows split payment and its discount is at
     * most 100.
     */
    boolean inputEnabled = true;
    boolean denoLocked = false;

    /**
     * Copied from the account discount. A value above 100 disables input and adds the fee-rate
     * line in bindAmountViews.
     */
    private int feeRate = 0;
    private LinearLayout indexLayout;
    private LinearLayout entryBar;
    int pendingIndex = 0;

    /**
     * Amount due, taken from the constructor's initDeno. It drives the amount panel and
     * exceedsPayAmount.
     */
    int payAmount;
    private boolean readOnly;
    private TextView denoTipView;

    public GameCardForm(PayContext context, String formId, PayAccountInfo pci, int initDeno, View view) {
        super(context, formId, view);
        // Example: ifSplit 1 with discount 80 keeps input enabled. ifSplit 1 with discount 120, or
        // ifSplit 0, leaves it disabled.
        inputEnabled = (pci.ifSplit == 1);
        feeRate = pci.discount;
        if (feeRate > 100) {
            inputEnabled = false;
        }
        payAmount = initDeno;
        readOnly = false;
    }

    /**
     * Highlights the row at pos in indexLayout and makes it the current card type. pos must be
     * below the child count and valid in both card lists, which holds because addCardItems adds
     * rows in list order.
     */
    void selectItem(int pos) {
        //清除所有项的选中状态
        for (int i = 0; i < indexLayout.getChildCount(); i++) {
            final View childAt = indexLayout.getChildAt(i);
            View bg = childAt.findViewById(ResIds.getId("item"));
            TextView tv = (TextView) childAt.findViewById(ResIds.getId("item_text"));    //此为文字
            bg.setBackgroundColor(Color.parseColor("#00000000"));
            tv.setTextColor(Color.parseColor("#666666"));
        }
        final View childAt = indexLayout.getChildAt(pos);
        View bg = childAt.findViewById(ResIds.getId("item"));
        TextView tv = (TextView) childAt.findViewById(ResIds.getId("item_text"));    //此为文字
        //选中项背景为蓝色，文字为白色
        bg.setBackgroundColor(Color.parseColor("#1c8ede"));
        tv.setTextColor(Color.parseColor("#ffffff"));
        selectedLabel = (String) cardLabels.get(pos);
        selectedValue = cardValues.get(pos);
    }

    /**
     * Caps the field at 4 characters, so at most 9999 can be typed. isValidDenomination narrows
     * this further to 1-1000.
     */
    private void configureShortInput(EditText input) {
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        input.setSingleLine(true);
        KeyListener listener = new ShortInputKeyListener(this);
        input.setKeyListener(listener);
    }

    /**
     * 面值小于应付金额时提示；仅当面值大于应付金额时返回true
     */
    boolean exceedsPayAmount(int deno) {
        // Example with payAmount 50: deno 30 shows the pay_deno_bigger toast and returns false;
        // deno 50 returns false with no toast; deno 100 returns true.
        boolean exceeds = false;
        if (payAmount > deno) {
            Activity activity = context.controller.activity;
            ResourceHelper.init(context.controller.activity);
            Toast.makeText(activity, ResourceHelper.getString("pay_deno_bigger"), Toast.LENGTH_SHORT).show();
        } else if (payAmount < deno) {
            exceeds = true;
        }
        return exceeds;
    }

    /**
     * Builds the non-grid layout; the card lists must be loaded before the type labels are copied,
     * and the first card type is preselected only when one was configured.
     */
    private void bindCardView(View view1) {
        warnView = (TextView) view1.findViewById(ResIds.getId("warn"));
        String text = StringUtils.highlight("温馨提示: ") + ResIds.getRawString("pay_card_warn");
        String htm = text;
        warnView.setText(Html.fromHtml(htm));

		/* 初始化金额等信息面板 */
        bindAmountViews(view1);

        View tv = view1.findViewById(ResIds.getId("card_type"));
        TextView tvLabel = (TextView) tv.findViewById(ResIds.getId("tv"));

        final TextView DenoLabel_TV = (TextView) view1.findViewById(ResIds.getId("gamecard_card_deno")).findViewById(ResIds.getId("tv"));
        final TextView CardLabel_TV = (TextView) view1.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("tv"));
        final TextView PassLabel_TV = (TextView) view1.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("tv"));

        final String StyleLabel_Res = ResIds.getString("pay_szf_card_style_label");
        tvLabel.setText(StyleLabel_Res);

        final String DenoLabel_Res = ResIds.getString("pay_szf_new_deno_label");
        DenoLabel_TV.setText(DenoLabel_Res);
        final String CardLabel_Res = ResIds.getString("pay_szf_card_input_label");
        CardLabel_TV.setText(CardLabel_Res);
        final String PassLabel_Res = ResIds.getString("pay_szf_pwd_input_label");
        PassLabel_TV.setText(PassLabel_Res);

        // The three EditTexts must be found before the configure calls and updateCardHints,
        // because those set filters and hints on them.
        denoEdit = (EditText) view1.findViewById(ResIds.getId("gamecard_card_deno")).findViewById(ResIds.getId("et"));
        cardNumEdit = (EditText) view1.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("et"));
        cardPwdEdit = (EditText) view1.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("et"));

        denoEdit.setHint(ResIds.getString("pay_szf_yuan"));

        configureShortInput(denoEdit);
        configureLongInput(cardNumEdit);
        configureLongInput(cardPwdEdit);

        // Loads card types before the dialog labels are copied below, so dialog indexes line up
        // with cardValues.
        loadCardDenominations();

        // The hints start from the amount due. updateCardHints blanks them when the formatted text
        // is zero or is not a plain integer.
        String units = StringUtils.formatAmount(payAmount, "");
        updateCardHints(units);

        // Later edits to denoEdit replace that starting hint with the typed denomination.
        denoEdit.addTextChangedListener(new CardNumberWatcher());
        View tv1 = view1.findViewById(ResIds.getId("card_type"));
        View spr = tv1.findViewById(ResIds.getId("spr"));
        cardTypeText = (TextView) spr.findViewById(android.R.id.text1);
        cardTypeText.setTextColor(Color.parseColor("#1c8ede"));

        // Copies cardLabels into an array for the dialog. With no configured card types, the
        // dialog list is empty.
        String[] items = new String[cardLabels.size()];
        for (int i = 0; i < cardLabels.size(); i++) {
            items[i] = (String) cardLabels.get(i);
        }
        spr.setOnClickListener(new CardTypeClickListener(this, items));
        //默认选中第一个
        ArrayList list = this.cardLabels;
        TextView tvG = (TextView) spr.findViewById(android.R.id.text1);
        // For index 0, only the shown text and selectedValue are set. With an empty list, both
        // stay unchanged.
        if (!list.isEmpty()) {
            tvG.setText((CharSequence) list.get(0));
            selectedValue = cardValues.get(0);
        }
        view1.findViewById(ResIds.getId("pay_btn")).setOnClickListener(new PayClickListener(this));

        if (readOnly) {
            denoInput.addTextChangedListener(new AmountTextWatcher(this));
        }
    }

    /**
     * Limits the card number and password fields to 32 characters on one line.
     */
    private void configureLongInput(EditText input) {
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        input.setSingleLine(true);
        KeyListener listener1 = new LongInputKeyListener(this);
        input.setKeyListener(listener1);
    }

    /**
     * Fills the card number and password hint templates with units plus 元. Example: "30" gives
     * "30元", while "0", "" and "12.5" either equal zero or fail parseInt, and so give an empty
     * argument.
     */
    private void updateCardHints(String units) {
        String template1 = units + "元";
        try {
            int u = Integer.parseInt(units);
            if (u == 0) {
                template1 = "";
            }
        } catch (Exception e) {
            template1 = "";
        }
        ResourceHelper.init(context.controller.activity);
        final String ph1 = ResourceHelper.getString("pay_please_input_cardno2", template1);
        ResourceHelper.init(context.controller.activity);
        final String ph2 = ResourceHelper.getString("pay_please_input_cardpwd2", template1);
        cardNumEdit.setHint(ph1);
        cardPwdEdit.setHint(ph2);
    }

    /**
     * Fills the amount panel. The charge line is hidden, and the pay line shows the formatted
     * amount due between the pay_tip1 and pay_tip2 strings. A fee-rate part is appended when
     * feeRate is above 100.
     */
    private void bindAmountViews(View view) {
        chargeAmountView = (TextView) view.findViewById(ResIds.getId("gamecard_charge_amount"));
        goodsNameView = (TextView) view.findViewById(ResIds.getId("gamecard_goods_name"));
        chargeAmountView.setVisibility(View.GONE);

        payAmountView = (TextView) view.findViewById(ResIds.getId("gamecard_pay_amount"));
        payAmountView.setVisibility(View.VISIBLE);

        // Looked up by a fixed numeric id rather than through ResIds. The view may be absent,
        // hence the null check.
        explanationView = (TextView) view.findViewById(2178);
        if (explanationView != null) {

            explanationView.setVisibility(View.VISIBLE);
            String str = "商品名称" + "      " + context.controller.itemStore.payName;
            explanationView.setText(str);
        }

        // Kept in chargeAmountText so the explanation text below reuses the same formatted amount.
        chargeAmountText = StringUtils.formatAmount(payAmount, "");
        ResourceHelper.init(context.controller.activity);
        final String txtTip1 = ResourceHelper.getString("pay_tip1");
        String txtAmount = chargeAmountText;
        ResourceHelper.init(context.controller.activity);
        final String txtTip2 = ResourceHelper.getString("pay_tip2");
        String payAmountHtml = txtTip1 + "<Font color=\"#ff6600\">" + txtAmount + "</Font>" + txtTip2;

        if (feeRate > 100) {
            ResourceHelper.init(context.controller.activity);
            // The fee figure comes from PayRouter.lastStatus and is formatted the same way as the
            // amount.
            String feeRateTip = ResourceHelper.getString("fee_rate", "<Font color=\"#ff6600\">" + StringUtils.formatAmount(PayRouter.lastStatus, "") + "</Font>");
            payAmountHtml = payAmountHtml + "," + feeRateTip;
        }
        payAmountView.setText(Html.fromHtml(payAmountHtml));
        payAmountView.setVisibility(View.VISIBLE);

        // The view is hidden but still gets text. The fee part is included only when
        // PayRouter.lastStatus is non-zero.
        if (goodsNameView != null) {
            goodsNameView.setVisibility(View.GONE);
            int fee = PayRouter.lastStatus;
            String displayText = StringUtils.formatAmount(fee, "");
            if (fee != 0) {
                goodsNameView.setText("说明： 应付总额包含订单金额" + chargeAmountText + "元，手续费" + displayText + "元");
            } else {
                goodsNameView.setText("说明： 应付总额包含订单金额" + chargeAmountText + "元");
            }
        }
    }

    /**
     * Sets both hints from units as given, without adding 元; CardDenoWatcher appends it before
     * calling. A null or empty units clears both hints.
     */
    void refreshHints(String units) {
        if (TextUtils.isEmpty(units)) {
            cardNumEdit.setHint("");
            cardPwdEdit.setHint("");
        } else {
            ResourceHelper.init(context.controller.activity);
            final String ph1 = ResourceHelper.getString("pay_please_input_cardno2", units);
            ResourceHelper.init(context.controller.activity);
            final String ph2 = ResourceHelper.getString("pay_please_input_cardpwd2", units);
            cardNumEdit.setHint(ph1);
            cardPwdEdit.setHint(ph2);
        }
    }

    /**
     * 校验面值是否合法
     *
     * @param text 当前输入的面值
     * @return 是否合法
     */
    static boolean isValidDenomination(String text) {
        // Example: "1000" is valid. "0", "1001", " 5" and "5.0" are not; the last two fail because
        // parseInt rejects them.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        //检测面值的合法范围 支持整数的1-1000元,
        try {
            int deno = Integer.parseInt(text);
            if (deno <= 0 || deno > 1000) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Reads card types from prefs: dianka_num gives the count, and each dianka_i entry holds
     * value#label. Example: "12#X" adds "12" to cardValues and "X" to cardLabels. Empty entries
     * are skipped, so the lists can be shorter than cardCount. A non-empty entry without '#'
     * throws when strings[1] is read, and a non-numeric count throws from parseInt.
     */
    private void loadCardDenominations() {
        //初始化卡面值
        //读取dianka_num条目,获取面值及值
        final String num = context.controller.prefs.getString("dianka_num", "0");
        cardCount = Integer.parseInt(num);
        if (cardCount > 0) {
            for (int i = 0; i < cardCount; i++) {
                //通过dianka_0,dianka_1来获取对应的值
                final String entry = context.controller.prefs.getString("dianka_" + i, "");
                if (!TextUtils.isEmpty(entry)) {
                    //格式为value#标签
                    final String[] strings = entry.split("#");
                    final String value = strings[0];
                    final String label = strings[1];
                    cardValues.add(value);
                    cardLabels.add(label);
                }
            }
        }
    }

    /**
     * 重置面值网格颜色并刷新
     */
    void refreshGrid() {
        // Clears the grid colours and asks the adapter to redraw. It then posts
        // ResetSelectionRunnable to run on a later turn of this thread's message loop rather than
        // inline, which needs a Looper on the calling thread for new Handler().
        resetGridColors();
        denoAdapter.notifyDataSetChanged();
        new Handler().post(new ResetSelectionRunnable(this));
    }

    @Override
    protected final void populate(View view) {

        // Grid layout: card type rows in indexLayout, plus new entryBar content holding the
        // denomination grid and the card fields.
        if (AppConfig.gridLayout) {
            indexLayout = (LinearLayout) view.findViewById(ResIds.getId("index_ly"));
            //添加游戏卡
            entryBar = (LinearLayout) view.findViewById(ResIds.getId("entrybar"));  //ly 的id
            // This branch does not call loadCardDenominations, so addCardItems uses whatever
            // cardCount and the card lists hold now. Its selectItem call sets selectedLabel before
            // updateDenoLabel reads it.
            addCardItems();
            // entryBar is emptied before the new card view is added, so only that view remains in
            // it.
            entryBar.removeAllViews();
            View inflate = GameCardPage.createGameCardView(context.controller.activity);
            entryBar.addView(inflate);
		/* Basic init. */
            cardNumEdit = (EditText) inflate.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("et"));
            cardPwdEdit = (EditText) inflate.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("et"));
            // denoTipView must be assigned before updateDenoLabel writes to it.
            denoTipView = (TextView) inflate.findViewById(ResIds.getId("gamecard_deno_tip"));
            updateDenoLabel();

            warnView = (TextView) inflate.findViewById(ResIds.getId("warn"));
            final String text = StringUtils.highlight("温馨提示: ") + ResIds.getRawString("pay_card_warn");
            warnView.setText(Html.fromHtml(text));

            denoGrid = (MyGridView) inflate.findViewById(ResIds.getId("gamecard_denomination_grid"));

            TextView denoLabelD = (TextView) inflate.findViewById(ResIds.getId("gamecard_card_deno")).findViewById(ResIds.getId("tv"));
            final String denoLabel = ResIds.getString("pay_szf_deno_label");
            denoLabelD.setText(denoLabel);
            denoEdit = (EditText) inflate.findViewById(ResIds.getId("gamecard_card_deno")).findViewById(ResIds.getId("et"));
            configureShortInput(denoEdit);
            // setupDenominations runs before the adapter is created, because the adapter is built
            // over denoItems.
            setupDenominations();

            denoAdapter = new DenoAdapter(context.controller, denoItems);
            denoGrid.setAdapter(denoAdapter);
            //处理高亮
            new Handler().post(new HighlightFirstItemRunnable(this));
            denoGrid.setOnItemClickListener(new DenominationItemClickListener(this));
            if (!readOnly) {
                denoInput = (EditText) inflate.findViewById(ResIds.getId("gamecard_card_deno")).findViewById(ResIds.getId("et"));
                denoInput.setOnFocusChangeListener(new AmountFocusListener(this));
            }
            bindAmountViews(inflate);

            // Needs at least one entry in denoItems, or get(0) throws. The first item's text is
            // passed without 元.
            refreshHints(denoItems.get(0));

            final TextView CardNumLabel = (TextView) inflate.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("tv"));
            final TextView CardPwdLabel = (TextView) inflate.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("tv"));
            final String CardLabel_Res = ResIds.getString("pay_szf_card_input_label");    //卡号
            CardNumLabel.setText(CardLabel_Res);
            final String PaswordLabel = ResIds.getString("pay_szf_pwd_input_label"); //密码
            CardPwdLabel.setText(PaswordLabel);

            configureLongInput(cardNumEdit);
            configureLongInput(cardPwdEdit);
            inflate.findViewById(ResIds.getId("pay_btn")).setOnClickListener(new PayClickListenerWithUnit(this));
            // From here on, typing a denomination rewrites both hints through CardDenoWatcher.
            denoInput.addTextChangedListener(new CardDenoWatcher(this));
        } else {
            bindCardView(view);
        }

        holder.statId = 1701;
    }


    /**
     * Subclass hook that receives the card number, password, card type and denomination as
     * strings.
     */
    protected abstract void submitPayment(String cardNumber, String cardPassword, String cardType, String denomination);

    /**
     * Adds one row per cardCount and re-selects after each add; a preset presetDeno matching a
     * card value chooses that position, otherwise 0. A preset pointing past rows not yet added
     * falls back to 0 until that row exists, because selectItem reads indexLayout.getChildAt(targetPosition).
     */
    protected void addCardItems() {
        for (int i = 0; i < cardCount; i++) {
            final View content = PayItemView.createPayItemView(context.controller.activity);
            View bg = content.findViewById(ResIds.getId("item")); //bg的id
            TextView tv = (TextView) content.findViewById(ResIds.getId("item_text"));    //此为文字
            tv.setText((String) cardLabels.get(i)); //标签应当不同
            // The row position is stored as the tag on the row's background view.
            bg.setTag(i);   //i代表位置
            bg.setOnTouchListener(new DenominationTouchListener(this));
            indexLayout.addView(content);
            // Example with presetDeno "50" and cardValues ["10","50"]: after the first row is
            // added, the match at 1 is not below the single child, so position 0 is selected.
            // After the second row is added, position 1 is selected.
            int targetPosition = 0;
            ArrayList<String> values = cardValues;
            boolean matched = false;
            if (!TextUtils.isEmpty(presetDeno)) {
                if (!values.isEmpty()) {
                    for (int k = 0; k < values.size(); k++) {
                        String deno = values.get(k);
                        if (presetDeno.equals(deno)) {
                            targetPosition = k;
                            matched = true;
                            break;
                        }
                    }
                }
            }
            if (!matched || targetPosition >= indexLayout.getChildCount()) {
                targetPosition = 0;
            }
            selectItem(targetPosition);
        }
    }

    /**
     * Restores default colours on the child views the grid currently holds.
     */
    final void resetGridColors() {// 遍历并恢复原色
        for (int i = 0; i < denoGrid.getChildCount(); i++) {
            final View childAt = denoGrid.getChildAt(i);
            View bg = childAt.findViewById(ResIds.getId("btn")); //bg的id
            TextView tv = (TextView) childAt.findViewById(ResIds.getId("text"));
            bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv.setTextColor(Color.parseColor("#535353"));
        }
    }

    /**
     * Passes the selected card type through StringUtils.highlight, places it in the
     * pay_card_deno_label text, and renders that text as HTML.
     */
    final void updateDenoLabel() {
        String name = StringUtils.highlight(selectedLabel);
        ResourceHelper.init(context.controller.activity);
        final String denoLabel1 = ResourceHelper.getString("pay_card_deno_label", name);
        denoTipView.setText(Html.fromHtml(denoLabel1));
    }

    /**
     * Subclasses fill denoItems here. populate needs the list non-empty before it builds the
     * adapter and the hints.
     */
    protected abstract void setupDenominations();

    @Override
    public final void run() {
    }

    /**
     * Watches denoEdit in the non-grid layout and passes its trimmed text to updateCardHints. That
     * turns "30" into a "30元" hint and blanks zero or non-integer text.
     */
    private final class CardNumberWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            String deno = denoEdit.getText().toString().trim();
            updateCardHints(deno);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }
}
