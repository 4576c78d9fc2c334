/*
 * Builds and drives a page for choosing a phone-bill top-up denomination. buildPage creates the
 * whole view tree in code: a title bar, a scroll area holding a tip box, a label and a grid, and a
 * pay button pinned to the bottom. populate then loads the price list matching the order's
 * payAccount (13, 14, or 4 and 5), fills the grid with formatted labels, highlights and summarises
 * the first item, and attaches DenominationClickListener and PayClickListener. Those listeners
 * share selectedIndex, the item lists and orderInfo with the page, and call back into
 * showChargeSummary whenever the selection changes.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.adapter.DenoAdapter;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.TitleBarLayout;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.pay.mobile.model.PayAccountInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DenominationPage extends BasePage
{
  /**
   * Assigned in populate; showChargeSummary writes to it, so populate must run before any summary
   * is shown.
   */
  private TextView chargeTip;
  MyGridView gridView;
  /**
   * Index of the highlighted cell. It starts at 0 to match the cell HighlightFirstItem paints; the
   * click listener treats it as the cell to restore, and PayClickListener reads its price.
   */
  int selectedIndex = 0;

  /**
   * Credited amount after the fee, recomputed on each showChargeSummary call.
   */
  private int selectedAmount = 0;

  private Button payButton;

  private DenoAdapter adapter;

  /**
   * populate loads only the list that matches payAccount: mobileItems for 13, mobilePlanItems for
   * 14, telecomItems for 4 or 5. The other lists stay null.
   */
  List mobileItems;

  List telecomItems;

  List mobilePlanItems;
  /**
   * Its payAccount selects the carrier branch in this page, in both click listeners and in
   * PhoneChargeTask.
   */
  PayAccountInfo orderInfo;
  private PayContext pageContext;

  /**
   * buildPage is static because the super call must come first and its argument can't touch
   * instance fields, so orderInfo is not yet set while the views are built.
   */
  public DenominationPage(PayContext payContext, String payName, PayAccountInfo accountInfo)
  {
    super(payContext, payName, buildPage(payContext));
    this.orderInfo = accountInfo;
    this.pageContext = payContext;
  }

  /**
   * Creates the layout without XML. populate later finds the tip, the warn label, the grid and the
   * pay button again by their IDs, so those IDs are what link the two methods.
   */
  private static RelativeLayout buildPage(PayContext payContext)
  {
    Activity activity = payContext.controller.activity;
    RelativeLayout rootLayout = new RelativeLayout(activity);
    rootLayout.setBackgroundDrawable(DrawableFactory.getPageBackground(activity));
    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    FrameLayout titleBarContainer = new FrameLayout(activity);
    titleBarContainer.setId(Id_List.common_titlebar);
    titleBarContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    rootLayout.addView(titleBarContainer);
    FrameLayout titleBarFrame = new FrameLayout(activity);
    ResourceHelper.init(activity);
    titleBarFrame.setId(ResourceHelper.getId("titlebar"));
    titleBarFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    titleBarFrame.addView(TitleBarLayout.createTitleBar(activity));
    titleBarContainer.addView(titleBarFrame);
    ScrollView scrollView = new ScrollView(activity);
    scrollView.setScrollbarFadingEnabled(false);
    RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    ResourceHelper.init(activity);
    // The pay button is added last, yet this rule refers to it by ID; RelativeLayout resolves
    // these rules among its children at layout time, so the order of addView calls does not matter
    // here.
    scrollParams.addRule(RelativeLayout.ABOVE, ResourceHelper.getId("pay_charge_btn"));
    ResourceHelper.init(activity);
    scrollParams.addRule(RelativeLayout.BELOW, ResourceHelper.getId("common_titlebar"));
    rootLayout.addView(scrollView, scrollParams);
    LinearLayout scrollContent = new LinearLayout(activity);
    scrollContent.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(scrollContent, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    LinearLayout headerLayout = new LinearLayout(activity);
    headerLayout.setOrientation(LinearLayout.VERTICAL);
    // i (5dp) and j (10dp), in pixels, are reused as the small and large margins and spacings
    // below.
    int i = DensityUtils.dp(5.0F, activity);
    int j = DensityUtils.dp(10.0F, activity);
    LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    headerParams.setMargins(j, i, j, 0);
    scrollContent.addView(headerLayout, headerParams);
    RelativeLayout infoLayout = new RelativeLayout(activity);
    headerLayout.addView(infoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    DensityUtils.dp(3.0F, activity);
    int k = DensityUtils.dp(80.0F, activity);
    LinearLayout tipBox = new LinearLayout(activity);
    // The literal ID 3 is what warnParams uses to place the warn label below this box.
    tipBox.setId(3);
    RelativeLayout.LayoutParams tipBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, k);
    tipBoxParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    tipBoxParams.setMargins(i, j, i, 0);
    tipBox.setLayoutParams(tipBoxParams);
    tipBox.setBackgroundDrawable(ResourceHelper.init(activity).getDrawable("bg_order_info"));
    infoLayout.addView(tipBox);
    int m = DensityUtils.dp(15.0F, activity);
    DensityUtils.dp(20.0F, activity);
    TextView chargeTipView = new TextView(activity);
    chargeTipView.setId(Id_List.pay_charge_tip);
    chargeTipView.setTextColor(Color.parseColor("#333333"));
    chargeTipView.setTextSize(15.0F);
    ResourceHelper.init(activity);
    // Placeholder text; showChargeSummary rewrites it with the amount and fee.
    chargeTipView.setText(ResourceHelper.getString("pay_back_aibeibi_text", new Object[0]));
    LinearLayout.LayoutParams chargeTipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // 16 is Gravity.CENTER_VERTICAL, which centres the tip inside the 80dp-high box.
    chargeTipParams.gravity = 16;
    chargeTipParams.setMargins(m, 0, 0, 0);
    tipBox.addView(chargeTipView, chargeTipParams);
    TextView warnView = new TextView(activity);
    warnView.setTextColor(Color.parseColor("#575757"));
    warnView.setTextSize(15.0F);
    ResourceHelper.init(activity);
    warnView.setId(ResourceHelper.getId("warn"));
    RelativeLayout.LayoutParams warnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    warnParams.addRule(RelativeLayout.BELOW, 3);
    warnParams.setMargins(j, i, 0, 0);
    infoLayout.addView(warnView, warnParams);
    MyGridView grid = new MyGridView(activity);
    ResourceHelper.init(activity);
    grid.setId(ResourceHelper.getId("grid"));
    int n = DensityUtils.dp(85.0F, activity);
    int i1 = DensityUtils.dp(2.0F, activity);
    grid.setColumnWidth(n);
    grid.setHorizontalSpacing(i1);
    grid.setVerticalSpacing(i);
    // -1 is GridView.AUTO_FIT: as many 85dp columns as the width allows, spaced 2dp apart.
    grid.setNumColumns(-1);
    grid.setPadding(i, 0, i, 0);
    grid.setSelector(DrawableFactory.getGridSelector());
    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    gridParams.setMargins(i, i, 0, 0);
    scrollContent.addView(grid, gridParams);
    Button chargeButton = new Button(activity);
    ResourceHelper.init(activity);
    chargeButton.setId(ResourceHelper.getId("pay_charge_btn"));
    chargeButton.setTextSize(20.0F);
    // Replaced in populate by the pay_charge_btn_text string.
    chargeButton.setText("支付");
    chargeButton.setTextColor(Color.WHITE);
    int i2 = DensityUtils.dp(7.0F, activity);
    chargeButton.setPadding(i2, i2, i2, i2);
    chargeButton.setBackgroundDrawable(ButtonDrawables.getPayButtonBackground(activity));
    int i3 = DensityUtils.dp(40.0F, activity);
    RelativeLayout.LayoutParams chargeButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i3);
    chargeButtonParams.setMargins(j, 0, j, i);
    chargeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    rootLayout.addView(chargeButton, chargeButtonParams);
    return rootLayout;
  }

  @Override
  public final void run()
  {
  }

  /**
   * Runs with the view from buildPage. Order matters: the label and lists are set up before the
   * adapter, and chargeTip is assigned before showChargeSummary is first called.
   */
  @Override
  protected final void populate(View view)
  {
    this.chargeTip = ((TextView)view.findViewById(Id_List.pay_charge_tip));
    TextView warnView = (TextView)view.findViewById(ResIds.getId("warn"));
    String str = "";
    // 13 and 14 share one carrier label, 4 and 5 each get their own, and any other value leaves
    // the label empty.
    if ((13 == this.orderInfo.payAccount) || (14 == this.orderInfo.payAccount))
      str = StringUtils.translate("移动话费");
    else if (4 == this.orderInfo.payAccount)
      str = StringUtils.translate("联通话费");
    else if (5 == this.orderInfo.payAccount)
      str = StringUtils.translate("电信话费");
    ResourceHelper.init(this.context.controller.activity);
    warnView.setText(Html.fromHtml(ResourceHelper.getString("pay_card_deno_label", str)));
    this.gridView = ((MyGridView)view.findViewById(ResIds.getId("grid")));
    // One label per config item in list order, so grid position n maps to list index n, which both
    // click listeners rely on.
    ArrayList amountLabels = new ArrayList();
    // The three ifs test disjoint payAccount values, so at most one list is loaded.
    if (13 == this.orderInfo.payAccount)
    {
      this.mobileItems = PayConfigHelper.getInstance(this.context.controller.activity).getWiPayChannelList();
      Iterator iterator = this.mobileItems.iterator();
      while (iterator.hasNext())
      {
        PayConfigHelper.WiPayChannel wiPayChannel = (PayConfigHelper.WiPayChannel)iterator.next();
        // Each price must be an integer string; otherwise Integer.parseInt throws
        // NumberFormatException and populate stops here.
        amountLabels.add(StringUtils.formatAmount(Integer.parseInt(wiPayChannel.price), "元"));
      }
    }
    if (14 == this.orderInfo.payAccount)
    {
      this.mobilePlanItems = PayConfigHelper.getInstance(this.context.controller.activity).getBillPriceList();
      Iterator iterator = this.mobilePlanItems.iterator();
      while (iterator.hasNext())
      {
        PayConfigHelper.BillPrice billPrice = (PayConfigHelper.BillPrice)iterator.next();
        amountLabels.add(StringUtils.formatAmount(Integer.parseInt(billPrice.price), "元"));
      }
    }
    if ((4 == this.orderInfo.payAccount) || (5 == this.orderInfo.payAccount))
    {
      this.telecomItems = PayConfigHelper.getInstance(this.context.controller.activity).getChannelList(this.context.controller.activity);
      Iterator iterator = this.telecomItems.iterator();
      while (iterator.hasNext())
      {
        PayConfigHelper.ChannelConfig channelConfig = (PayConfigHelper.ChannelConfig)iterator.next();
        amountLabels.add(StringUtils.formatAmount(Integer.parseInt(channelConfig.price), "元"));
      }
    }
    // The adapter and click listener are attached only when there are items. The first-item lookup
    // below is also skipped for an empty list.
    if (!amountLabels.isEmpty())
    {
      this.adapter = new DenoAdapter(this.context.controller, amountLabels);
      this.gridView.setAdapter(this.adapter);
      // The highlight is posted to this thread's Handler rather than run now. It runs after
      // populate returns, when the grid can have created the child views that getChildAt(0) reads.
      new Handler().post(new HighlightFirstItem(this));
      this.gridView.setOnItemClickListener(new DenominationClickListener(this));
    }
    int i;
    if (!amountLabels.isEmpty())
    {
      // Uses the first price to match selectedIndex 0 and the highlighted first cell; the branches
      // mirror DenominationClickListener.
      if (13 == this.orderInfo.payAccount)
        i = Integer.parseInt(((PayConfigHelper.WiPayChannel)this.mobileItems.get(0)).price);
      else if (14 == this.orderInfo.payAccount)
        i = Integer.parseInt(((PayConfigHelper.BillPrice)this.mobilePlanItems.get(0)).price);
      else
        i = Integer.parseInt(((PayConfigHelper.ChannelConfig)this.telecomItems.get(0)).price);
      showChargeSummary(i);
    }
    this.payButton = ((Button)view.findViewById(ResIds.getId("pay_charge_btn")));
    this.payButton = ((Button)view.findViewById(ResIds.getId("pay_charge_btn")));
    Button chargeButton = this.payButton;
    ResourceHelper.init(this.context.controller.activity);
    // The button text takes the pay_v_name string as its format argument.
    chargeButton.setText(ResourceHelper.getString("pay_charge_btn_text", new Object[] { ResIds.getString("pay_v_name") }));
    // Clicks start a charge only for payAccount values other than 13 and 14.
    this.payButton.setOnClickListener(new PayClickListener(this));
  }

  /**
   * Called from populate and on each grid click with the chosen face value. It derives the
   * credited amount and the fee from faceValue and the static rate ChargeTypePage.chargeAmount,
   * then renders an HTML tip with the credited count in orange followed by its unit.
   */
  void showChargeSummary(int faceValue)
  {
    this.selectedAmount = ChargeTypePage.remainderAfterPercent(faceValue, ChargeTypePage.chargeAmount);
    int i = ChargeTypePage.percentOf(faceValue, ChargeTypePage.chargeAmount);
    String str = this.context.controller.formatYingyongdou(this.selectedAmount);
    StringBuilder summary = new StringBuilder();
    ResourceHelper.init(this.context.controller.activity);
    summary.append(ResourceHelper.getString("pay_back_aibeibi_text", new Object[0])).append("<Font color=\"#ff6600\">").append(str).append("</Font>个").append(this.context.controller.getYingyongdouUnit());
    // The fee clause is appended after a comma only for a positive rate; with a rate of 0 the tip
    // shows just the credited amount.
    if (ChargeTypePage.chargeAmount > 0.0F)
    {
      StringBuilder feeSummary = new StringBuilder().append(summary.toString()).append(",");
      ResourceHelper.init(this.context.controller.activity);
      summary = feeSummary.append(ResourceHelper.getString("fee_rate_4_charge", new Object[] { "<Font color=\"#ff6600\">" + StringUtils.formatAmount(i, "") + "</Font>" }));
    }
    // Html.fromHtml turns the Font tags into coloured spans.
    this.chargeTip.setText(Html.fromHtml(summary.toString()));
  }
}
