/*
 * Click handler built from a PayTypeGridPage and a PayAccountInfo. Clicking sends the page's pay
 * context and the held order to PayRouter.route, with null as the last argument.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.view.View;

import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final PayTypeGridPage item;
  final PayAccountInfo order;

  ConfirmClickListener(PayTypeGridPage item, PayAccountInfo order)
  {
    this.item = item;
    this.order = order;
  }

  @Override
  public final void onClick(View view)
  {
    PayRouter.route(this.item.context, this.order, null);
  }
}
