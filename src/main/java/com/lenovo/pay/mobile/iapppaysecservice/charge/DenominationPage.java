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

/**
 * Page for picking a phone-bill denomination. Which item list is filled depends on
 * orderInfo.payAccount: 13 uses mobileItems, 14 uses mobilePlanItems, and 4 or 5 use telecomItems.
 * Grid positions index straight into that list.
 */
public final class DenominationPage extends BasePage
{
  private TextView chargeTip;
  MyGridView gridView;
  /**
   * Starts at 0 because the first grid item is highlighted after layout. The click listener treats
   * -1 as meaning nothing is highlighted.
   */
  int selectedIndex = 0;

  private int selectedAmount = 0;

  private Button payButton;

  private DenoAdapter adapter;

  List mobileItems;

  List telecomItems;

  List mobilePlanItems;
  PayAccountInfo orderInfo;
  private PayContext pageContext;

  public DenominationPage(PayContext paramPayContext, String paramString, PayAccountInfo paramPayAccountInfo)
  {
    // The view tree is built statically, before the fields exist, because the super constructor
    // needs it. The fields are set only after that call returns.
    super(paramPayContext, paramString, buildPage(paramPayContext));
    this.orderInfo = paramPayAccountInfo;
    this.pageContext = paramPayContext;
  }

  private static RelativeLayout buildPage(PayContext paramPayContext)
  {
    Activity localActivity = paramPayContext.controller.activity;
    RelativeLayout localRelativeLayout1 = new RelativeLayout(localActivity);
    localRelativeLayout1.setBackgroundDrawable(DrawableFactory.getPageBackground(localActivity));
    localRelativeLayout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    FrameLayout localFrameLayout1 = new FrameLayout(localActivity);
    localFrameLayout1.setId(Id_List.common_titlebar);
    localFrameLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    localRelativeLayout1.addView(localFrameLayout1);
    FrameLayout localFrameLayout2 = new FrameLayout(localActivity);
    ResourceHelper.init(localActivity);
    localFrameLayout2.setId(ResourceHelper.getId("titlebar"));
    localFrameLayout2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    localFrameLayout2.addView(TitleBarLayout.createTitleBar(localActivity));
    localFrameLayout1.addView(localFrameLayout2);
    ScrollView localScrollView = new ScrollView(localActivity);
    localScrollView.setScrollbarFadingEnabled(false);
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    ResourceHelper.init(localActivity);
    // Rules 2 and 3 are RelativeLayout ABOVE and BELOW. The scroll area sits between the title bar
    // and the pay button, found by their resource ids. The ids must match the ones set on those
    // views below.
    localLayoutParams1.addRule(RelativeLayout.ABOVE, ResourceHelper.getId("pay_charge_btn"));
    ResourceHelper.init(localActivity);
    localLayoutParams1.addRule(RelativeLayout.BELOW, ResourceHelper.getId("common_titlebar"));
    localRelativeLayout1.addView(localScrollView, localLayoutParams1);
    LinearLayout localLinearLayout1 = new LinearLayout(localActivity);
    localLinearLayout1.setOrientation(LinearLayout.VERTICAL);
    localScrollView.addView(localLinearLayout1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    LinearLayout localLinearLayout2 = new LinearLayout(localActivity);
    localLinearLayout2.setOrientation(LinearLayout.VERTICAL);
    int i = DensityUtils.dp(5.0F, localActivity);
    int j = DensityUtils.dp(10.0F, localActivity);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    localLayoutParams2.setMargins(j, i, j, 0);
    localLinearLayout1.addView(localLinearLayout2, localLayoutParams2);
    RelativeLayout localRelativeLayout2 = new RelativeLayout(localActivity);
    localLinearLayout2.addView(localRelativeLayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    DensityUtils.dp(3.0F, localActivity);
    int k = DensityUtils.dp(80.0F, localActivity);
    LinearLayout localLinearLayout3 = new LinearLayout(localActivity);
    // The literal id 3 is used by the label's BELOW rule further down. Both must change together.
    localLinearLayout3.setId(3);
    RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, k);
    localLayoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    localLayoutParams3.setMargins(i, j, i, 0);
    localLinearLayout3.setLayoutParams(localLayoutParams3);
    localLinearLayout3.setBackgroundDrawable(ResourceHelper.init(localActivity).getDrawable("bg_order_info"));
    localRelativeLayout2.addView(localLinearLayout3);
    int m = DensityUtils.dp(15.0F, localActivity);
    DensityUtils.dp(20.0F, localActivity);
    TextView localTextView1 = new TextView(localActivity);
    localTextView1.setId(Id_List.pay_charge_tip);
    localTextView1.setTextColor(Color.parseColor("#333333"));
    localTextView1.setTextSize(15.0F);
    ResourceHelper.init(localActivity);
    localTextView1.setText(ResourceHelper.getString("pay_back_aibeibi_text", new Object[0]));
    LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    localLayoutParams4.gravity = 16;
    localLayoutParams4.setMargins(m, 0, 0, 0);
    localLinearLayout3.addView(localTextView1, localLayoutParams4);
    TextView localTextView2 = new TextView(localActivity);
    localTextView2.setTextColor(Color.parseColor("#575757"));
    localTextView2.setTextSize(15.0F);
    ResourceHelper.init(localActivity);
    localTextView2.setId(ResourceHelper.getId("warn"));
    RelativeLayout.LayoutParams localLayoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    localLayoutParams5.addRule(RelativeLayout.BELOW, 3);
    localLayoutParams5.setMargins(j, i, 0, 0);
    localRelativeLayout2.addView(localTextView2, localLayoutParams5);
    MyGridView localMyGridView = new MyGridView(localActivity);
    ResourceHelper.init(localActivity);
    localMyGridView.setId(ResourceHelper.getId("grid"));
    int n = DensityUtils.dp(85.0F, localActivity);
    int i1 = DensityUtils.dp(2.0F, localActivity);
    localMyGridView.setColumnWidth(n);
    localMyGridView.setHorizontalSpacing(i1);
    localMyGridView.setVerticalSpacing(i);
    // -1 is GridView AUTO_FIT, so the column count follows the 85dp column width and the screen
    // width.
    localMyGridView.setNumColumns(-1);
    localMyGridView.setPadding(i, 0, i, 0);
    localMyGridView.setSelector(DrawableFactory.getGridSelector());
    LinearLayout.LayoutParams localLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    localLayoutParams6.setMargins(i, i, 0, 0);
    localLinearLayout1.addView(localMyGridView, localLayoutParams6);
    Button localButton = new Button(localActivity);
    ResourceHelper.init(localActivity);
    localButton.setId(ResourceHelper.getId("pay_charge_btn"));
    localButton.setTextSize(20.0F);
    localButton.setText("支付");
    localButton.setTextColor(Color.WHITE);
    int i2 = DensityUtils.dp(7.0F, localActivity);
    localButton.setPadding(i2, i2, i2, i2);
    localButton.setBackgroundDrawable(ButtonDrawables.getPayButtonBackground(localActivity));
    int i3 = DensityUtils.dp(40.0F, localActivity);
    RelativeLayout.LayoutParams localLayoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i3);
    localLayoutParams7.setMargins(j, 0, j, i);
    // Rule 12 is ALIGN_PARENT_BOTTOM, which pins the pay button to the page foot.
    localLayoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    localRelativeLayout1.addView(localButton, localLayoutParams7);
    return localRelativeLayout1;
  }

  @Override
  public final void run()
  {
  }

  @Override
  protected final void populate(View paramView)
  {
    this.chargeTip = ((TextView)paramView.findViewById(Id_List.pay_charge_tip));
    TextView localTextView1 = (TextView)paramView.findViewById(ResIds.getId("warn"));
    String str = "";
    // The label text is left empty for any payAccount outside 4, 5, 13 and 14.
    if ((13 == this.orderInfo.payAccount) || (14 == this.orderInfo.payAccount))
      str = StringUtils.translate("移动话费");
    else if (4 == this.orderInfo.payAccount)
      str = StringUtils.translate("联通话费");
    else if (5 == this.orderInfo.payAccount)
      str = StringUtils.translate("电信话费");
    ResourceHelper.init(this.context.controller.activity);
    localTextView1.setText(Html.fromHtml(ResourceHelper.getString("pay_card_deno_label", str)));
    this.gridView = ((MyGridView)paramView.findViewById(ResIds.getId("grid")));
    ArrayList localArrayList = new ArrayList();
    if (13 == this.orderInfo.payAccount)
    {
      this.mobileItems = PayConfigHelper.getInstance(this.context.controller.activity).getWiPayChannelList();
      Iterator localIterator3 = this.mobileItems.iterator();
      while (localIterator3.hasNext())
      {
        PayConfigHelper.WiPayChannel localWiPayChannel = (PayConfigHelper.WiPayChannel)localIterator3.next();
        localArrayList.add(StringUtils.formatAmount(Integer.parseInt(localWiPayChannel.price), "元"));
      }
    }
    if (14 == this.orderInfo.payAccount)
    {
      this.mobilePlanItems = PayConfigHelper.getInstance(this.context.controller.activity).getBillPriceList();
      Iterator localIterator2 = this.mobilePlanItems.iterator();
      while (localIterator2.hasNext())
      {
        PayConfigHelper.BillPrice localBillPrice = (PayConfigHelper.BillPrice)localIterator2.next();
        localArrayList.add(StringUtils.formatAmount(Integer.parseInt(localBillPrice.price), "元"));
      }
    }
    if ((4 == this.orderInfo.payAccount) || (5 == this.orderInfo.payAccount))
    {
      this.telecomItems = PayConfigHelper.getInstance(this.context.controller.activity).getChannelList(this.context.controller.activity);
      Iterator localIterator1 = this.telecomItems.iterator();
      while (localIterator1.hasNext())
      {
        PayConfigHelper.ChannelConfig localChannelConfig = (PayConfigHelper.ChannelConfig)localIterator1.next();
        localArrayList.add(StringUtils.formatAmount(Integer.parseInt(localChannelConfig.price), "元"));
      }
    }
    // The adapter and click listener are attached only when there are items. The first-item lookup
    // below is also skipped for an empty list.
    if (!localArrayList.isEmpty())
    {
      this.adapter = new DenoAdapter(this.context.controller, localArrayList);
      this.gridView.setAdapter(this.adapter);
      // Posted rather than run directly, because grid children do not exist until after layout.
      // getChildAt(0) would return null now.
      new Handler().post(new HighlightFirstItem(this));
      this.gridView.setOnItemClickListener(new DenominationClickListener(this));
    }
    int i;
    // Every account other than 13 and 14 falls through to telecomItems. That list is null unless
    // payAccount is 4 or 5.
    if (!localArrayList.isEmpty())
    {
      if (13 == this.orderInfo.payAccount)
        i = Integer.parseInt(((PayConfigHelper.WiPayChannel)this.mobileItems.get(0)).price);
      else if (14 == this.orderInfo.payAccount)
        i = Integer.parseInt(((PayConfigHelper.BillPrice)this.mobilePlanItems.get(0)).price);
      else
        i = Integer.parseInt(((PayConfigHelper.ChannelConfig)this.telecomItems.get(0)).price);
      showChargeSummary(i);
    }
    this.payButton = ((Button)paramView.findViewById(ResIds.getId("pay_charge_btn")));
    this.payButton = ((Button)paramView.findViewById(ResIds.getId("pay_charge_btn")));
    Button localButton = this.payButton;
    ResourceHelper.init(this.context.controller.activity);
    // The pay button's text is overwritten with a resource string, replacing the hard-coded label
    // set in buildPage.
    localButton.setText(ResourceHelper.getString("pay_charge_btn_text", new Object[] { ResIds.getString("pay_v_name") }));
    this.payButton.setOnClickListener(new PayClickListener(this));
  }

  /**
   * Shows the amount left after the charge percentage and the fee, for the given face value. A
   * non-numeric amount string makes the callers' parseInt throw before this is reached.
   */
  void showChargeSummary(int paramInt)
  {
    this.selectedAmount = ChargeTypePage.remainderAfterPercent(paramInt, ChargeTypePage.chargeAmount);
    int i = ChargeTypePage.percentOf(paramInt, ChargeTypePage.chargeAmount);
    String str = this.context.controller.formatYingyongdou(this.selectedAmount);
    StringBuilder localStringBuilder = new StringBuilder();
    ResourceHelper.init(this.context.controller.activity);
    localStringBuilder.append(ResourceHelper.getString("pay_back_aibeibi_text", new Object[0])).append("<Font color=\"#ff6600\">").append(str).append("</Font>个").append(this.context.controller.getYingyongdouUnit());
    // The fee clause is added only when a positive charge rate is set.
    if (ChargeTypePage.chargeAmount > 0.0F)
    {
      StringBuilder localStringBuilder2 = new StringBuilder().append(localStringBuilder.toString()).append(",");
      ResourceHelper.init(this.context.controller.activity);
      localStringBuilder = localStringBuilder2.append(ResourceHelper.getString("fee_rate_4_charge", new Object[] { "<Font color=\"#ff6600\">" + StringUtils.formatAmount(i, "") + "</Font>" }));
    }
    this.chargeTip.setText(Html.fromHtml(localStringBuilder.toString()));
  }
}
