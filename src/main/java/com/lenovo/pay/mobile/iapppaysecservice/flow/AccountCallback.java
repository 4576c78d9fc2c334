/*
 * Handles the account callback after a user signs in. On success with a non-empty token it stores
 * the new name and token, clears bindCardInfo and the charge list, and re-checks the local fee
 * strategy. It then sends a type 5 bind request whose reply goes to ReauthTask, shown under a
 * progress message read from resources.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.text.TextUtils;

import com.lenovo.mpay.ifmgr.IAccountCallback;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.UserInfoRequest;

final class AccountCallback implements IAccountCallback {
	AccountCallback(PayFlowController state) {
		payState = state;
	}

	@Override
	public final void onCallBackForApp(int errorCode, String accountName,
			String userToken) {

		// A nonzero error code or an empty token is ignored, and the current account is left as it
		// was.
		if (errorCode == 0 && !TextUtils.isEmpty(userToken)) {

			// 更新账号和令牌
			UserInfoManager.getInstance().setUserName(accountName);
			UserInfoManager.getInstance().mSt = userToken;
			payState.bindCardInfo = "";

			payState.checkLocalFeeStrategy();
			payState.chargeList = null;

			// reauthentication user
			Logger.debug("激活状态,重新做用户鉴权");

			UserInfoRequest userInfoReq = new UserInfoRequest();
			userInfoReq.setType(5);
			userInfoReq.setSt(userToken);

			ResourceHelper.prepare(payState.activity);
			String str = ResourceHelper.getString("pay_active_activing", new Object[0]);
			PayManager.getInstance().sendPassportBindRequest(payState.activity,userInfoReq,
					new ReauthTask(payState, payState.activity, str,
							accountName, userToken));
		}
	}

	final PayFlowController payState;
}
