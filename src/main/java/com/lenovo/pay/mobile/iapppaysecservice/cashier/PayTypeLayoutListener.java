package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.model.PayAccountInfo;

/**
 * Lays out at most three pay type tiles once the content view has been measured.
 */
final class PayTypeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CashierPage owner;

    PayTypeLayoutListener(CashierPage paramCashierPage) {
        this.owner = paramCashierPage;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes the layout run only once; later layout passes would otherwise
        // add duplicate tiles.
        this.owner.firstPayButtonLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int i = this.owner.firstPayButtonLayout.getHeight();
        // The first measured width is cached and reused by later runs.
        if (this.owner.pendingCount == 0) {
            this.owner.pendingCount = this.owner.firstPayButtonLayout.getWidth();
        }
        int j = DensityUtils.dp(10.0F, this.owner.controller.activity);
        // Tile width is a third of the width after two gaps. For example, 1080 px with a 30 px gap
        // gives (1080 - 60) / 3 = 340.
        int m = (this.owner.pendingCount - 2 * j) / 3;
        // The list is rebuilt to hold exactly the tiles shown below.
        this.owner.controller.accountList.clear();
        int added = 0;
        for (int k = 0; k < this.owner.controller.orderItems.size(); k++) {
            final PayAccountInfo localPayAccountInfo = (PayAccountInfo) this.owner.controller.orderItems.get(k);
            // Account 7 never gets a tile, so the later checks for 7 never match here.
            if (localPayAccountInfo.getPayAccount() == 7) {
                continue;
            }
            RelativeLayout localRelativeLayout2 = new RelativeLayout(this.owner.controller.activity);
            localRelativeLayout2.setClickable(true);
            LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(m, i);
            // Only the first two tiles get a right gap; the third sits flush with the edge.
            if (added < 2) {
                localLayoutParams1.setMargins(0, 0, j, 0);
            }
            localRelativeLayout2.setLayoutParams(localLayoutParams1);
            RelativeLayout localRelativeLayout3 = new RelativeLayout(this.owner.controller.activity);
            localRelativeLayout2.addView(localRelativeLayout3);
            Logger.debug(m + " " + i);
            ImageView localImageView = new ImageView(this.owner.controller.activity);
            int n = DensityUtils.dp(5.0F, this.owner.controller.activity);
            DensityUtils.dp(14.0F, this.owner.controller.activity);
            RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(DensityUtils.dp(52.0F,
                    this.owner.controller.activity),
                    DensityUtils.dp(34.0F, this.owner.controller.activity));
            // Rules 11 and 12 align the icon to the parent's right and bottom edges.
            localLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            localLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            localLayoutParams2.rightMargin = DensityUtils.dp(3.0F, this.owner.controller.activity);
            localLayoutParams2.bottomMargin = DensityUtils.dp(5.0F, this.owner.controller.activity);
            localImageView.setLayoutParams(localLayoutParams2);
            localRelativeLayout3.addView(localImageView);
            TextView localTextView1 = new TextView(this.owner.controller.activity);
            // The fixed ids let the lines below chain with BELOW rules: 549 below 551, and 550
            // below 549.
            localTextView1.setId(551);
            localTextView1.setTextColor(Color.WHITE);
            localTextView1.setTextSize(12.0F);
            RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            localLayoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            localLayoutParams3.leftMargin = DensityUtils.dp(5.0F, this.owner.controller.activity);
            localLayoutParams3.topMargin = DensityUtils.dp(5.0F, this.owner.controller.activity);
            localTextView1.setLayoutParams(localLayoutParams3);
            localRelativeLayout3.addView(localTextView1);
            // This 14 overrides the size of 12 set above.
            localTextView1.setTextSize(14.0F);
            localTextView1.setText(localPayAccountInfo.getPayAccountDesc() + "支付");
            final TextView localTextView2 = new TextView(this.owner.controller.activity);
            localTextView2.setId(549);
            RelativeLayout.LayoutParams localLayoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            localLayoutParams4.addRule(RelativeLayout.BELOW, 551);
            localTextView2.setLayoutParams(localLayoutParams4);
            localTextView2.setTextColor(Color.WHITE);
            localTextView2.setTextSize(14.0F);
            localRelativeLayout3.addView(localTextView2);
            final TextView localTextView3 = new TextView(this.owner.controller.activity);
            localTextView3.setId(550);
            RelativeLayout.LayoutParams localLayoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            localLayoutParams5.addRule(RelativeLayout.BELOW, 549);
            localLayoutParams5.leftMargin = n;
            localTextView3.setLayoutParams(localLayoutParams5);
            localTextView3.setTextColor(Color.WHITE);
            localTextView3.setTextSize(12.0F);
            localRelativeLayout3.addView(localTextView3);
            localRelativeLayout2.setBackgroundDrawable(ButtonDrawables.gradient(Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));
            if ((localPayAccountInfo.getPayAccount() == 10) || (localPayAccountInfo.getPayAccount() == 12)) {
                // INVISIBLE rather than GONE keeps the middle line's space, so the bottom line
                // stays in place.
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setText("无需网银");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (localPayAccountInfo.getPayAccount() == 1) {
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setText("只需密码");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (localPayAccountInfo.getPayAccount() == 9) {
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setText("只需密码");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (localPayAccountInfo.getPayAccount() == 15) {
                localTextView2.setText("尚未绑卡");
                localTextView3.setText("无需网银");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (localPayAccountInfo.getPayAccount() == 8) {
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setText("10余种卡");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if ((localPayAccountInfo.getPayAccount() == 5) || (localPayAccountInfo.getPayAccount() == 6) ||
                    (localPayAccountInfo.getPayAccount() == 7) || (localPayAccountInfo.getPayAccount() == 11) ||
                    (localPayAccountInfo.getPayAccount() == 2)) {
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setText("3家运营商");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (localPayAccountInfo.getPayAccount() == 4) {
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setText("电信联通");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (localPayAccountInfo.getPayAccount() == 16) {
                localTextView2.setText("");
                localTextView3.setText("无需网银");
                localTextView3.setTextColor(Color.parseColor("#8ee0ef"));
            } else {
                localTextView2.setVisibility(View.INVISIBLE);
                localTextView3.setVisibility(View.INVISIBLE);
            }
            // Each shown tile's code is recorded before the early return, so the list holds at
            // most three entries.
            owner.controller.accountList.add("" + localPayAccountInfo.payAccount);
            if (localPayAccountInfo.payAccount != 7) {
                Logger.debug("paytypeSchema.PayAccount = 111111111111" + localPayAccountInfo.payAccount);
                localImageView.setImageDrawable(ResIds.getDrawable("pay_type_" + localPayAccountInfo.payAccount));
            } else {
                localImageView.setImageDrawable(ResIds.getDrawable("pay_type_" + localPayAccountInfo.payAccount));
            }
            TextView localTextView4 = new TextView(this.owner.controller.activity);
            localRelativeLayout2.addView(localTextView4);
            RelativeLayout.LayoutParams localLayoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            localLayoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            localLayoutParams6.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            localTextView4.setLayoutParams(localLayoutParams6);
            int i1 = DensityUtils.dp(7.0F, this.owner.controller.activity);
            int i2 = DensityUtils.dp(2.0F, this.owner.controller.activity);
            // The badge is pinned to the tile's top-right corner by rules 11 and 10.
            localLayoutParams6.setMargins(i1, i2, i2, 0);
            localTextView4.setPadding(i2, 0, i2, 0);
            localTextView4.setTextSize(12.0F);
            localTextView4.setBackgroundDrawable(DrawableFactory.createBadgeBackground(this.owner.controller.activity));
            localTextView4.setTextColor(Color.parseColor("#ffffff"));
            // Only discounts from 1 to 99 show a badge; 0 or 100 and above hide it.
            if ((localPayAccountInfo.discount > 0) && (localPayAccountInfo.discount < 100)) {
                localTextView4.setVisibility(View.VISIBLE);
                int i3 = localPayAccountInfo.discount;
                // For example, 80 shows as "8折" and 85 as "8.5折".
                if (("" + i3).endsWith("0")) {
                    localTextView4.setText(String.format("%d折", new Object[]{Integer.valueOf(i3 / 10)}));
                } else {
                    localTextView4.setText(String.format("%2.1f折", new Object[]{Double.valueOf(i3 / 10.0D)}));
                }
            } else {
                localTextView4.setVisibility(View.GONE);
            }
            localRelativeLayout2.setOnClickListener(new PayTypeSelectListener(this, localPayAccountInfo));
            this.owner.firstPayButtonLayout.addView(localRelativeLayout2);
            // Stops after the third tile; any remaining accounts are not shown.
            if (added == 2) {
                return;
            }
            added++;
        }
    }
}
