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

  String returnUrl = "http://www.paygate.example";

  TenPayDialogListener listener;

  public TenPayWebDialog(Activity paramActivity, String paramStartUrl)
  {
    super(paramActivity);
    activity = paramActivity;
    startUrl = paramStartUrl;
  }

  public final void setListener(TenPayDialogListener paramListener)
  {
    listener = paramListener;
  }

  public final void setReturnUrl(String returnUrl)
  {
    this.returnUrl = returnUrl;
  }

  @Override
  public final void dismiss()
  {
    if (loadingDialog != null)
      loadingDialog.dismiss();
    super.dismiss();
  }

  @Override
  protected final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.FILL_PARENT,
        FrameLayout.LayoutParams.FILL_PARENT);
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    localRelativeLayout.setLayoutParams(localLayoutParams);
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
    localRelativeLayout.addView(webView);
    addContentView(localRelativeLayout, localLayoutParams);
    webView.loadUrl(startUrl);
    webView.getSettings().setCacheMode(2);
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
  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    Logger.debug("onKeyDown curr url:" + webView.getUrl());
    if ((this.webView.canGoBack()) && (paramInt == 4))
    {
      this.webView.goBack();
      return true;
    }
    if ((paramInt == 4) && (listener != null))
    {
      this.listener.onCancel();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  static public interface TenPayDialogListener
  {
    void onSuccess();

    void onError();

    void onCancel();
  }

}
