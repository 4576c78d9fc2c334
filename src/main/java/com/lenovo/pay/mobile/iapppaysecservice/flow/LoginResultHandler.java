/*
 * Login callback. On success it stores the token and sends a type 5 bind request, which
 * ActivateTask handles. On failure it retries through loginFast when strategyActive is set, and
 * otherwise reports the pay result at once.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.mpay.ifmgr.ILoginCallback;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.protocol.request.UserInfoRequest;

final class LoginResultHandler implements ILoginCallback {
	LoginResultHandler(PayFlowController state) {
		payState = state;
	}

	@Override
	public final void onCallBack(int errorCode, String accountName, String st) {
		if (errorCode == 0) {
			UserInfoManager.getInstance().mSt = st;
			// 绑定账户
			UserInfoRequest userInfoReq = new UserInfoRequest();
			// Type 5 plus the token matches the request AccountCallback builds for
			// re-authentication.
			userInfoReq.setType(5);
			userInfoReq.setSt(st);
			PayManager.getInstance().sendPassportBindRequest(payState.activity,userInfoReq,
					new ActivateTask(this, payState.activity, "正在激活账户,请稍侯..."));
		} else {
			if (payState.strategyActive) {
				payState.loginFast();
			} else {
				payState.notifyPayResult();
			}
		}
	}

	final PayFlowController payState;
}
