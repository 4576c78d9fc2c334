/*
 * Action run when the charge started by AliPayHandler completes; it reports through the owner's
 * payResult with a null code and order number.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;

/**
 * <p>标题 : 支付完成之后的回调</p>
 * <p>功能 : 查询订单之后的回调</p>
 *
 */
final class PayQueryCallback implements Action {

	final AliPayHandler handler;

    PayQueryCallback(AliPayHandler handler){
     this.handler=handler;
    }


	@Override
	public void run() {
		// 查询完成后通知结果
		handler.owner.payResult(null, null);
	}
}
