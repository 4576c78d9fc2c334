package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Tells whether the Alipay client app, which the client pay path hands the order to, is installed. */
public final class AlipayClientChecker
{
  public static final String CLIENT_PACKAGE = "com.alipay.android.app";

  private final Activity activity;

  public AlipayClientChecker(Activity activity)
  {
    this.activity = activity;
  }

  public boolean isInstalled()
  {
    try
    {
      // Flag 0 asks for no extra package details. Only whether the lookup throws matters.
      activity.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
      return true;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return false;
    }
  }
}
