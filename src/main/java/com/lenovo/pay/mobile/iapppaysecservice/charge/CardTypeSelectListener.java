package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.content.DialogInterface;
import android.graphics.Color;

final class CardTypeSelectListener implements DialogInterface.OnClickListener
{
  final CardTypeClickListener2 parent;
  
  CardTypeSelectListener(CardTypeClickListener2 paramCardTypeClickListener)
  {
    parent = paramCardTypeClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    parent.page.cardTypeId = ((String)parent.page.cardTypeIds.get(paramInt));
    parent.page.cardTypeKey = ((String)parent.page.cardTypeKeys.get(paramInt));
    parent.page.cardTypeView.setText((CharSequence)parent.page.cardTypeNames.get(paramInt));
    parent.page.cardTypeView.setTextColor(Color.parseColor("#1c8ede"));
  }
}
