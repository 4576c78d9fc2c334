/*
 * Tenpay counterpart of AlipayChargeResultListener. If either the result or the deal sequence is
 * empty, it triggers queryChargeResult. Otherwise, chargeTypeMark 21 opens a dialog whose sure
 * button queries the deal through TenpayQueryCallback and whose cancel button shows a failure
 * toast. Unlike the Alipay listener, no result code is singled out: every non-empty result of type
 * 21 shows the dialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.TextUtils;

import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.tenpay.TenPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

final class TenpayChargeResultListener extends TenPayHandler {
    TenpayChargeResultListener(ChargeInputView chargeInputView, PayFlowController payFlowController, ChargeInfo chargeInfo, int chargeType) {
        super(payFlowController, chargeInfo);
        this.owner = chargeInputView;
        this.chargeTypeMark = chargeType;
    }

    final ChargeInputView owner;
    final int chargeTypeMark;
	
	@Override
	public final void onPayResult(String result, String dealSeq) {
		// TextUtils.isEmpty treats null and "" alike, so a missing value on either side counts as
		// a finished charge.
		if ((TextUtils.isEmpty(result)) || (TextUtils.isEmpty(dealSeq))) {
			Logger.log("UserChargeHelper", "loadAliChargeView()","tenpay charge finish and start query chargeResult");
			this.owner.context.queryChargeResult();
		} else if (this.chargeTypeMark == 21) {
			new MessageDialogBuilder(this.owner.context.controller.activity)
					.setMessage("亲，您已取消充值？").disableOutsideTouchCancel()
					.makeNotCancelable()
					.setSureButton("已完成充值", new TenpayQueryCallback(this,dealSeq))
					.setCancelButton("重新充值", new TenpayRetryCallback(this)).show();
		} else {
			// Reached for non-empty values with any type other than 21, for example 9, and only
			// logs.
			Logger.log("UserChargeHelper", "loadAliChargeView()", "tenpay charge fail");
		}
	}
}
