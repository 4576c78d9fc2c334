/*
 * Opens a list dialog of card type names on click; CardTypeSelectListener then applies the picked
 * row to the page's id, key and label.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.AlertDialog;
import android.view.View;

final class CardTypeClickListener2 implements View.OnClickListener
{
  final String[] options;
  final CardChargePage2 page;
  
  CardTypeClickListener2(CardChargePage2 chargePage, String[] cardTypeOptions)
  {
    page = chargePage;options = cardTypeOptions;
  }
  
  @Override
  public final void onClick(View view)
  {
    new AlertDialog.Builder(page.context.controller.activity).setItems(options, new CardTypeSelectListener(this)).show();
  }
}
