package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.Activity;
import android.app.ProgressDialog;

/** Sample screen of the Alipay client path, with the members its result handler (DemoMessageHandler) uses. */
public class AlixDemo extends Activity
{
  static String TAG = "AlixDemo";

  ProgressDialog progress;

  /**
   * Dismisses the dialog at most once; clearing the field makes any later call a no-op.
   */
  void closeProgress()
  {
    if (progress != null)
    {
      progress.dismiss();
      progress = null;
    }
  }
}
