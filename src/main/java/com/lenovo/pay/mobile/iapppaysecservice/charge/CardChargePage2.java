/*
 * Builds and drives a prepaid-card charge form. It reads denomination labels from the pay
 * configuration and card types from stored preferences, fills the form's views, and keeps the
 * chosen card type, denomination and input hints in step. populate picks one of two layouts by
 * AppConfig.indexMode: a column of card-type items beside a denomination grid, or, through
 * initViews, clickable rows that open pick-list dialogs. The listener classes read and write the
 * package-private fields (cardTypeId, cardTypeKey, selectedDenoValue, the edit texts) and call the
 * static helpers, so those fields are the page's shared state until a pay button submits it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.adapter.DenoAdapter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayFormLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayItemView;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;

public final class CardChargePage2 extends BasePage
{
  /**
   * Chosen denomination times 100; a label whose number is 50 gives 5000. PayButtonListener sends
   * it as both faceValue and amount.
   */
  int         selectedDenoValue;
  /**
   * Result of ChargeTypePage.remainderAfterPercent for the last amount shown; the tip line prints
   * it as the coin count.
   */
  private int faceValue;
  DenoAdapter     denoAdapter;
  MyGridView      denoGrid;
  /**
   * Count read from the card-count preference; card-type entries are looked up under suffixes 1
   * through this value, inclusive.
   */
  private int     cardCount;
  
  public CardChargePage2(PayContext payContext, String pageTitle, View pageView)
  {
    super(payContext, pageTitle, pageView);
    selectedDenoValue = 0;
    faceValue = 0;
    // Records event 1601, the same id that populate stores as the holder's statId.
    AnalyticsTracker2.getInstance(context.controller.activity).track(1601);
  }

  /**
   * Wires the non-index layout from views already in pageView. Order matters: loadCardConfig must
   * fill denoList and the card-type lists before their first entries are read, and tipView and
   * both edit texts must be found before showAmountInfo and updateHints write to them. Both lists
   * need at least one entry, since element 0 is read without a size check.
   */
  private void initViews(View pageView)
  {
    warnView = (TextView)pageView.findViewById(ResIds.getId("warn"));
    String str = StringUtils.format("温馨提示: ") + ResIds.getString("pay_card_warn");
    warnView.setText(Html.fromHtml(str));
    View cardTypeRow = pageView.findViewById(ResIds.getId("card_type"));
    TextView cardTypeLabel = (TextView)cardTypeRow.findViewById(ResIds.getId("tv"));
    View cardDenoRow = pageView.findViewById(ResIds.getId("card_deno"));
    TextView cardDenoLabel = (TextView)cardDenoRow.findViewById(ResIds.getId("tv"));
    View cardNumRow = pageView.findViewById(ResIds.getId("card_num"));
    TextView cardNumLabel = (TextView)cardNumRow.findViewById(ResIds.getId("tv"));
    View cardPwdRow = pageView.findViewById(ResIds.getId("card_pwd"));
    TextView cardPwdLabel = (TextView)cardPwdRow.findViewById(ResIds.getId("tv"));
    cardTypeLabel.setText(ResIds.getLabel("pay_szf_card_style_label"));
    cardDenoLabel.setText(ResIds.getLabel("pay_szf_new_deno_label"));
    cardNumLabel.setText(ResIds.getLabel("pay_szf_card_input_label"));
    cardPwdLabel.setText(ResIds.getLabel("pay_szf_pwd_input_label"));
    cardNumEdit = ((EditText)cardNumRow.findViewById(ResIds.getId("et")));
    cardPwdEdit = ((EditText)cardPwdRow.findViewById(ResIds.getId("et")));
    new EditTextFormatter(cardNumEdit);
    new EditTextFormatter(cardPwdEdit);
    setupEditText(cardNumEdit);
    setupEditText(cardPwdEdit);
    loadCardConfig();
    tipView = ((TextView)pageView.findViewById(ResIds.getId("pay_tip")));
    goodsNameView = ((TextView)pageView.findViewById(ResIds.getId("gamecard_goods_name")));
    String denoLabel = (String)denoList.get(0);
    // Drop the trailing unit character of the label and scale the number by 100
    selectedDenoValue = (Integer.parseInt((String)denoLabel.subSequence(0, denoLabel.length() - 1)) * 100);
    // The same first label drives the tip line and the hints; updateHints divides by 100 again, so
    // 5000 is shown as 50 with the unit appended.
    showAmountInfo(Integer.parseInt((String)denoLabel.subSequence(0, denoLabel.length() - 1)) * 100);
    updateHints("" + Integer.parseInt((String)denoLabel.subSequence(0, denoLabel.length() - 1)) * 100);
    View cardTypeSpinner = pageView.findViewById(ResIds.getId("card_type")).findViewById(ResIds.getId("spr"));
    // cardTypeView and cardTypeTextView both point at the same text1 view, so setting text or
    // color through either one changes the same label.
    cardTypeView = ((TextView)cardTypeSpinner.findViewById(android.R.id.text1));
    cardTypeView.setTextColor(Color.parseColor("#1c8ede"));
    cardTypeTextView = ((TextView)cardTypeSpinner.findViewById(android.R.id.text1));
    cardTypeTextView.setTextColor(Color.parseColor("#1c8ede"));
    // Positions in this array match cardTypeIds and cardTypeKeys, so a dialog row index maps
    // straight back to an id and key.
    String[] cardTypeOptions = new String[cardTypeNames.size()];
    for (int i = 0; i < cardTypeNames.size(); i++) {
      cardTypeOptions[i] = ((String)cardTypeNames.get(i));
    }
    cardTypeSpinner.setOnClickListener(new CardTypeClickListener2(this, cardTypeOptions));
    cardTypeTextView.setText((CharSequence)cardTypeNames.get(0));
    // The first card type is selected by default, matching the label set just above.
    cardTypeId = ((String)cardTypeIds.get(0));
    cardTypeKey = ((String)cardTypeKeys.get(0));
    View denoSpinner = pageView.findViewById(ResIds.getId("card_deno")).findViewById(ResIds.getId("spr"));
    cardDenoView = ((TextView)denoSpinner.findViewById(android.R.id.text1));
    cardDenoView.setTextColor(Color.parseColor("#1c8ede"));
    String[] denoOptions = new String[denoList.size()];
    for (int i = 0; i < denoList.size(); i++) {
      denoOptions[i] = ((String)denoList.get(i));
    }
    TextView denoTextView = (TextView)denoSpinner.findViewById(android.R.id.text1);
    denoTextView.setText((CharSequence)denoList.get(0));
    // Index 0 matches the selectedDenoValue computed from the first label.
    selectedDenoIndex = 0;
    denoSpinner.setOnClickListener(new CardDenoClickListener(this, denoOptions));
    Button payButton = (Button)pageView.findViewById(ResIds.getId("pay_btn"));
    ResourceHelper.setContext(context.controller.activity);
    payButton.setText(ResourceHelper.getString("pay_charge_btn_text", ResIds.getString("pay_v_name")));
    // PayButtonListener validates the two inputs and starts the charge from this page's state.
    payButton.setOnClickListener(new PayButtonListener(this));
  }
  
  TextView tipView;
  /**
   * Position in denoList of the chosen denomination; a pick in the denomination dialog sets it to
   * the clicked row.
   */
  int selectedDenoIndex = 0;
  TextView cardDenoView;
  
  @Override
  public final void run() {}
  
  private LinearLayout denoIndexLayout;
  private LinearLayout entryBarLayout;
  private View         indexBarView;
  private TextView     warnView;
  String               cardTypeId;
  String               cardTypeKey;
  /**
   * Parallel lists filled from the same preference entry, so one index gives a card type's id, key
   * and display name; they are only ever appended to.
   */
  ArrayList            cardTypeIds = new ArrayList();
  ArrayList            cardTypeKeys = new ArrayList();
  ArrayList            cardTypeNames = new ArrayList();
  TextView             cardTypeView;
  EditText             cardNumEdit;
  EditText             cardPwdEdit;
  TextView             cardTypeTextView;
  TextView             denoTipView;
  private TextView     goodsNameView;
  /**
   * Denomination labels, each parsed as a number followed by one unit character, because every
   * reader drops the last character before parseInt.
   */
  ArrayList            denoList = new ArrayList();

  // Entry points used by the listeners of this page
  static void callShowAmountInfo(CardChargePage2 page, int amount)
  {
    page.showAmountInfo(amount);
  }

  static void callUpdateHints(CardChargePage2 page, String amount)
  {
    page.updateHints(amount);
  }

  static void callUpdateHintsByIndex(CardChargePage2 page, int denoIndex)
  {
    page.updateHintsByIndex(denoIndex);
  }

  /**
   * Clears the highlight on every visible grid cell, tells the adapter its data changed, then
   * posts SelectedItemResetTask so that task runs on a later turn of the current thread's looper
   * rather than inside this call.
   */
  static void refreshDenoGrid(CardChargePage2 page)
  {
    page.resetDenoGrid();
    page.denoAdapter.notifyDataSetChanged();
    new Handler().post(new SelectedItemResetTask(page));
  }

  @Override
  protected final void populate(View pageView)
  {
    // Same event id as the constructor's tracking call.
    super.holder.statId = 1601;
    
    // Index mode builds its form into entrybar at runtime; otherwise initViews wires the views
    // already in pageView.
    if (AppConfig.indexMode) {
      indexBarView = pageView.findViewById(ResIds.getId("indexbar"));
      denoIndexLayout = ((LinearLayout)pageView.findViewById(ResIds.getId("index_ly")));
      entryBarLayout = ((LinearLayout)pageView.findViewById(ResIds.getId("entrybar")));
      denoList = PayConfigHelper.getInstance((Context)context.controller.activity).getGaoyangDenominationList();
      // A missing value yields 0 and no card types are read; a non-numeric stored value throws
      // NumberFormatException.
      cardCount = Integer.parseInt(context.controller.prefs.getString("gaoyang_cardnum", "0"));
      if (cardCount > 0) {
        for (int i = 1; i <= cardCount; i++) {
          String cardTypeEntry = context.controller.prefs.getString("gaoyang_cardtype_" + i, "");
          // Blank slots are skipped, so list positions need not equal the preference suffix: if
          // slot 2 is blank, slot 3 lands at index 1.
          if (!TextUtils.isEmpty(cardTypeEntry)) {
            // Each entry needs at least three colon-separated fields; with fewer, reading parts[1]
            // or parts[2] throws ArrayIndexOutOfBoundsException.
            String[] parts = cardTypeEntry.split(":");
            String typeId = parts[0];
            String typeKey = parts[1];
            String typeName = parts[2];
            cardTypeIds.add(typeId);
            cardTypeKeys.add(typeKey);
            cardTypeNames.add(typeName);
          }
        }
      }
      int i = 0;
      while (i < cardTypeNames.size()) {
        View itemView = PayItemView.createPayItemView(context.controller.activity);
        View itemFrame = itemView.findViewById(ResIds.getId("item"));
        ((TextView)itemView.findViewById(ResIds.getId("item_text"))).setText((CharSequence)cardTypeNames.get(i));
        // The tag stores the item's index, which equals its position in the card-type lists
        // because items are added one per name in order.
        itemFrame.setTag(Integer.valueOf(i));
        itemFrame.setOnTouchListener(new AmountTouchListener(this));
        denoIndexLayout.addView(itemView);
        i++;
      }
    
      // Needs at least one card type; with none, getChildAt(0) inside highlightCardType returns
      // null.
      highlightCardType(0);
      selectedDenoIndex = 0;
      // Any views already in entrybar are replaced by a fresh pay form.
      entryBarLayout.removeAllViews();
      View payLayout = PayFormLayout.createPayLayout(context.controller.activity);
      entryBarLayout.addView(payLayout);
      TextView cardNumLabel = (TextView)payLayout.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("tv"));
      TextView cardPwdLabel = (TextView)payLayout.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("tv"));
      cardNumLabel.setText(ResIds.getLabel("pay_szf_card_input_label"));
      cardPwdLabel.setText(ResIds.getLabel("pay_szf_pwd_input_label"));
      tipView = ((TextView)payLayout.findViewById(ResIds.getId("pay_tip")));
      denoGrid = ((MyGridView)payLayout.findViewById(ResIds.getId("deno_grid")));
      denoAdapter = new DenoAdapter(context.controller, denoList);
      denoGrid.setAdapter(denoAdapter);
      // Posted through the looper, so it runs after this method returns and after the grid has its
      // adapter.
      new Handler().post(new SelectedItemResetTask(this));
      denoGrid.setOnItemClickListener(new DenoItemClickListener(this));
      String str = (String)denoList.get(0);
      // The first label, with its unit dropped and scaled by 100, sets the initial tip line.
      showAmountInfo(Integer.parseInt((String)str.subSequence(0, str.length() - 1)) * 100);
      cardNumEdit = ((EditText)payLayout.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("et")));
      cardPwdEdit = ((EditText)payLayout.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("et")));
      new EditTextFormatter(cardNumEdit);
      new EditTextFormatter(cardPwdEdit);
      setupEditText(cardNumEdit);
      setupEditText(cardPwdEdit);
      // These hints take the label text as it is, unlike updateHints, which turns a scaled number
      // back into a whole amount.
      updateHintsByIndex(0);
      denoTipView = ((TextView)payLayout.findViewById(ResIds.getId("szf_deno_tip")));
      // The denomination tip names the first card type, matching highlightCardType(0) above.
      showDenoTip(0);
      warnView = ((TextView)payLayout.findViewById(ResIds.getId("warn")));
      str = StringUtils.format("温馨提示: ") + ResIds.getString("pay_card_warn");
      warnView.setText(Html.fromHtml(str));
      Button payButton = (Button)payLayout.findViewById(ResIds.getId("pay_btn"));
      ResourceHelper.setContext(context.controller.activity);
      payButton.setText(ResourceHelper.getString("pay_charge_btn_text", ResIds.getString("pay_v_name")));
      // Index mode submits through ChargeSubmitListener rather than PayButtonListener.
      payButton.setOnClickListener(new ChargeSubmitListener(this));
    } else {
      initViews(pageView);
    }
  }

  /**
   * Applied to both card fields: a 32-character cap, a single line, and AmountKeyListener for key
   * input.
   */
  private void setupEditText(EditText editText)
  {
    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
    editText.setSingleLine(true);
    editText.setKeyListener(new AmountKeyListener(this));
  }

  /**
   * amount is in the same units as selectedDenoValue. faceValue takes
   * ChargeTypePage.remainderAfterPercent of amount and the shared chargeAmount and is printed
   * through formatYingyongdou with the controller's unit. amount is then replaced with
   * ChargeTypePage.percentOf and added as a fee line only when chargeAmount is above zero. The
   * text is rendered as HTML with the numbers highlighted.
   */
  private void showAmountInfo(int amount)
  {
    faceValue = ChargeTypePage.remainderAfterPercent(amount, ChargeTypePage.chargeAmount);
    amount = ChargeTypePage.percentOf(amount, ChargeTypePage.chargeAmount);
    String coinFormat = context.controller.formatYingyongdou(faceValue);
    ResourceHelper.setContext(context.controller.activity);
    String str = ResourceHelper.getString("pay_back_aibeibi_text", new Object[0]) + "<Font color=\"#ff6600\">" + coinFormat + "</Font>个" + context.controller.getYingyongdouUnit();
    if (ChargeTypePage.chargeAmount > 0.0F)
    {
      ResourceHelper.setContext(context.controller.activity);
      str = str + "," + ResourceHelper.getString("fee_rate_4_charge", new Object[] { "<Font color=\"#ff6600\">" + StringUtils.formatAmount(amount, "") + "</Font>" });
    }
    
    tipView.setText(Html.fromHtml(str));
    tipView.setTextColor(Color.BLACK);
    
    // Only the non-index layout gets 10dip left and top margins, which DensityUtils converts to
    // pixels for this activity.
    if (!AppConfig.indexMode) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.leftMargin = (layoutParams.topMargin = DensityUtils.dipToPx(10.0F, context.controller.activity));
      tipView.setLayoutParams(layoutParams);
    }
    // goodsNameView is only looked up in initViews, so in index mode it stays null and this step
    // is skipped.
    if (goodsNameView != null) {
      goodsNameView.setVisibility(View.GONE);
    }
  }

  /**
   * Same parsing as the index branch of populate: denominations come from PayConfigHelper, then
   * card-type slots 1 to cardCount are read from prefs and each is split into the three parallel
   * lists.
   */
  private void loadCardConfig()
  {
    denoList = PayConfigHelper.getInstance((Context)context.controller.activity).getGaoyangDenominationList();
    
    cardCount = Integer.parseInt(context.controller.prefs.getString("gaoyang_cardnum", "0"));
    if (cardCount > 0) {
      for (int i = 1; i <= cardCount; i++) {
        String str = context.controller.prefs.getString("gaoyang_cardtype_" + i, "");
        if (!TextUtils.isEmpty(str)) {
          // Each entry holds id, key and display name separated by ':'
          String[] parts = str.split(":");
          String typeId = parts[0];
          String typeKey = parts[1];
          String typeName = parts[2];
          
          cardTypeIds.add(typeId);
          cardTypeKeys.add(typeKey);
          cardTypeNames.add(typeName);
        }
      }
    }
  }

  /**
   * Takes the scaled amount as a decimal string. Integer division drops any remainder, so both
   * "5000" and "5050" become 50 before the unit is appended. A non-numeric string throws
   * NumberFormatException.
   */
  private void updateHints(String amount)
  {
    amount = Integer.parseInt(amount) / 100 + "元";
    ResourceHelper.setContext(context.controller.activity);
    String cardNoHint = ResourceHelper.getString("pay_please_input_cardno", amount);
    ResourceHelper.setContext(context.controller.activity);
    String cardPwdHint = ResourceHelper.getString("pay_please_input_cardpwd", amount);
    cardNumEdit.setHint(cardNoHint);
    cardPwdEdit.setHint(cardPwdHint);
  }
  
  /**
   * -1 clears both hints. Any other value must be a valid denoList index, and that label goes into
   * the hint text unchanged.
   */
  private void updateHintsByIndex(int denoIndex)
  {
    if (denoIndex == -1) {
      cardNumEdit.setHint("");
      cardPwdEdit.setHint("");
    }
    else {
      String str = (String)denoList.get(denoIndex);
      ResourceHelper.setContext(context.controller.activity);
      String cardNoHint = ResourceHelper.getString("pay_please_input_cardno", str);
      ResourceHelper.setContext(context.controller.activity);
      String cardPwdHint = ResourceHelper.getString("pay_please_input_cardpwd", str);
      cardNumEdit.setHint(cardNoHint);
      cardPwdEdit.setHint(cardPwdHint);
    }
  }
  
  /**
   * Resets every item in the card-type column to a transparent background and grey text, then
   * highlights typeIndex and copies that entry's id and key into the page. Layout children and
   * list entries share indices because populate adds one item per name, in order.
   */
  final void highlightCardType(int typeIndex)
  {
    for (int i = 0; i < denoIndexLayout.getChildCount(); i++) {
      View childView = denoIndexLayout.getChildAt(i);
      View itemFrame = childView.findViewById(ResIds.getId("item"));
      TextView itemText = (TextView)childView.findViewById(ResIds.getId("item_text"));
      itemFrame.setBackgroundColor(Color.parseColor("#00000000"));
      itemText.setTextColor(Color.parseColor("#666666"));
    }
    View selectedView = denoIndexLayout.getChildAt(typeIndex);
    View selectedFrame = selectedView.findViewById(ResIds.getId("item"));
    TextView selectedText = (TextView)selectedView.findViewById(ResIds.getId("item_text"));
    selectedFrame.setBackgroundColor(Color.parseColor("#1c8ede"));
    selectedText.setTextColor(Color.parseColor("#ffffff"));
    cardTypeId = ((String)cardTypeIds.get(typeIndex));
    cardTypeKey = ((String)cardTypeKeys.get(typeIndex));
  }
  
  /**
   * Only children currently attached to the grid are restyled, since getChildAt on an AdapterView
   * covers the visible cells alone.
   */
  final void resetDenoGrid()
  {
    for (int i = 0; i < denoGrid.getChildCount(); i++) {
      View itemView = denoGrid.getChildAt(i);
      View denoButton = itemView.findViewById(ResIds.getId("btn"));
      TextView denoText = (TextView)itemView.findViewById(ResIds.getId("text"));
      denoButton.setBackgroundDrawable(DrawableFactory.getDrawable());
      denoText.setTextColor(Color.parseColor("#535353"));
    }
  }
  
  /**
   * typeIndex indexes cardTypeNames. The name goes through StringUtils.format into the
   * pay_card_deno_label resource, and the result is rendered as HTML.
   */
  final void showDenoTip(int typeIndex) {
    String tipText = StringUtils.format((String)cardTypeNames.get(typeIndex));
    ResourceHelper.setContext(context.controller.activity);
    tipText = ResourceHelper.getString("pay_card_deno_label", tipText);
    denoTipView.setText(Html.fromHtml(tipText));
  }
}
