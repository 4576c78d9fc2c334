/*
 * Handles the pricing response. On status 0 it stores the item store and the decrypted keys and
 * sets tracking data. A non-empty order id then saves the app-and-ware flag and sends message 1 to
 * the UI handler. An empty one saves a package record and ends with code 1001 or dialog 1001. Any
 * other result shows a non-cancelable dialog wired to PricingRetryAction.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.os.Message;
import android.text.TextUtils;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.ui.RewardDialog;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.data.ChargeItemStore;

import java.text.SimpleDateFormat;
import java.util.Date;

final class PricingCallback implements PayCallback {
	PricingCallback(PayFlowController state, boolean showPricingRetry,
			boolean retryOnFail) {
		payState = state;
		this.showPricingRetry = showPricingRetry;
		this.retryOnFail = retryOnFail;
	}

	@Override
	public final void onResult(BaseResponse result) {
		if (payState.progressDialog != null)
			payState.progressDialog.dismiss();

		if (result != null && result.getStatus() == 0) {
			Logger.debug("批价成功 ");
			Logger.log("PayActivity", "remotePricing()", "pricing SUCCESS");

			payState.itemStore = (ChargeItemStore) result;
			String orderId = payState.itemStore.getOrderId();

			String tempKey = payState.itemStore.getRespKey();
			String modulus = payState.itemStore.getModKey();

			// Each key is decrypted with the PayManager key and saved only when present; an empty
			// key leaves the stored value unchanged.
			if (!TextUtils.isEmpty(tempKey)) {
				tempKey = DesProxy.decrypt(tempKey, PayManager.getInstance()
						.getKey());
				payState.tmpKeyPrefs.putString("AppRespKey", tempKey);
			}

			if (!TextUtils.isEmpty(modulus)) {
				modulus = DesProxy.decrypt(modulus, PayManager.getInstance()
						.getKey());
				payState.tmpKeyPrefs.putString("AppModKey", modulus);
			}
			// walletHint decrypts the same response key again from the item store, separately from
			// the copy saved above.
			if (!TextUtils.isEmpty(payState.itemStore.getRespKey())) {
				payState.walletHint = DesProxy.decrypt(payState.itemStore.getRespKey(),
						PayManager.getInstance().getKey());
			}

			payState.paymentType = payState.itemStore.getActNum();
			Logger.debug("actNum:" + payState.paymentType);
			payState.claimToken = payState.itemStore.getClaimToken();

			// A positive actNum shows the reward dialog only when showPricingRetry is set; zero or
			// a negative value shows nothing.
			if (payState.paymentType > 0) {
				payState.claimToken = payState.itemStore.getClaimToken();
				if (showPricingRetry) {
					RewardDialog reDialog = new RewardDialog(payState,
							payState.claimToken);
					reDialog.show();
				}
			}

			String iappUserID = UserInfoManager.getInstance().mIAppUserID;
			PayTracker.setPayInfo(LenovoIDApi.getUserName(payState.activity), iappUserID,
					orderId, payState.appId, payState.waresId, payState.price,
					payState.quantity, payState.exOrderNo);

			if (orderId != null && !"".equals(orderId)) {
				// The flag is keyed by appId and waresId joined with a bar, so appId 100 and
				// waresId 7 give "100|7".
				String appKey = payState.appId + "|" + payState.waresId;
				payState.prefs.saveBoolean(appKey, true);
				if (payState.needPricingReport) {
					payState.reportPricing();
					AnalyticsTracker2.from(payState.activity).track(1201, payState.reportData);
				}

				payState.feePrefs.refresh();
				Message msg = Message.obtain();
				msg.what = 1;
				payState.uiHandler.sendMessage(msg);
			} else {
				Logger.debug("不需要支付 ");
				Logger.log("PayActivity", "remotePricing()",
						"prcing success and No Pay");
				String userKey = UserInfoManager.getInstance().mIAppUserID + "|"
						+ payState.appId + "|" + payState.waresId;
				payState.packageType = payState.itemStore.getPackageType();
				// The controller's count is one more than the server's, while the stored string
				// below keeps the server's raw count.
				payState.remainingCount = payState.itemStore.getRemainingCount() + 1
				;
				payState.expireTime = payState.itemStore.getExpireTime();
				// The stored value is packageType|remainingCount|expireTime|0|stamp, with the
				// stamp in the pattern yyyyMMddhh; type 2, count 4 and expiry E give "2|4|E|0|"
				// followed by the stamp.
				String value = payState.itemStore.getPackageType()
						+ "|"
						+ payState.itemStore.getRemainingCount()
						+ "|"
						+ payState.itemStore.getExpireTime() + "|"
						+ 0
						+ "|" + new SimpleDateFormat("yyyyMMddhh").format(new Date());
				payState.checkLocalFeeStrategy();
				payState.feePrefs.putString(userKey, value);

				// TipCheckListener writes the tip flag; when it is true the flow finishes with
				// 1001 at once instead of showing dialog 1001.
				if (payState.prefs.getBoolean("tip")) {
					payState.finishWithResult(1001);
				} else
					payState.activity.showDialog(1001);
			}
		} else {
			Logger.debug("批价失败 ");
			// A null result is tracked as "5#error", otherwise as "5#" plus the status, so status
			// 3 gives "5#3".
			String status = (result != null) ? ("" + result.getStatus())
					: "error";

			AnalyticsTracker2.from(payState.activity).track(1104,
					"5#" + status);
			String message = (result != null) ? result.message : null;
			if(TextUtils.isEmpty(message)) {
				ResourceHelper.prepare(payState.activity);
				message = ResourceHelper.getString("pay_network_unconnent", new Object[0]);
			}
            new SingleButtonDialogBuilder(payState.activity).
                    setMessage(message)
                    .makeNotCancelable().disableOutsideTouchCancel().setSureButton(new PricingRetryAction(this)).show();
		}
	}

	final PayFlowController payState;
	final boolean showPricingRetry;
	final boolean retryOnFail;
}
