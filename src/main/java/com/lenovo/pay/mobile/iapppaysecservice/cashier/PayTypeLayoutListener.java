/*
 * Fills firstPayButtonLayout with tiles for the controller's orderItems, sized from the layout's
 * own measured width and height. Each tile gets the pay type's description, a hint line chosen by
 * its pay account code, a named icon and an optional discount badge, and taps go to
 * PayTypeSelectListener. While building, it also refills the controller's accountList with one
 * entry per tile, and ConfirmPayClickListener and PayTypeSelectListener later read that list to
 * build their '#'-joined strings.
 */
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

    PayTypeLayoutListener(CashierPage cashierPage) {
        this.owner = cashierPage;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes this a one-shot callback: adding the tiles causes another
        // layout pass, and without removal every pass would append another set of tiles.
        this.owner.firstPayButtonLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Every tile takes the container's measured height.
        int i = this.owner.firstPayButtonLayout.getHeight();
        // pendingCount serves as the usable width and is taken from the container only while it is
        // still 0, so a width stored earlier on the page is kept.
        if (this.owner.pendingCount == 0) {
            this.owner.pendingCount = this.owner.firstPayButtonLayout.getWidth();
        }
        // j is the 10dp gap between tiles; three tiles share the width minus two gaps, so if dp
        // gives 30 and the width is 1080, m = (1080 - 60) / 3 = 340.
        int j = DensityUtils.dp(10.0F, this.owner.controller.activity);
        int m = (this.owner.pendingCount - 2 * j) / 3;
        // Clearing first makes accountList end up with exactly one entry per tile built in this
        // pass.
        this.owner.controller.accountList.clear();
        int added = 0;
        for (int k = 0; k < this.owner.controller.orderItems.size(); k++) {
            final PayAccountInfo accountInfo = (PayAccountInfo) this.owner.controller.orderItems.get(k);
            // Entries whose getPayAccount() is 7 get no tile and do not count toward the three.
            if (accountInfo.getPayAccount() == 7) {
                continue;
            }
            RelativeLayout tileLayout = new RelativeLayout(this.owner.controller.activity);
            tileLayout.setClickable(true);
            LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(m, i);
            // Only the first two tiles get a right margin of j, so three tiles take 3*m + 2*j,
            // which is the full width up to the rounding of the division.
            if (added < 2) {
                tileParams.setMargins(0, 0, j, 0);
            }
            tileLayout.setLayoutParams(tileParams);
            RelativeLayout contentLayout = new RelativeLayout(this.owner.controller.activity);
            tileLayout.addView(contentLayout);
            Logger.debug(m + " " + i);
            ImageView iconView = new ImageView(this.owner.controller.activity);
            int n = DensityUtils.dp(5.0F, this.owner.controller.activity);
            DensityUtils.dp(14.0F, this.owner.controller.activity);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(DensityUtils.dp(52.0F,
                    this.owner.controller.activity),
                    DensityUtils.dp(34.0F, this.owner.controller.activity));
            // The icon is pinned to the tile's bottom-right corner, inset 3dp from the right and
            // 5dp from the bottom.
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            iconParams.rightMargin = DensityUtils.dp(3.0F, this.owner.controller.activity);
            iconParams.bottomMargin = DensityUtils.dp(5.0F, this.owner.controller.activity);
            iconView.setLayoutParams(iconParams);
            contentLayout.addView(iconView);
            TextView titleView = new TextView(this.owner.controller.activity);
            // Ids 551, 549 and 550 chain the texts vertically: the status view is placed below 551
            // (title) and the hint below 549 (status).
            titleView.setId(551);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(12.0F);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            titleParams.leftMargin = DensityUtils.dp(5.0F, this.owner.controller.activity);
            titleParams.topMargin = DensityUtils.dp(5.0F, this.owner.controller.activity);
            titleView.setLayoutParams(titleParams);
            contentLayout.addView(titleView);
            titleView.setTextSize(14.0F);
            titleView.setText(accountInfo.getPayAccountDesc() + "支付");
            final TextView statusView = new TextView(this.owner.controller.activity);
            statusView.setId(549);
            RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            statusParams.addRule(RelativeLayout.BELOW, 551);
            statusView.setLayoutParams(statusParams);
            statusView.setTextColor(Color.WHITE);
            statusView.setTextSize(14.0F);
            contentLayout.addView(statusView);
            final TextView hintView = new TextView(this.owner.controller.activity);
            hintView.setId(550);
            RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            hintParams.addRule(RelativeLayout.BELOW, 549);
            hintParams.leftMargin = n;
            hintView.setLayoutParams(hintParams);
            hintView.setTextColor(Color.WHITE);
            hintView.setTextSize(12.0F);
            contentLayout.addView(hintView);
            tileLayout.setBackgroundDrawable(ButtonDrawables.gradient(Color.parseColor("#1c8ede"), Color.parseColor("#0294fb")));
            // The hint depends on getPayAccount(). Most branches set the status view to INVISIBLE,
            // which keeps its height so the hint stays at the same level. Code 15 shows a status
            // text instead, 16 leaves the status empty but visible, and any unlisted code hides
            // both lines.
            if ((accountInfo.getPayAccount() == 10) || (accountInfo.getPayAccount() == 12)) {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setText("无需网银");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (accountInfo.getPayAccount() == 1) {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setText("只需密码");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (accountInfo.getPayAccount() == 9) {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setText("只需密码");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (accountInfo.getPayAccount() == 15) {
                statusView.setText("尚未绑卡");
                hintView.setText("无需网银");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (accountInfo.getPayAccount() == 8) {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setText("10余种卡");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if ((accountInfo.getPayAccount() == 5) || (accountInfo.getPayAccount() == 6) ||
                    (accountInfo.getPayAccount() == 7) || (accountInfo.getPayAccount() == 11) ||
                    (accountInfo.getPayAccount() == 2)) {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setText("3家运营商");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (accountInfo.getPayAccount() == 4) {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setText("电信联通");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else if (accountInfo.getPayAccount() == 16) {
                statusView.setText("");
                hintView.setText("无需网银");
                hintView.setTextColor(Color.parseColor("#8ee0ef"));
            } else {
                statusView.setVisibility(View.INVISIBLE);
                hintView.setVisibility(View.INVISIBLE);
            }
            // The payAccount field goes in as a string; these strings are what the select and
            // confirm listeners later join with '#'.
            owner.controller.accountList.add("" + accountInfo.payAccount);
            if (accountInfo.payAccount != 7) {
                Logger.debug("paytypeSchema.PayAccount = 111111111111" + accountInfo.payAccount);
                // The icon is looked up by name: "pay_type_" plus the payAccount number, so code
                // 10 loads pay_type_10.
                iconView.setImageDrawable(ResIds.getDrawable("pay_type_" + accountInfo.payAccount));
            } else {
                iconView.setImageDrawable(ResIds.getDrawable("pay_type_" + accountInfo.payAccount));
            }
            TextView badgeView = new TextView(this.owner.controller.activity);
            tileLayout.addView(badgeView);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            badgeView.setLayoutParams(badgeParams);
            int i1 = DensityUtils.dp(7.0F, this.owner.controller.activity);
            int i2 = DensityUtils.dp(2.0F, this.owner.controller.activity);
            // The badge sits at the tile's top-right with margins of 7dp left, 2dp top and 2dp
            // right, and 2dp horizontal padding.
            badgeParams.setMargins(i1, i2, i2, 0);
            badgeView.setPadding(i2, 0, i2, 0);
            badgeView.setTextSize(12.0F);
            badgeView.setBackgroundDrawable(DrawableFactory.createBadgeBackground(this.owner.controller.activity));
            badgeView.setTextColor(Color.parseColor("#ffffff"));
            // A badge shows only for discounts from 1 to 99. Values ending in 0 print as a whole
            // number of tenths and the rest with one decimal, so 80 gives "8折" and 85 gives
            // "8.5折".
            if ((accountInfo.discount > 0) && (accountInfo.discount < 100)) {
                badgeView.setVisibility(View.VISIBLE);
                int i3 = accountInfo.discount;
                if (("" + i3).endsWith("0")) {
                    badgeView.setText(String.format("%d折", new Object[]{Integer.valueOf(i3 / 10)}));
                } else {
                    badgeView.setText(String.format("%2.1f折", new Object[]{Double.valueOf(i3 / 10.0D)}));
                }
            } else {
                badgeView.setVisibility(View.GONE);
            }
            // The tap handler reads accountList when tapped, not now, so it sees every tile added
            // in this pass.
            tileLayout.setOnClickListener(new PayTypeSelectListener(this, accountInfo));
            this.owner.firstPayButtonLayout.addView(tileLayout);
            // Testing before the increment stops after the third tile (added 0, 1, 2); later
            // orderItems get neither a tile nor an accountList entry.
            if (added == 2) {
                return;
            }
            added++;
        }
    }
}
