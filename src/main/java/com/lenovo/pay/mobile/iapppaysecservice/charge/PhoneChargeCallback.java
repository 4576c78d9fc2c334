/*
 * Action run when a phone charge finishes; it walks from the task to its page's context and calls
 * goBack.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

final class PhoneChargeCallback
  implements Action
{
  final PhoneChargeTask task;

  PhoneChargeCallback(PhoneChargeTask chargeTask)
  {
    this.task = chargeTask;
  }

  @Override
  public final void run()
  {
    this.task.clickListener.page.context.goBack();
  }
}
