/*
 * Connects WebView events to PayWebDialog. A spinner shows while each page loads and hides when
 * the page finishes or fails, and a load error counts as a cancel. Reaching a URL that starts with
 * the dialog's returnUrl ends the payment as success or failure.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * <p>标题 : 支付宝H5支付页面</p>
 * <p>功能 : 浏览器事件处理</p>
 *
 */
final class PayWebViewClient extends WebViewClient {
	
	final PayWebDialog dialog ;
	
	PayWebViewClient(PayWebDialog payDialog){
		dialog = payDialog;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (dialog.progressDialog != null) {
			dialog.progressDialog.dismiss();
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if(dialog.progressDialog!=null)
			dialog.progressDialog.show();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		if (dialog.progressDialog != null) {
			dialog.progressDialog.dismiss();
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
		// A page load error is reported as a cancel, not as a failure.
		if (dialog.listener != null) {
			dialog.listener.onCancel();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.debug("loading url "+url);
		// A return URL containing "result=success" is a success; any other return URL is a
		// failure. Loading then stops, and progressDialog is cleared so later page events cannot
		// show the spinner again.
		if (url.startsWith(dialog.returnUrl)) {
			if (url.contains("result=success")){
				dialog.dismiss();
				dialog.listener.onSuccess();
			}
			else {
				dialog.listener.onFailure();
				dialog.dismiss();
			}
			view.stopLoading();
			dialog.progressDialog = null;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

}
