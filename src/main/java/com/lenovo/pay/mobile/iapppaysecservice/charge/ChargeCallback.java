/*
 * Action that, when run, follows the owner chain from its TenpayQueryCallback up to a context and
 * calls goBack on it.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class ChargeCallback
  implements Action
{
  final TenpayQueryCallback owner;

  ChargeCallback(TenpayQueryCallback queryCallback)
  {
    this.owner = queryCallback;
  }

  @Override
  public final void run()
  {
    TenpayQueryCallback queryCallback = this.owner;
    queryCallback.owner.owner.context.goBack();
  }
}
