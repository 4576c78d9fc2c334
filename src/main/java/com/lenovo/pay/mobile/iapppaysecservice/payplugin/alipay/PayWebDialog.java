/*
 * A full-window dialog that loads a payment URL in a WebView with JavaScript enabled. onCreate
 * builds the view, starts loading and prepares a spinner that PayWebViewClient shows and hides for
 * each page. The client also compares each URL with returnUrl and reports the outcome to the
 * PayListener. The back key steps through web history first, and reports a cancel only when there
 * is no page to go back to. dismiss closes the spinner together with the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * <p>标题 : 支付宝H5支付页面</p>
 * <p>功能 : 正常弹起webview,等待支付宝完成回调</p>
 *
 */
public final class PayWebDialog extends Dialog {
    private WebView webView ;
    private Activity activity ;
    PayListener listener ;
    /**
     * This default prefix applies until setReturnUrl is called; the client treats any URL starting
     * with it as the end of the payment.
     */
    String returnUrl="http://www.iapppay.com";
    public ProgressDialog progressDialog;
    private String url ;
    
	public PayWebDialog(Activity mactivity , String request_url){
		super(mactivity);
		this.activity=mactivity ;
		this.url = request_url;
	}
	
	/**
	 * Outcomes are delivered by PayWebViewClient and by the back key. The return-URL callbacks
	 * call the listener without a null check, so it should be set before the dialog is shown.
	 */
	public interface PayListener{
		public void onSuccess();
		public void onCancel();
		public void onFailure();
	}
	
	public void setListener(PayListener listener){
		this.listener = listener ;
	}
	
	/**
	 * 设置跳转页面。跳转页面中有支付返回的信息，支付成功还是支付失败等等
	 */
	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}
	
	@Override
	public void dismiss() {
		// PayWebViewClient sets progressDialog to null once the return URL is reached, so the null
		// check is needed.
		if (this.progressDialog != null) {
			progressDialog.dismiss();
		}
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout root = new RelativeLayout(getContext());
		// A 10 dp margin on every side, converted to pixels using this activity's display density.
		int p = DensityUtils.dpToPx(10f,activity);
        params.setMargins(p, p, p, p);
		root.setLayoutParams(params);
		
		webView = new WebView(activity);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		FrameLayout.LayoutParams webviewparams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(webviewparams);
		
		root.addView(webView);
		// 把webview添加进去
		addContentView(root, params);

		// 加载支付页面
		webView.loadUrl(url);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		// The spinner is created once per dialog but not shown here;
		// PayWebViewClient.onPageStarted shows it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ResourceHelper.init(activity);
			progressDialog.setMessage(ResourceHelper.getString("pay_tenpay_loading"));
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		
		webView.setWebViewClient(new PayWebViewClient(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.debug("onKeyDown curr url:"+webView.getUrl());
		// Back first walks the web history. On the first page it notifies onCancel, and super then
		// handles the key as usual.
		if ((this.webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			this.webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && this.listener != null) {
			this.listener.onCancel();
		}
		return super.onKeyDown(keyCode, event);
	}
}
