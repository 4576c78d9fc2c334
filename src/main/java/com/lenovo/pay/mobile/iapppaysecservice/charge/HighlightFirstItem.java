/*
 * Runnable posted by DenominationPage.populate that paints grid cell 0 in the selected style, a
 * green background with white text. This matches the default selectedIndex of 0, so the first
 * click can restore that cell to the unselected look.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class HighlightFirstItem
  implements Runnable
{
  final DenominationPage page;

  HighlightFirstItem(DenominationPage denominationPage)
  {
    this.page = denominationPage;
  }

  @Override
  public final void run()
  {
    View itemView = this.page.gridView.getChildAt(0);
    View buttonView = itemView.findViewById(ResIds.getId("btn"));
    TextView textView = (TextView)itemView.findViewById(ResIds.getId("text"));
    buttonView.setBackgroundColor(Color.parseColor("#4cbc1b"));
    textView.setTextColor(Color.parseColor("#ffffff"));
  }
}
