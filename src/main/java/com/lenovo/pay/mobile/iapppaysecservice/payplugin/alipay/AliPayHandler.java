/*
 * Takes the result string posted to this handler and turns it into an outcome for the owning
 * AlipayPayer. Only messages with what == 2 are acted on. For those, it hides the loading view,
 * checks the string with AliPayResultParser and tracks the status. It then either reports "9999"
 * through owner.payResult, or, for a verified "9000" status, starts the charge or order query so
 * the server decides the final result. Any exception while handling the string ends in
 * owner.paymentTask.onPayFailed().
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * <p>标题 : 支付宝信息支付Handler</p>
 * <p>功能 : 处理支付宝返回的支付结果</p>
 *
 */

@SuppressLint("HandlerLeak")
final class AliPayHandler extends Handler
{
	final AlipayPayer owner ;
	
    AliPayHandler(AlipayPayer payer)
    {
    	owner=payer ;
    }
    
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			// msg.obj must be a String; any other type throws ClassCastException, which the outer
			// catch only prints.
			final String strRet = (String) msg.obj;
			switch (msg.what)
			{
			case 2:
			{
				owner.dismissLoading();
				Logger.log("AliPayHandler", "handleMessage()", "strRet: " + strRet);
				try
				{
					// If ";result=" is absent, imemoEnd is -1 and substring throws, which sends
					// control to the catch that calls onPayFailed.
					final int imemoStart = strRet.indexOf("memo=");
					final int imemoEnd = strRet.indexOf(";result=");
					String memo = strRet.substring(imemoStart + "memo=".length(), imemoEnd);                            
					AliPayResultParser resultChecker = new AliPayResultParser(strRet, owner.payContext.activity);
					final int retVal = resultChecker.check();
					AnalyticsTracker2.getInstance(owner.payContext.activity).trackEvent(1901, resultChecker.resultStatus);
					Logger.debug("resultChecker.resultStatus "+resultChecker.resultStatus);
					Logger.log("AliPayHandler", "handleMessage()", "retVal: "+retVal);
					
					// retVal 1, retVal 0 and any value other than 2 all report "9999"; only retVal
					// 1 also shows the signature dialog first.
					if (retVal == 1) {//签名失败
						ResourceHelper.init(owner.payContext.activity);
						AlertHelper.showDialog(owner.payContext.activity,
								"提示",
								ResourceHelper.getString("pay_check_sign_failed"));
						owner.payResult("9999", owner.orderNo);
					}else if (retVal == 0) {
						owner.payResult("9999", owner.orderNo);
					}else if(retVal == 2){//签名验证通过，支付成功后查询订单
						// A verified signature alone is not enough: only status "9000" goes on to
						// the server-side step, and any other status is reported as "9999".
						if("9000".equals(resultChecker.resultStatus)){
							Logger.log("AliPayHandler", "handleMessage()", "alipay pay finish and start query PayResult");
							// With needCharge, the charge flow runs and PayQueryCallback reports
							// payResult(null, null) when it completes; otherwise the query
							// controller is started with no callback from here.
							if(owner.needCharge){
								ChargeController controller = new ChargeController(owner.payContext);
								controller.startCharge(20, owner.orderNo, null, new PayQueryCallback(this));
							}
							else {
								PayQueryController payQueryController = new PayQueryController(
										owner.payContext);
								payQueryController.queryPayResult2(1, owner.orderNo, null);
							}
						}else {
							//通知支付结果为失败
							owner.payResult("9999", owner.orderNo);
						}

					}else {
						owner.payResult("9999", owner.orderNo);
					}
				}
				catch (Exception e1)
				{
					Logger.log("AliPayHandler", "handleMessage()", e1.toString());
					owner.paymentTask.onPayFailed();
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
