/*
 * Handles the result an AlipayPayer reports for a charge started from the ChargeInputView. If
 * either the result or the deal sequence is empty, it goes straight to queryChargeResult. With
 * both present, only chargeTypeMark 20 goes further. There, any result other than "99998" opens a
 * dialog: its sure button queries the deal through AlipayQueryCallback, and its cancel button
 * shows a failure toast through AlipayRetryCancelCallback.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.TextUtils;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayOrder;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayPayer;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class AlipayChargeResultListener extends AlipayPayer {
    AlipayChargeResultListener(ChargeInputView chargeInputView, PayFlowController payFlowController, AlipayOrder alipayOrder, int payAmount, String orderId, int resId, int chargeType) {
        // The true flag and the null argument are passed to AlipayPayer as they stand; their
        // meaning lies in that class.
        super(payFlowController, alipayOrder, true, payAmount, orderId, null, resId);
        this.owner = chargeInputView;
        this.chargeTypeMark = chargeType;
    }

    final ChargeInputView owner;
    final int chargeTypeMark;
	
	@Override
	public final void onPayResult(String result, String dealSeq) {
		// TextUtils.isEmpty treats null and "" alike, so a missing value on either side counts as
		// a finished charge and triggers the query.
		if ((TextUtils.isEmpty(result)) || (TextUtils.isEmpty(dealSeq))) {
			Logger.log("UserChargeHelper", "loadAliChargeView()","aliapy charge finish and start query chargeResult");
			this.owner.context.queryChargeResult();
		} else if (this.chargeTypeMark == 20) {
			// With type 20, the code "99998" only logs; no dialog is shown and no query is
			// started.
			if (result.equals("99998")) {
				Logger.log("UserChargeHelper", "loadAliChargeView()","aliapy charge fail");
			} else {
				// Back and outside touch are both disabled, so the dialog closes only through one
				// of its two buttons.
				new MessageDialogBuilder(

						this.owner.context.controller.activity)
						.setMessage("亲，您已取消充值？").disableOutsideTouchCancel()
						.makeNotCancelable()
						.setSureButton("已完成充值", new AlipayQueryCallback(this,dealSeq))
						.setCancelButton("重新充值", new AlipayRetryCancelCallback(this)).show();
			}
		} else {
			// Any chargeTypeMark other than 20 with a non-empty result and deal sequence only
			// logs.
			Logger.log("UserChargeHelper", "loadAliChargeView()","aliapy charge fail");
		}
	}
}
