/*
 * Sends a claim request for the ClaimItem stored as its button's tag. It passes a ClaimCallback
 * built from itself, so the reply can update this same button and its RewardDialog.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.model.ClaimItem;
import com.lenovo.pay.mobile.protocol.request.ClaimRequest;

final class ClaimClickListener implements View.OnClickListener {

    final RewardDialog owner;
    final Button button;

    ClaimClickListener(RewardDialog dialog, Button button) {
        this.owner = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        String aClaimNo = ((ClaimItem) button.getTag()).getClaimNo();
        // A null or empty claim number sends nothing; RewardDialog also makes such buttons
        // non-clickable.
        if (!TextUtils.isEmpty(aClaimNo)) {
            ClaimRequest request = new ClaimRequest();
            request.setClaimNo(aClaimNo);
            PayManager.getInstance().sendAccountVerifyRequest(this.owner.host.activity, request, new ClaimCallback(this, this.owner.host.activity, "正在领取V币，请稍后"));
        }
    }
}
