/*
 * Handles a tap on a tile built by PayTypeLayoutListener. It routes that tile's pay type with a
 * string that puts its payAccount first and then every other accountList entry, in order, each
 * after a '#'.
 */
package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.model.PayAccountInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *      PayTypeLayoutListener.onGlobalLayout()
 */
final class PayTypeSelectListener implements View.OnClickListener {
    final PayAccountInfo payType;
    final PayTypeLayoutListener parent;

    PayTypeSelectListener(PayTypeLayoutListener layoutListener, PayAccountInfo accountInfo) {
        this.parent = layoutListener;
        this.payType = accountInfo;
    }

    @Override
    public final void onClick(View view) {
        // Working on a copy leaves the shared accountList intact, so later taps on any tile still
        // see every type: with [10, 1, 8] and a tap on 1, the copy becomes [10, 8] and the string
        // "1#10#8".
        ArrayList otherTypes = new ArrayList();
        Iterator selectedIterator = this.parent.owner.controller.accountList.iterator();
        while (selectedIterator.hasNext()) {
            otherTypes.add((String) selectedIterator.next());
        }
        // remove(Object) drops only the first equal string; if the type is not in the list,
        // nothing is removed and it appears only at the front.
        otherTypes.remove("" + this.payType.payAccount);
        String str = "" + this.payType.payAccount;
        Iterator otherIterator = otherTypes.iterator();
        while (otherIterator.hasNext()) {
            str = str + "#" + (String) otherIterator.next();
        }
        PayRouter.route(this.parent.owner, this.payType, str);
    }
}
