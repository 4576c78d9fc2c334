/*
 * Opens a list dialog of denomination labels when its view is clicked; CardDenoSelectListener then
 * handles the chosen row and updates the owning page.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.AlertDialog;
import android.view.View;

final class CardDenoClickListener implements View.OnClickListener
{
  final String[] options;
  final CardChargePage2 page;
  
  CardDenoClickListener(CardChargePage2 chargePage, String[] denoOptions)
  {
    page = chargePage;options = denoOptions;
  }
  
  @Override
  public final void onClick(View view)
  {
    new AlertDialog.Builder(page.context.controller.activity).setItems(options, new CardDenoSelectListener(this)).show();
  }
}
