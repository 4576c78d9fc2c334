/*
 * Static helpers for plain dialogs. showDialog and showAlert both end in showDialogWithIcon with
 * no icon, which gives a titled message whose OK button only closes it. showProgress returns a
 * shown spinner that the caller must dismiss.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/** Plain alert and progress dialogs used around the Alipay result. */
public final class AlertHelper
{
  private AlertHelper()
  {
  }

  public static void showDialog(Activity activity, String title, String message)
  {
    showDialogWithIcon(activity, title, message, 0);
  }

  public static void showAlert(Activity activity, String title, String message)
  {
    showDialog(activity, title, message);
  }

  public static void showDialogWithIcon(Context context, String title, String message, int icon)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // An icon of 0 means none, so the builder keeps its default.
    if (icon != 0)
      builder.setIcon(icon);
    builder.setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
  }

  public static ProgressDialog showProgress(Activity activity, String message)
  {
    ProgressDialog dialog = new ProgressDialog(activity);
    dialog.setMessage(message);
    dialog.setIndeterminate(true);
    // The dialog is not cancelable, so the back key cannot close it; only dismiss() removes it.
    dialog.setCancelable(false);
    dialog.show();
    return dialog;
  }
}
