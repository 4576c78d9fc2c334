/*
 * Progress task for a charge-list request. On status 0 it stores the list on the controller,
 * records the minimum recharge fee of pay account 22, and runs the optional callback. Any other
 * status logs tracking event "1002" and shows a toast, and the callback is not run.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.app.Activity;
import android.widget.Toast;

import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.task.ProgressTask;
import com.lenovo.pay.mobile.model.PayAccount;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.data.ChargeListData;

import java.util.ArrayList;

final class ChargeListTask extends ProgressTask {

	ChargeListTask(PayFlowController state, Activity activity, String message,
			Action cb) {
		super(activity, message);
		payState = state;
		callback = cb;
	}

	@Override
	public final void onResult(BaseResponse result) {
		super.onResult(result);
		if (result.getStatus() == 0) {
			payState.chargeList = (ChargeListData) result;
			// 获取最小起充值金额
			ArrayList items = payState.chargeList.getItems();

			// Every item is scanned, so with several account-22 entries the last one's fee wins;
			// with none, pendingCount keeps its earlier value.
			for (int i = 0; i < items.size(); i++) {
				if (((PayAccount) items.get(i)).getPayAccount() == 22) {
					payState.pendingCount = ((PayAccount) items.get(i)).minRechargeFee;
				}
			}
			if (callback != null) {
				callback.run();
			}
		} else {
			PayTracker.trackVirtualPayResult("1002", "0","",
					"");

			Toast.makeText(payState.activity, "获取充值列表失败，请重试!",
					Toast.LENGTH_SHORT).show();
		}
	}

	final Action callback;
	final PayFlowController payState;
}
