/*
 * HanXinHandler subclass created by LoginCheckChoice; it passes the title, ware id, fee id and
 * amount up with a final argument of 0.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.handler.HanXinHandler;

final class LoginCheckPayTask extends HanXinHandler {
    final LoginCheckChoice parent;

    LoginCheckPayTask(LoginCheckChoice callback, PayFlowController payFlow, String s, String s1, String s2, int count) {
        super(payFlow, s, s1, s2, count, 0);
        parent = callback;
    }

    @Override
    public final void onChargeFinished() {

    }
}
