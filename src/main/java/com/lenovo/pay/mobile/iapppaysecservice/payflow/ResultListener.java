/*
 * Receives the successful response object from the pay callbacks in this package.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

/**
 * 支付结果接口
 */
public interface ResultListener {
	void onResult(Object data);
}
