/*
 * Continues an Alipay payment once the order request returns an OrderResult. It stores the order
 * number on the owning AlipayPayer and builds the request string with a signature appended. When
 * payMethod is 1, the app-based flow starts through PaymentTask. Otherwise, a WAP gateway URL is
 * built from the order's request token and shown in a PayWebDialog wired to owner.dialogListener.
 * Any exception records the order in PayQueryController.lastOrderId, hides the loading view and
 * shows a short toast.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ResultListener;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.wap.AlipayWapConfig;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.wap.WapRequestBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.OrderResult;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>标题 : 拉取订单后得到结果的处理Handler</p>
 * <p>功能 : 解析订单信息,然后获得各种支付宝支付所需要的数据</p>
 *
 */
final class OrderResponseHandler implements ResultListener {

	final AlipayPayer owner ;

    OrderResponseHandler(AlipayPayer payer)
	{
		owner=payer ;
	}
	@Override
	public void onResult(Object obj) {

		// obj must be an OrderResult; this cast sits outside the try, so a wrong type reaches the
		// caller instead of the toast path.
		OrderResult orderInfo = (OrderResult)obj;
		owner.orderNo = orderInfo.orderNo;
		Logger.log("AliPayHandler", "handler()", "Entry alipay ");
		try {
			owner.dismissLoading();
			owner.payData.orderNo = owner.orderNo;
			// The signed string is built before the branch, so a signing failure also stops the
			// WAP path and ends in the catch.
			String info = owner.buildRequest();
			String signType = "RSA";
			// The signature is URL-encoded with the platform default charset; both sign and
			// sign_type values are wrapped in double quotes.
			info += "&sign=" + "\"" + URLEncoder.encode(owner.sign(info)) + "\""
					+ "&sign_type=" + "\""
					+ signType + "\"";
			if(owner.payMethod==1)
			{
				// A non-empty extraInfo is tracked as a card payment, otherwise as a
				// virtual-channel payment; both then start the same PaymentTask.
				if(!TextUtils.isEmpty(owner.extraInfo)){
					PayTracker.trackCardPayInfo(owner.orderNo, 1);
				}else {
					PayTracker.trackVirtualPayChannel(owner.payContext.activity, 1);
				}
				
				owner.paymentTask = new PaymentTask();
				owner.paymentTask.startPay(info, owner.payKey,  owner.payContext.activity);
			}
			else
			{
				PayTracker.trackCardPayInfo(orderInfo.orderNo, 20);//统计H5通道
				String request_token = orderInfo.requestToken;
				PayConfigHelper.AliPayConfig aliPayConfig = PayConfigHelper.getInstance((Context) owner.payContext.activity).getAliPay();
				// These are static fields of AlipayWapConfig, so every WAP payment overwrites them
				// for all readers of that config.
				AlipayWapConfig.partner=aliPayConfig.wapPartner;
				// A sign type of "MD5", in any letter case, selects the MD5 key; any other sign
				// type selects the RSA private key.
				AlipayWapConfig.privateKey="MD5".equalsIgnoreCase(aliPayConfig.wapSignType) ? aliPayConfig.wapMd5Key : aliPayConfig.wapRsaPrivate;
				AlipayWapConfig.publicKey=aliPayConfig.wapAlipayPublic;
				AlipayWapConfig.sellerId=aliPayConfig.wapSeller;
				AlipayWapConfig.signType=aliPayConfig.wapSignType;
				// The order-specific part of the WAP request is the server-issued request token
				// wrapped in this XML.
				String dangerous_req_data = "<auth_and_execute_req><request_token>"+request_token+"</request_token></auth_and_execute_req>";
				String url = PayConfigHelper.getInstance((Context) owner.payContext.activity).getAliPayWapGateway();
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("service", "alipay.wap.auth.authAndExecute");
				maps.put("partner", AlipayWapConfig.partner);
				maps.put("_input_charset", AlipayWapConfig.inputCharset);
				maps.put("sec_id", AlipayWapConfig.signType);
				maps.put("format", "xml");
				maps.put("v", "2.0");
				maps.put("req_data", dangerous_req_data);
				WapRequestBuilder sap = new WapRequestBuilder();
				String data = sap.buildRequestUrl(url, maps);
				owner.dismissLoading();
				owner.webDialog = new PayWebDialog(owner.payContext.activity, data);
				owner.webDialog.setListener(owner.dialogListener);
				// PayWebViewClient compares each loaded URL against this value to decide success
				// or failure.
				owner.webDialog.setReturnUrl(aliPayConfig.wapCallbackUrl);
				owner.webDialog.show();
			}
		}catch (Exception e) {
			PayQueryController.lastOrderId = owner.orderNo;
			owner.dismissLoading();
			ResourceHelper.init(owner.payContext.activity);
			Toast.makeText(owner.payContext.activity,
					ResourceHelper.getString("pay_remote_call_failed"), Toast.LENGTH_SHORT)
					.show();
		}
	}

}
