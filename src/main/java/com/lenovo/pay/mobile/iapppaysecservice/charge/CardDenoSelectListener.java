/*
 * Applies a denomination picked from the dialog to the page. It stores the row index, derives
 * selectedDenoValue by dropping the label's last character and multiplying by 100, refreshes the
 * tip line and input hints, and shows the label in the row.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;
import android.graphics.Color;

final class CardDenoSelectListener implements DialogInterface.OnClickListener
{
  final CardDenoClickListener parent;
  
  CardDenoSelectListener(CardDenoClickListener clickListener)
  {
    parent = clickListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int position)
  {
    parent.page.selectedDenoIndex = position;
    String denoLabel = (String)parent.page.denoList.get(parent.page.selectedDenoIndex);
    // A label whose number is 100 gives 10000.
    parent.page.selectedDenoValue = (Integer.parseInt((String)denoLabel.subSequence(0, denoLabel.length() - 1)) * 100);
    CardChargePage2.callShowAmountInfo(parent.page, Integer.parseInt((String)denoLabel.subSequence(0, denoLabel.length() - 1)) * 100);
    CardChargePage2.callUpdateHints(parent.page, "" + Integer.parseInt((String)denoLabel.subSequence(0, denoLabel.length() - 1)) * 100);
    parent.page.cardDenoView.setText((CharSequence)parent.page.denoList.get(position));
    parent.page.cardDenoView.setTextColor(Color.parseColor("#1c8ede"));
  }
}
