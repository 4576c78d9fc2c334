package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * Highlights the first grid cell so the display matches the initial selectedIndex of 0. It is
 * posted to run after the grid has laid out.
 */
final class HighlightFirstItem
  implements Runnable
{
  final DenominationPage page;

  HighlightFirstItem(DenominationPage paramDenominationPage)
  {
    this.page = paramDenominationPage;
  }

  @Override
  public final void run()
  {
    // getChildAt counts visible children only. This assumes the first item is on screen.
    View localView1 = this.page.gridView.getChildAt(0);
    View localView2 = localView1.findViewById(ResIds.getId("btn"));
    TextView localTextView = (TextView)localView1.findViewById(ResIds.getId("text"));
    localView2.setBackgroundColor(Color.parseColor("#4cbc1b"));
    localTextView.setTextColor(Color.parseColor("#ffffff"));
  }
}
