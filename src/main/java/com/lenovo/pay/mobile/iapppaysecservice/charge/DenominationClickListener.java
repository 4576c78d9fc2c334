package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class DenominationClickListener
  implements AdapterView.OnItemClickListener
{
  final DenominationPage page;

  DenominationClickListener(DenominationPage paramDenominationPage)
  {
    this.page = paramDenominationPage;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Resets the previously selected cell to its unselected look before highlighting the new one.
    if (this.page.selectedIndex != -1)
    {
      // getChildAt uses visible-child positions while selectedIndex is an adapter position. The
      // two match only while the grid is not scrolled.
      View localView2 = this.page.gridView.getChildAt(this.page.selectedIndex);
      View localView3 = localView2.findViewById(ResIds.getId("btn"));
      TextView localTextView1 = (TextView)localView2.findViewById(ResIds.getId("text"));
      Activity localActivity2 = this.page.context.controller.activity;
      localView3.setBackgroundDrawable(DrawableFactory.getUnselectedBackground());
      localTextView1.setTextColor(Color.parseColor("#535353"));
    }
    View localView1 = this.page.gridView.getChildAt(paramInt);
    View localView4 = localView1.findViewById(ResIds.getId("btn"));
    TextView localTextView2 = (TextView)localView1.findViewById(ResIds.getId("text"));
    localView4.setBackgroundColor(Color.parseColor("#4cbc1b"));
    localTextView2.setTextColor(Color.parseColor("#ffffff"));
    this.page.selectedIndex = paramInt;
    int i;
    // Same payAccount-to-list mapping as populate. The clicked position must be valid in that
    // list.
    if (13 == this.page.orderInfo.payAccount)
      i = Integer.parseInt(((PayConfigHelper.WiPayChannel)this.page.mobileItems.get(paramInt)).price);
    else if (14 == this.page.orderInfo.payAccount)
      i = Integer.parseInt(((PayConfigHelper.BillPrice)this.page.mobilePlanItems.get(paramInt)).price);
    else
      i = Integer.parseInt(((PayConfigHelper.ChannelConfig)this.page.telecomItems.get(paramInt)).price);
    this.page.showChargeSummary(i);
  }
}
