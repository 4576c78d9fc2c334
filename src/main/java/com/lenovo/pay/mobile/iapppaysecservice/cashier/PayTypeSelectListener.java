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

    PayTypeSelectListener(PayTypeLayoutListener paramPayTypeLayoutListener, PayAccountInfo paramPayAccountInfo) {
        this.parent = paramPayTypeLayoutListener;
        this.payType = paramPayAccountInfo;
    }

    @Override
    public final void onClick(View paramView) {
        // Works on a copy, so the shared selection list is left unchanged.
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator1 = this.parent.owner.controller.accountList.iterator();
        while (localIterator1.hasNext()) {
            localArrayList.add((String) localIterator1.next());
        }
        localArrayList.remove("" + this.payType.payAccount);
        String str = "" + this.payType.payAccount;
        Iterator localIterator2 = localArrayList.iterator();
        while (localIterator2.hasNext()) {
            // The clicked type comes first and the others follow in order. For example, [1,8,15]
            // with 8 clicked gives "8#1#15".
            str = str + "#" + (String) localIterator2.next();
        }
        PayRouter.route(this.parent.owner, this.payType, str);
    }
}
