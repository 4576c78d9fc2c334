/*
 * Handles the submit click on the card charge page. It checks the card number and password, builds
 * a pay type 11 charge request and passes it to PayStarter with a ChargeResultListener. The checks
 * run in order, emptiness before length, so each problem gets its own toast and the first failure
 * ends the click. The password is encrypted with the DES key from PayManager before it goes into
 * the request, and the amount comes from the page's selected denomination.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.openid.UserInfoManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;

final class ChargeSubmitListener implements View.OnClickListener
{
	final CardChargePage2 owner;

	ChargeSubmitListener(CardChargePage2 owner){
		this.owner = owner;
	}

	@Override
	public final  void onClick(View view) {

		AnalyticsTracker2.getInstance(this.owner.context.controller.activity)
				.onEvent(1602);

		AppInstallChecker.check(this.owner.context.controller.activity);

		String cardNum = EditTextFormatter.getText(this.owner.cardNumEdit);
		String cardPwd = EditTextFormatter.getText(this.owner.cardPwdEdit);
		if(TextUtils.isEmpty(cardNum)){
			Toast.makeText(this.owner.context.controller.activity,
                    ResourceHelper.getInstance(this.owner.context.controller.activity).getString("pay_pleast_input_id"),
                    Toast.LENGTH_SHORT).show();
			return;
		}

		if(TextUtils.isEmpty(cardPwd)){
			Toast.makeText(this.owner.context.controller.activity,
                    ResourceHelper.getInstance(this.owner.context.controller.activity).getString("pay_pleast_input_pwd"),
                    Toast.LENGTH_SHORT).show();
			return;
		}

		// The number needs at least 10 characters and the password at least 8; the same limits
		// fill the resource messages.
		if (cardNum.length() < 10){
			String msg = ResourceHelper.getInstance(this.owner.context.controller.activity).getString("pay_card_no_min_error", 10);
			Toast.makeText(this.owner.context.controller.activity, msg, Toast.LENGTH_SHORT).show();
			return;
		}

		if (cardPwd.length() < 8){
			String msg = ResourceHelper.getInstance(this.owner.context.controller.activity).getString("pay_card_pwd_min_error" ,8);
			Toast.makeText(this.owner.context.controller.activity,msg, Toast.LENGTH_SHORT).show();
			return;
		}

        ChargeRequest request = new ChargeRequest();
        request.payType = 11;
        request.cardNo = cardNum;
        cardPwd = DesProxy.encrypt(cardPwd,  PayManager.getInstance().getDesKey());
        request.cardPassword = cardPwd;
        request.cardTypeId = this.owner.cardTypeId;
        request.cardTypeKey = this.owner.cardTypeKey;
        // The selected denomination fills both chargeAmount and price.
        request.chargeAmount = this.owner.selectedDenoValue;
        request.price = this.owner.selectedDenoValue;
        request.userId = UserInfoManager.getInstance().mIAppUserID;

        PayTracker.trackVirtualCardPay("2#" + request.payChannel, this.owner.selectedDenoValue);
        PayStarter payStarter = new PayStarter();
        payStarter.startPaying(this.owner.context.controller, this.owner.context.controller.activity, request, new ChargeResultListener(this));
	}

}
