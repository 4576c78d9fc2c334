/*
 * Handles the reply to a bonus claim request started by ClaimClickListener, updating that
 * listener's button and the RewardDialog it belongs to. Through owner.owner it writes the dialog's
 * claimed, balance and totalBonus fields and the host's chargeOrder, which
 * RewardDialog.refreshBalance then reads. The reply code picks one of four outcomes, and only code
 * 0 changes the dialog's balance state.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.widget.Toast;

import com.lenovo.pay.mobile.iapppaysecservice.callback.LoadingCallback;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.protocol.response.BalanceResponse;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class ClaimCallback extends LoadingCallback {
    final ClaimClickListener owner;

    ClaimCallback(ClaimClickListener xHandler, Activity activity, String str) {
        super(activity, str);
        this.owner = xHandler;
    }

    @Override
    public final void onResponse(BaseResponse baseResponse) {

        super.onResponse(baseResponse);
        // Code 0 means the claim was accepted: chargeOrder becomes 1, the button is locked with
        // the claimed label and the un_press drawable, and the reply is cast to BalanceResponse,
        // so a code-0 reply must be of that type.
        if (baseResponse.getCode() == 0) {
            this.owner.owner.host.chargeOrder = 1;
            this.owner.owner.claimed = true;
            this.owner.button.setText("我已领取");
            this.owner.button.setBackgroundDrawable(ResourceHelper.getInstance(this.owner.owner.host.activity).getButtonDrawable("un_press"));
            this.owner.button.setClickable(false);
            BalanceResponse balanceResponse = (BalanceResponse) baseResponse;

            this.owner.owner.balance = balanceResponse.getBalance();
            int aYingyongdou = balanceResponse.getBonus();
            String formatYingYongDou = this.owner.owner.host.formatYingyongdou(aYingyongdou);

            // The bonus is formatted by the host and parsed back into a number; for example, a
            // formatted "2.5" adds 2.5 to the running total. parseDouble throws if the formatted
            // text is not numeric.
            this.owner.owner.totalBonus = this.owner.owner.totalBonus + Double.parseDouble(String.valueOf(formatYingYongDou));

            Logger.log("当前账户余额：" + this.owner.owner.balance + "当前账户赠送金额：" + formatYingYongDou);

            Toast.makeText(this.owner.owner.host.activity, "亲，当前成功领取" + formatYingYongDou + "个V币!", Toast.LENGTH_SHORT).show();

            // Runs last so that refreshBalance sees claimed set and the updated balance and
            // totalBonus.
            this.owner.owner.refreshBalance();

        } else if (baseResponse.getCode() == 334) {
            // Code 334 locks the button with the claimed label but leaves claimed, balance and
            // totalBonus untouched, so a later refreshBalance does not reprice because of it.
            this.owner.owner.host.chargeOrder = 1;
            this.owner.button.setText("我已领取");
            this.owner.button.setBackgroundDrawable(ResourceHelper.getInstance(this.owner.owner.host.activity).getButtonDrawable("un_press"));
            this.owner.button.setClickable(false);
            Toast.makeText(this.owner.owner.host.activity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (baseResponse.getCode() == 335) {

            // Code 335 sets chargeOrder to 0 and locks the button, but keeps its original text.
            this.owner.owner.host.chargeOrder = 0;
            this.owner.button.setBackgroundDrawable(ResourceHelper.getInstance(this.owner.owner.host.activity).getButtonDrawable("un_press"));
            this.owner.button.setClickable(false);
            Toast.makeText(this.owner.owner.host.activity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // Any other code leaves the button clickable so the user can try again, and shows the
            // server's message.
            this.owner.owner.host.chargeOrder = 0;
            Toast.makeText(this.owner.owner.host.activity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
