/*
 * Grid click handler for DenominationPage. It restores the previously selected cell to the
 * unselected look, paints the tapped cell green with white text, and records the new index on the
 * page. It then reads the tapped item's price from the list that matches the order's payAccount
 * and passes it to showChargeSummary to refresh the tip.
 */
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

  DenominationClickListener(DenominationPage denominationPage)
  {
    this.page = denominationPage;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // A value of -1 skips the restore step. Otherwise the previously selected cell goes back to
    // the unselected background and grey text; at first this is cell 0, which HighlightFirstItem
    // highlighted.
    if (this.page.selectedIndex != -1)
    {
      View previousItemView = this.page.gridView.getChildAt(this.page.selectedIndex);
      View previousButtonView = previousItemView.findViewById(ResIds.getId("btn"));
      TextView previousTextView = (TextView)previousItemView.findViewById(ResIds.getId("text"));
      previousButtonView.setBackgroundDrawable(DrawableFactory.getUnselectedBackground());
      previousTextView.setTextColor(Color.parseColor("#535353"));
    }
    View itemView = this.page.gridView.getChildAt(position);
    View buttonView = itemView.findViewById(ResIds.getId("btn"));
    TextView textView = (TextView)itemView.findViewById(ResIds.getId("text"));
    buttonView.setBackgroundColor(Color.parseColor("#4cbc1b"));
    textView.setTextColor(Color.parseColor("#ffffff"));
    this.page.selectedIndex = position;
    int i;
    // payAccount 13 reads mobileItems, 14 reads mobilePlanItems, and any other value reads
    // telecomItems. The index is valid because populate builds one label per item of that same
    // list, in the same order.
    if (13 == this.page.orderInfo.payAccount)
      i = Integer.parseInt(((PayConfigHelper.WiPayChannel)this.page.mobileItems.get(position)).price);
    else if (14 == this.page.orderInfo.payAccount)
      i = Integer.parseInt(((PayConfigHelper.BillPrice)this.page.mobilePlanItems.get(position)).price);
    else
      i = Integer.parseInt(((PayConfigHelper.ChannelConfig)this.page.telecomItems.get(position)).price);
    this.page.showChargeSummary(i);
  }
}
