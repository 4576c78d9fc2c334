/*
 * Maps the web payment dialog's three outcomes onto the owning AlipayPayer. Success hands off to
 * the charge or query flow, as on the app path in AliPayHandler. Cancel reports "9999" and failure
 * reports "99998", each after closing the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;

/**
 * <p>标题 : 支付结果监听</p>
 * <p>功能 : 网页支付结果监听</p>
 *
 */
final class PayDialogListener implements PayWebDialog.PayListener {

	final AlipayPayer owner;

	PayDialogListener(AlipayPayer payer){
		this.owner = payer;
	}



	@Override
	public void onSuccess() {
		// PayWebViewClient dismisses the dialog before calling onSuccess, so it is not closed
		// here.
		if(owner.needCharge){
			ChargeController controller = new ChargeController(owner.payContext);
			controller.startCharge(20, owner.orderNo, null, new QueryCallback(this));
		}
		else {
			PayQueryController payQueryController = new PayQueryController(
					owner.payContext);
			payQueryController.queryPayResult2(
					1, owner.orderNo,
					null);
		}
	}

	@Override
	public void onCancel() {
		owner.webDialog.dismiss();
		owner.payResult("9999", owner.orderNo);
	}

	@Override
	public void onFailure() {
		owner.webDialog.dismiss();
		owner.payResult("99998", owner.orderNo);
	}
}
