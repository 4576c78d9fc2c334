/*
 * Drives the balance query that follows a card charge. The constructor reads the query period and
 * the maximum count from stored config. startCharge keeps a BalanceQueryRequest and a
 * ChargeQueryCallback in fields and posts message 1 to ChargeHandler, which passes them to
 * sendQuery on the handler's thread. After stopQuery, every later sendQuery call does nothing.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payflow;

import android.app.Activity;
import android.os.Handler;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Action;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.request.BalanceQueryRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ChargeController {
	int remainingTimes;
	Date startDate;
	Date endDate;
	int periodMillis;// 查询周期
	int maxTimes;// 最大查询次数
	Handler handler;
	/**
	 * Nothing in this class resets the flag, so once stopQuery is called this controller sends no
	 * further queries.
	 */
	boolean queryDone = false;
	ProgressCallback pendingTask;
	BalanceQueryRequest query;
	PayFlowController request;
	Activity activity;
	ConfigStore prefs;

	public ChargeController(PayFlowController flowController) {
		handler = new ChargeHandler(this);
		request = flowController;
		activity = request.activity;
		prefs = new ConfigStore(activity);
		// 获取查询周期和最大查询次数
		int delayPacket = 3;
		try {
			delayPacket = Integer.parseInt(prefs.getString("query_pertime_period",
					"5"));
		} catch (Exception e) {
			Logger.debug("delayMillions" + e.toString());
		}
		// Converts seconds to milliseconds. A stored "7" gives 7000, the default argument "5"
		// gives 5000, and an unparsable value falls back to 3 * 1000 = 3000.
		periodMillis = delayPacket * 1000;

		maxTimes = 3;
		// An unparsable value is swallowed and leaves maxTimes at 3; remainingTimes starts equal
		// to maxTimes.
		try {
			maxTimes = Integer.parseInt(prefs.getString("query_max_times",
					"3"));
		} catch (Exception e) {
		}
		remainingTimes = maxTimes;
	}

	void stopQuery() {
		queryDone = true;
	}

	// 查询结束后不再发送请求
	void sendQuery(BalanceQueryRequest balanceQuery, ProgressCallback callback) {
		if (!queryDone) {
			PayManager payManager = PayManager.getInstance();
			payManager.sendAccountBalanceRequest(activity,
					balanceQuery, callback);
		}
	}

	public final void startCharge(int payType, String orderId, FailDialog callback,
			Action action) {
		// The start time is recorded and logged only when a FailDialog is given; with null it
		// stays unset.
		if (callback != null) {
			startDate = new Date();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");//设置日期格式
			Logger.debug("startDate: " + df.format(startDate));
		}

		query = new BalanceQueryRequest();
		query.setOrderId(orderId);
		Activity ctx = activity;
		ResourceHelper.init(ctx);
		String progressMessage = ResourceHelper
				.getString("pay_card_charging", new Object[0]);
		// query and pendingTask must be set before the message is posted, because ChargeHandler
		// reads both fields when it handles message 1.
		pendingTask = new ChargeQueryCallback(
				this, ctx, progressMessage, action, callback, payType);
		handler.sendEmptyMessage(1);
	}
}
