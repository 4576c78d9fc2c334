/*
 * Handles the pay button of the non-index form. After recording event 1602 and running the install
 * check, it reads the card number and password and validates them. It then builds a card charge
 * request from the page's selected type and denomination and hands it to PayStarter with
 * GameCardChargeCallback. Each failed check shows a short toast and sends nothing.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.openid.UserInfoManager;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;

final class PayButtonListener implements View.OnClickListener
{
  final CardChargePage2 page;
  
  PayButtonListener(CardChargePage2 chargePage)
  {
    page = chargePage;
  }
  
  @Override
  public final void onClick(View view)
  {
    AnalyticsTracker2.getInstance(page.context.controller.activity).track(1602);
    AppInstallChecker.check(page.context.controller.activity);
    
    String id = EditTextFormatter.getValue(page.cardNumEdit);
    String pwd = EditTextFormatter.getValue(page.cardPwdEdit);
    // Checks run in this order: empty number, empty password, number under 10 characters, password
    // under 8. Only the first failure is reported.
    if (TextUtils.isEmpty(id)) {
      Activity activity = page.context.controller.activity;
      ResourceHelper.setContext(page.context.controller.activity);
      Toast.makeText(activity, ResourceHelper.getString("pay_pleast_input_id", new Object[0]), Toast.LENGTH_SHORT).show();
    }
    else if (TextUtils.isEmpty(pwd)) {
      Activity activity = page.context.controller.activity;
      ResourceHelper.setContext(page.context.controller.activity);
      Toast.makeText(activity, ResourceHelper.getString("pay_pleast_input_pwd", new Object[0]), Toast.LENGTH_SHORT).show();
    } else {
      // Lengths are those of the values returned by EditTextFormatter.getValue, so a 9-character
      // number fails with a message filled in with 10.
      if (id.length() < 10) {
        ResourceHelper.setContext(page.context.controller.activity);
        String message = ResourceHelper.getString("pay_card_no_min_error", new Object[] { Integer.valueOf(10) });
        Toast.makeText(page.context.controller.activity, message, Toast.LENGTH_SHORT).show();
      } else if (pwd.length() < 8) {
        ResourceHelper.setContext(page.context.controller.activity);
        String message = ResourceHelper.getString("pay_card_pwd_min_error", new Object[] { Integer.valueOf(8) });
        Toast.makeText(page.context.controller.activity, message, Toast.LENGTH_SHORT).show();
      } else
      {
        ChargeRequest request = new ChargeRequest();
        request.payType = 11;
        request.cardNum = id;
        // Only the password is encrypted, with DesProxy and the key from PayManager; the card
        // number is sent as entered.
        request.cardPwd = DesProxy.encrypt(pwd, PayManager.getInstance().getKey());
        request.cardTypeId = page.cardTypeId;
        request.cardTypeKey = page.cardTypeKey;
        // Both face value and amount use the denomination times 100, for example 5000 for a label
        // of 50.
        request.faceValue = page.selectedDenoValue;
        request.amount = page.selectedDenoValue;
        request.lenovoId = UserInfoManager.getInstance().mIAppUserID;

        // The tracking key is transId prefixed with "2#", read from the request as it stands at
        // this point.
        PayTracker.trackVirtualCardPay("2#" + request.transId, page.selectedDenoValue);
        
        new PayStarter().startPaying(page.context.controller, page.context.controller.activity, request, new GameCardChargeCallback(this));
      }
    }
  }
}
