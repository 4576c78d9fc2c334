/*
 * Web view client for the pay dialog. It shows the dialog's spinner on each page start, hides it
 * on finish or error, and reports load errors to the listener. It also watches navigations for the
 * return url that ends the payment.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class TenPayWebViewClient extends WebViewClient
{
  final TenPayWebDialog dialog;

  TenPayWebViewClient(TenPayWebDialog tenpayweb)
  {
    super();
    dialog = tenpayweb;
  }

  @Override
  public final void onPageFinished(WebView webview, String s)
  {
    if (this.dialog.loadingDialog != null)
      dialog.loadingDialog.dismiss();
    super.onPageFinished(webview, s);
  }

  @Override
  public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
  {
    Logger.debug("kelan: onPageStarted loading url " + url);
    if (dialog.loadingDialog != null)
      dialog.loadingDialog.show();
    super.onPageStarted(webview, url, bitmap);
  }

  @Override
  public final void onReceivedError(WebView webview, int code, String des,
      String url)
  {
    if (dialog.loadingDialog != null)
      dialog.loadingDialog.dismiss();
    super.onReceivedError(webview, code, des, url);
    if (dialog.listener != null)
      dialog.listener.onError();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webview, String url)
  {
    Logger.debug("url " + url);
    // the return url carries the pay result
    if (url.startsWith(dialog.returnUrl))
    {
      // For example, a return url containing pay_result=0 dismisses the dialog and reports
      // success; any other result reports cancel.
      if (url.contains("pay_result=0"))
      {
        dialog.dismiss();
        dialog.listener.onSuccess();
      }
      else
      {
        dialog.dismiss();
        dialog.listener.onCancel();
      }

      webview.stopLoading();
      // Dropping the spinner reference keeps later page callbacks from showing it again.
      dialog.loadingDialog = null;
    }
    // The base method returns false, so the web view still loads the url itself.
    return super.shouldOverrideUrlLoading(webview, url);
  }
}
