/*
 * Builds a PayOrderRequest from the current user id in UserInfoManager and the controller's appId,
 * fills its default and extra fields, and hands it to the controller's sendPayOrder.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.protocol.request.PayOrderRequest;

final class SubmitClickListener implements View.OnClickListener{
    final CashierPage   owner;

    SubmitClickListener( CashierPage cashierPage ){
        owner   =   cashierPage;
    }

    @Override
    public void onClick(View view){
        PayOrderRequest payOrderRequest =   new PayOrderRequest();
        payOrderRequest.setLenovoId( UserInfoManager.getInstance().mIAppUserID );
        payOrderRequest.setAppId( owner.controller.appId );
        payOrderRequest.fillDefaults();
        payOrderRequest.fillExtras();
        // The channel id is set after fillDefaults and fillExtras, so a non-empty acid is applied
        // last; when acid is null or empty, setChannelId is not called.
        if ( !TextUtils.isEmpty(owner.controller.acid) ){
            payOrderRequest.setChannelId(owner.controller.acid);
        }
        owner.controller.sendPayOrder(payOrderRequest);
    }
}
