/*
 * Dialog that hosts a full-screen web view for the web payment. Callers set a listener and a
 * return url before show. onCreate builds the layout, loads the start url and creates a spinner
 * for page loads. TenPayWebViewClient ends the flow when a navigation reaches the return url, and
 * the back key steps back through web history before reporting a cancel.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

public final class TenPayWebDialog extends Dialog
{
  private Activity activity;

  private String startUrl;

  private WebView webView;

  ProgressDialog loadingDialog;

  /**
   * Default used until setReturnUrl replaces it; navigations starting with this value end the
   * dialog.
   */
  String returnUrl = "http://www.paygate.example";

  TenPayDialogListener listener;

  public TenPayWebDialog(Activity hostActivity, String url)
  {
    super(hostActivity);
    activity = hostActivity;
    startUrl = url;
  }

  public final void setListener(TenPayDialogListener dialogListener)
  {
    listener = dialogListener;
  }

  public final void setReturnUrl(String returnUrl)
  {
    this.returnUrl = returnUrl;
  }

  @Override
  public final void dismiss()
  {
    // Close the spinner too, so it is not left showing once the web dialog is gone.
    if (loadingDialog != null)
      loadingDialog.dismiss();
    super.dismiss();
  }

  @Override
  protected final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.FILL_PARENT,
        FrameLayout.LayoutParams.FILL_PARENT);
    RelativeLayout rootLayout = new RelativeLayout(getContext());
    rootLayout.setLayoutParams(layoutParams);
    webView = new WebView(activity);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.requestFocus();
    webView.setFocusable(true);
    webView.setFocusableInTouchMode(true);
    webView.requestFocus();
    webView.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.FILL_PARENT,
        FrameLayout.LayoutParams.FILL_PARENT));
    rootLayout.addView(webView);
    // Content is added only after requestWindowFeature, which Android requires to run before any
    // content is set.
    addContentView(rootLayout, layoutParams);
    webView.loadUrl(startUrl);
    // Cache mode 2 is LOAD_NO_CACHE, so pages are fetched from the network instead of the cache.
    webView.getSettings().setCacheMode(2);
    // Built once per dialog; the web view client shows it on each page start and hides it on
    // finish or error.
    if (loadingDialog == null)
    {
      loadingDialog = new ProgressDialog(activity);
      loadingDialog.setProgressStyle(0);
      loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      loadingDialog.setMessage(ResourceHelper.getInstance(activity).getString(
          "pay_tenpay_loading", new Object[0]));
      loadingDialog.setIndeterminate(false);
      loadingDialog.setCancelable(false);
      loadingDialog.setCanceledOnTouchOutside(false);
    }
    webView.setWebViewClient(new TenPayWebViewClient(this));
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    Logger.debug("onKeyDown curr url:" + webView.getUrl());
    // Key code 4 is the back key; while web history remains, it goes back one page and consumes
    // the event.
    if ((this.webView.canGoBack()) && (keyCode == 4))
    {
      this.webView.goBack();
      return true;
    }
    // With no history left, back reports a cancel and then lets the dialog handle the key itself.
    if ((keyCode == 4) && (listener != null))
    {
      this.listener.onCancel();
    }
    return super.onKeyDown(keyCode, event);
  }

  static public interface TenPayDialogListener
  {
    void onSuccess();

    void onError();

    void onCancel();
  }

}
