/*
 * Action run when the charge started from the web dialog's success completes; it reports through
 * payResult with a null code and order number.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

/**
 * <p>标题 : 查询之后finish listener</p>
 * <p>功能 : 查询订单之后的回调</p>
 *
 */
final class QueryCallback implements Action {

	final PayDialogListener listener;
	
	QueryCallback(PayDialogListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.owner.payResult(null, null);
	}

}
