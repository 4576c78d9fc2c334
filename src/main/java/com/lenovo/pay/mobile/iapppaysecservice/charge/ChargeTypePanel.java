/*
 * Builds and submits the game-card recharge form. populate reads the dianka_num count and each
 * dianka_i entry from the controller's preferences into parallel value and label lists. With an
 * index_ly layout it makes one tab per label and swaps in a new game-card form; otherwise it wires
 * a spinner row that opens a list of the labels. selectedIndex is shared by the tabs, the list and
 * the submit, and it picks the channel value sent. onClick checks the face value and card fields,
 * then starts a type-8 ChargeRequest whose result goes to ChargeResultCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.GameCardPage;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayItemView;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;

import java.util.ArrayList;

/**
 * The game-card recharge page (recharge channel 8): the game card's type (from the "dianka_*"
 * settings, "value#label"), its face value in yuan, number and password. The recharge is polled
 * like the other card recharges and ends back on the cashier with the new balance. With the
 * card-type tab layout the types are tabs over the form; otherwise a list dialog picks them.
 */
public final class ChargeTypePanel extends BasePage implements View.OnClickListener {
    /**
     * Parallel to cardLabels: index i of each comes from the same stored entry, so selectedIndex
     * indexes both.
     */
    ArrayList<String> cardValues = new ArrayList<String>();
    ArrayList<String> cardLabels = new ArrayList<String>();
    /**
     * Starts at 0 and is changed only through selectCardType.
     */
    int selectedIndex = 0;
    /**
     * Set only in the list-dialog layout; stays null with tabs, which is why selectCardType checks
     * it.
     */
    private TextView cardTypeText;
    /**
     * Non-null only when the page view contains index_ly, which selects the tab layout.
     */
    private LinearLayout indexLayout;
    private EditText denoEdit;
    private EditText cardNumEdit;
    private EditText cardPwdEdit;

    public ChargeTypePanel(PayContext context, String title, View view) {
        super(context, title, view);
    }

    @Override
    public final void run() {
    }

    @Override
    protected final void populate(View view) {
        holder.statId = 1701;
        Activity activity = context.controller.activity;
        // A missing count reads as "0", so no types load and no tab or initial selection is made.
        int count = Integer.parseInt(context.controller.prefs.getString("dianka_num", "0"));
        for (int i = 0; i < count; i++) {
            String entry = context.controller.prefs.getString("dianka_" + i, "");
            // Empty entries are skipped, so list positions can be fewer than dianka_num and need
            // not equal i.
            if (!TextUtils.isEmpty(entry)) {
                // For example, an entry "12#Label" adds "12" to cardValues and "Label" to
                // cardLabels.
                String[] parts = entry.split("#");
                cardValues.add(parts[0]);
                cardLabels.add(parts[1]);
            }
        }
        // One label array feeds both the tabs and the list dialog, so their positions match the
        // list indices.
        String[] items = cardLabels.toArray(new String[cardLabels.size()]);
        View form = view;
        indexLayout = (LinearLayout) view.findViewById(ResIds.getId("index_ly"));
        if (indexLayout != null) {
            for (int i = 0; i < items.length; i++) {
                View tab = PayItemView.createPayItemView(activity);
                ((TextView) tab.findViewById(ResIds.getId("item_text"))).setText(items[i]);
                View item = tab.findViewById(ResIds.getId("item"));
                // The Integer tag marks this view as a tab; onClick tests for it to tell tabs from
                // the pay button.
                item.setTag(Integer.valueOf(i));
                item.setOnClickListener(this);
                indexLayout.addView(tab);
            }
            LinearLayout entryBar = (LinearLayout) view.findViewById(ResIds.getId("entrybar"));
            // The existing rows are replaced by a new game-card view, so every later lookup
            // searches that new form, not the page view.
            entryBar.removeAllViews();
            form = GameCardPage.createGameCardView(activity);
            entryBar.addView(form);
            // The denomination grid is hidden because on this page the face value is typed into
            // the deno field.
            form.findViewById(ResIds.getId("gamecard_denomination_grid")).setVisibility(View.GONE);
        } else {
            View typeRow = view.findViewById(ResIds.getId("card_type"));
            ((TextView) typeRow.findViewById(ResIds.getId("tv"))).setText(ResIds.getString("pay_szf_card_style_label"));
            View spinner = typeRow.findViewById(ResIds.getId("spr"));
            cardTypeText = (TextView) spinner.findViewById(android.R.id.text1);
            // The spinner opens a list of the same labels, and the pick returns through
            // ChargeTypeItemListener to selectCardType.
            spinner.setOnClickListener(new ChargeTypeClickListener(this, items));
        }
        // the amount and goods rows belong to paying for an order, not to a recharge
        int[] orderRows = {ResIds.getId("gamecard_charge_amount"), ResIds.getId("gamecard_pay_amount"),
                ResIds.getId("gamecard_goods_name"), 2178};
        // Rows absent from this form are skipped by the null check.
        for (int id : orderRows) {
            View row = form.findViewById(id);
            if (row != null)
                row.setVisibility(View.GONE);
        }
        View denoRow = form.findViewById(ResIds.getId("gamecard_card_deno"));
        ((TextView) denoRow.findViewById(ResIds.getId("tv"))).setText(ResIds.getString("pay_szf_deno_label"));
        denoEdit = (EditText) denoRow.findViewById(ResIds.getId("et"));
        denoEdit.setHint(ResIds.getString("pay_szf_yuan"));
        // Four characters cap the typed face value at 9999; onClick then accepts only 1 through
        // 1000 yuan.
        denoEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        denoEdit.setSingleLine(true);
        // AmountKeyListener allows only digits here, because this page is not a ChargeInputView.
        denoEdit.setKeyListener(new AmountKeyListener(this));
        View numRow = form.findViewById(ResIds.getId("card_num"));
        ((TextView) numRow.findViewById(ResIds.getId("tv"))).setText(ResIds.getString("pay_szf_card_input_label"));
        cardNumEdit = (EditText) numRow.findViewById(ResIds.getId("et"));
        cardNumEdit.setHint(ResIds.getString("pay_pleast_input_id"));
        View pwdRow = form.findViewById(ResIds.getId("card_pwd"));
        ((TextView) pwdRow.findViewById(ResIds.getId("tv"))).setText(ResIds.getString("pay_szf_pwd_input_label"));
        cardPwdEdit = (EditText) pwdRow.findViewById(ResIds.getId("et"));
        cardPwdEdit.setHint(ResIds.getString("pay_pleast_input_pwd"));
        ((TextView) form.findViewById(ResIds.getId("warn"))).setText(Html.fromHtml(
                StringUtils.highlight("温馨提示: ") + ResIds.getString("pay_card_warn")));
        TextView payButton = (TextView) form.findViewById(ResIds.getId("pay_btn"));
        payButton.setText(ResIds.getString("pay_charge"));
        payButton.setOnClickListener(this);
        // Selecting the first type makes the highlight or box show a choice from the start; this
        // is skipped when no type loaded.
        if (!cardLabels.isEmpty())
            selectCardType(0);
    }

    /** Marks the card type at index as chosen, in the tabs or in the list's box. */
    final void selectCardType(int index) {
        selectedIndex = index;
        if (cardTypeText != null) {
            cardTypeText.setText(cardLabels.get(index));
            cardTypeText.setTextColor(Color.parseColor("#1c8ede"));
        }
        if (indexLayout != null) {
            // Every tab is restyled, so the old highlight clears without the old index being
            // tracked.
            for (int i = 0; i < indexLayout.getChildCount(); i++) {
                View tab = indexLayout.getChildAt(i);
                tab.findViewById(ResIds.getId("item")).setBackgroundColor(Color.parseColor(i == index ? "#1c8ede" : "#00000000"));
                ((TextView) tab.findViewById(ResIds.getId("item_text"))).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#666666"));
            }
        }
    }

    /** A card-type tab selects its type; the pay button checks the form and submits the recharge. */
    @Override
    public final void onClick(View v) {
        // Only tabs carry an Integer tag; the pay button has none and falls through to the submit.
        if (v.getTag() instanceof Integer) {
            selectCardType(((Integer) v.getTag()).intValue());
            return;
        }
        Activity activity = context.controller.activity;
        String deno = denoEdit.getText().toString().trim();
        String cardNum = cardNumEdit.getText().toString().trim();
        String cardPwd = cardPwdEdit.getText().toString().trim();
        // A value that does not parse, such as an empty field, leaves yuan at 0.
        int yuan = 0;
        try {
            yuan = Integer.parseInt(deno);
        } catch (NumberFormatException e) {
            yuan = 0;
        }
        String message = null;
        // Checks run in order and only the first failure is shown, with the face value checked
        // before the card fields.
        if (TextUtils.isEmpty(deno))
            message = ResIds.getString("pay_pleast_input_deno");
        else if (yuan <= 0 || yuan > 1000)
            message = ResIds.getString("pay_input_correct_deno");
        else if (TextUtils.isEmpty(cardNum))
            message = ResIds.getString("pay_pleast_input_id");
        else if (TextUtils.isEmpty(cardPwd))
            message = ResIds.getString("pay_pleast_input_pwd");
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        ChargeRequest request = new ChargeRequest();
        request.payType = 8;
        request.cardNo = cardNum;
        // The password goes through DesProxy.encrypt with PayManager's key before it enters the
        // request; the card number is sent as typed.
        request.cardPwd = DesProxy.encrypt(cardPwd, PayManager.getInstance().getKey());
        request.channel = cardValues.get(selectedIndex);
        // Amounts are in fen: 50 yuan becomes 5000, set as both the charge point and the amount.
        request.chargePoint = yuan * 100;
        request.amount = yuan * 100;
        // The tracking key joins the pay type and channel value, as "8#" followed by the value.
        PayTracker.trackVirtualCardPay("8#" + request.channel, request.amount);
        // ChargeResultCallback with type 8 queries the result as the same pay type, then calls the
        // context's onChargeFinished.
        new PayStarter().startPaying(context.controller, activity, request, new ChargeResultCallback(this, 8));
    }
}
