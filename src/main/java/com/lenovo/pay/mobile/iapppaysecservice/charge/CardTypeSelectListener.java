/*
 * Applies a card type picked from the dialog. The row position indexes the page's parallel id, key
 * and name lists, which sets the id and key to be submitted and relabels the row in the accent
 * color.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;
import android.graphics.Color;

final class CardTypeSelectListener implements DialogInterface.OnClickListener
{
  final CardTypeClickListener2 parent;
  
  CardTypeSelectListener(CardTypeClickListener2 clickListener)
  {
    parent = clickListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int position)
  {
    parent.page.cardTypeId = ((String)parent.page.cardTypeIds.get(position));
    parent.page.cardTypeKey = ((String)parent.page.cardTypeKeys.get(position));
    parent.page.cardTypeView.setText((CharSequence)parent.page.cardTypeNames.get(position));
    parent.page.cardTypeView.setTextColor(Color.parseColor("#1c8ede"));
  }
}
