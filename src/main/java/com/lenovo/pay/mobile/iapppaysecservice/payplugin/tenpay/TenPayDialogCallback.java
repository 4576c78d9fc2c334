/*
 * Listener for the web pay dialog. On success it queries the order's result: through a charge with
 * a result callback when there is no session token, or through the pay query controller otherwise.
 * On error or cancel it closes the dialog and reports code 9999 with the order id.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;

final class TenPayDialogCallback implements TenPayWebDialog.TenPayDialogListener
{
  final TenPayHandler owner;

  TenPayDialogCallback(TenPayHandler tenPayHandler)
  {
    owner = tenPayHandler;
  }

  @Override
  public final void onSuccess()
  {
    if (null == owner.payInfo.sessionToken)
    {
      new ChargeController(owner.payContext).startCharge(owner.payInfo.payType,
          owner.orderId, null, new TenPayQueryCallback(this));
    }
    else
    {
      new PayQueryController(owner.payContext).queryPayResult2(
          owner.payInfo.payType, owner.orderId, null);
    }
  }

  @Override
  public final void onError()
  {
    owner.dialog.dismiss();
    owner.onPayResult("9999", owner.orderId);
  }

  @Override
  public final void onCancel()
  {
    owner.dialog.dismiss();
    owner.onPayResult("9999", owner.orderId);
  }
}
