/*
 * Builds a transparent-framed dialog that lists bonus items, one card per ClaimItem with a title,
 * detail text and claim button. The constructor lays out a fixed-size blue panel holding a hidden
 * close button and a scrolling vertical container, then addItems fills that container. Each card's
 * button gets a ClaimClickListener, whose ClaimCallback writes back into the package-visible
 * fields claimed, balance and totalBonus and into host.chargeOrder. refreshBalance reads those
 * fields to reprice through the host and to push the balance into UserInfoManager; it runs after a
 * successful claim and on clicks routed through CloseClickListener.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.model.ClaimItem;

import java.util.ArrayList;

public final class RewardDialog {
    private TransparentDialog dialog;
    private LinearLayout itemContainer;
    private ImageButton closeButton;
    /**
     * Shared with ClaimClickListener and ClaimCallback, which reach the activity, chargeOrder and
     * formatYingyongdou through it.
     */
    PayFlowController host;
    /**
     * Set to true only by a code-0 claim reply; once it is true, every refreshBalance call
     * reprices.
     */
    boolean claimed = false;
    /**
     * Overwritten rather than summed by each successful claim, so it holds the balance from the
     * latest reply.
     */
    int balance = 0;
    /**
     * Running sum of the formatted bonuses from successful claims; for example, two claims
     * formatted as 1.5 and 2 give 3.5.
     */
    double totalBonus = 0;
    private Handler handler = new Handler();
    private String title;
    private String detail;
    private String claimToken;
    private View.OnClickListener closeListener = new CloseClickListener(this);


    /**
     * list must be non-null, because its size is read here before addItems checks for null; its
     * elements are cast to ClaimItem. Landscape always uses a 400 by 210 dp panel. Portrait uses a
     * width of 300 dp and a height of 220 dp for exactly one item, or 350 dp for any other count,
     * zero included.
     */
    public RewardDialog(PayFlowController parent, ArrayList list) {
        this.host = parent;
        this.dialog = new TransparentDialog(parent.activity);
        int count = list.size();
        Activity activity = parent.activity;
        int px;
        FrameLayout root = new FrameLayout(activity);
        px = DensityUtils.dip2px(350, activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        root.setMinimumWidth(DensityUtils.dip2px(200, activity));

        LinearLayout panel = new LinearLayout(activity);
        if (AppConfig.isLandscape) {
            px = DensityUtils.dip2px(210, activity);
            panel.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dip2px(400, activity), px));
        } else {
            if (count == 1) {
                px = DensityUtils.dip2px(220, activity);
            } else {
                px = DensityUtils.dip2px(350, activity);
            }
            panel.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dip2px(300, activity), px));
        }
        ((FrameLayout.LayoutParams) panel.getLayoutParams()).leftMargin = ((FrameLayout.LayoutParams) panel.getLayoutParams()).rightMargin = DensityUtils.dip2px(10, activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#3979D8"));
        root.addView(panel);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        panel.addView(topBar);

        ImageButton closeBtn = new ImageButton(activity);
        // CloseClickListener and the findViewById lookup below both match this id.
        closeBtn.setId(816 << 4 | 0);
        px = DensityUtils.dip2px(40, activity);
        int w = DensityUtils.dip2px(30, activity);
        int t = DensityUtils.dip2px(6, activity);
        closeBtn.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        closeBtn.setPadding(px, t, t, t);
        closeBtn.setBackgroundDrawable(ResourceHelper.getInstance(activity).getDrawable("close_btn"));
        topBar.setGravity(Gravity.RIGHT);
        // The close button starts hidden and takes no layout space, though it still receives the
        // close listener below.
        closeBtn.setVisibility(View.GONE);
        topBar.addView(closeBtn);

        // Lets the cards scroll when they are taller than the panel's fixed height.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        panel.addView(scrollView);

        LinearLayout container = new LinearLayout(activity);
        container.setId(816 << 4 | 7);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container);

        dialog.setContentView(root);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Looks the close button and item container back up by id from root; these are the same
        // objects as closeBtn and container.
        closeButton = (ImageButton) root.findViewById(816 << 4 | 0);
        closeButton.setOnClickListener(this.closeListener);
        itemContainer = (LinearLayout) root.findViewById(816 << 4 | 7);
        // Must run after itemContainer is assigned, since addItems appends every card to it.
        addItems(list);
    }

    /**
     * Returns without adding anything for a null or empty list. Every card reuses the same view
     * ids, so each lookup below is scoped to that card's itemLayout to get its own views.
     */
    private void addItems(ArrayList list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Activity activity = this.host.activity;
            LinearLayout itemLayout = new LinearLayout(activity);

            LinearLayout.LayoutParams xLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int x = DensityUtils.dip2px(20, activity);
            xLayoutParams.bottomMargin = DensityUtils.dip2px(15, activity);
            xLayoutParams.leftMargin = x;
            xLayoutParams.rightMargin = x;
            itemLayout.setLayoutParams(xLayoutParams);
            itemLayout.setOrientation(LinearLayout.VERTICAL);

            int y = DensityUtils.dip2px(10, activity);
            TextView titleView = new TextView(activity);
            titleView.setId(816 << 4 | 1);
            LinearLayout.LayoutParams alayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            alayout.setMargins(0, y, 0, 0);
            titleView.setLayoutParams(alayout);
            // Placeholder text that is replaced by the item's title further down.
            titleView.setText("标题一");
            titleView.setTextColor(Color.parseColor("#D3B94E"));
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setTextSize(20);
            titleView.getPaint().setFakeBoldText(true);
            itemLayout.addView(titleView);

            LinearLayout contentLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams dparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dparams.topMargin = y;
            contentLayout.setLayoutParams(dparams);
            contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            contentLayout.setBackgroundDrawable(ResourceHelper.getInstance(activity).getDrawable("item_bg"));
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.addView(contentLayout);

            TextView detailView = new TextView(activity);
            detailView.setId(816 << 4 | 3);
            LinearLayout.LayoutParams eparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // At this point x is 20 dp and y is 10 dp, so the detail text gets 10 dp side margins
            // and 20 dp top and bottom margins.
            eparams.setMargins(y, x, y, x);
            detailView.setLayoutParams(eparams);
            detailView.setText("详情1");
            detailView.setTextColor(Color.parseColor("#966925"));
            detailView.setTextSize(16);
            contentLayout.addView(detailView);

            Button button = new Button(activity);
            button.setId(816 << 4 | 5);
            button.setBackgroundDrawable(ButtonDrawables.createButtonBackground(activity));
            x = DensityUtils.dip2px(4, activity);
            // y is reused here as the 15 dp bottom margin under the 145 by 45 dp button.
            y = DensityUtils.dip2px(15, activity);
            int k = DensityUtils.dip2px(45, activity);
            int z = DensityUtils.dip2px(145, activity);
            alayout = new LinearLayout.LayoutParams(z, k);
            alayout.setMargins(0, 0, 0, y);
            button.setLayoutParams(alayout);
            button.setText("我要领取V币");
            button.setTextColor(Color.WHITE);
            contentLayout.addView(button);

            // Finds this card's views by id, scoped to itemLayout; the card is not yet attached to
            // itemContainer.
            TextView titleLabel = (TextView) itemLayout.findViewById(816 << 4 | 1);
            TextView detailLabel = (TextView) itemLayout.findViewById(816 << 4 | 3);
            Button claimButton = (Button) itemLayout.findViewById(816 << 4 | 5);

            // These fields are overwritten on each pass, so after the loop they hold the last
            // item's values.
            this.title = ((ClaimItem) list.get(i)).getTitle();
            this.detail = ((ClaimItem) list.get(i)).getDetail();
            this.claimToken = ((ClaimItem) list.get(i)).getClaimNo();

            // An item with an empty claim number gets the un_press look and cannot be clicked.
            if (TextUtils.isEmpty(claimToken)) {
                claimButton.setBackgroundDrawable(ResourceHelper.getInstance(this.host.activity).getButtonDrawable("un_press"));
                claimButton.setClickable(false);
            } else {
                claimButton.setBackgroundDrawable(ResourceHelper.getInstance(this.host.activity).getButtonDrawable("press"));
                claimButton.setClickable(true);
            }
            titleLabel.setText(this.title);
            detailLabel.setText(this.detail);
            // Stores the ClaimItem that ClaimClickListener.onClick reads back to get the claim
            // number.
            claimButton.setTag(list.get(i));
            claimButton.setOnClickListener(new ClaimClickListener(this, claimButton));
            // setOnClickListener makes a view clickable, so this call re-applies the
            // empty-claim-number rule after it.
            claimButton.setClickable(!TextUtils.isEmpty(claimToken));
            itemContainer.addView(itemLayout);
        }
    }

    /**
     * claimed triggers host.remotePricing2 to reprice. The balance is only written when a bonus
     * has been claimed: it becomes the balance the server gave with the last claim.
     */
    public final void refreshBalance() {
        if (claimed) {
            this.host.remotePricing2(false, false);
        }
        // A claim that returns a zero bonus leaves totalBonus at 0, so this write is skipped even
        // though claimed is true and repricing has already run.
        if (totalBonus > 0) {
            UserInfoManager.getInstance().balance = balance;
        }
    }


    /**
     * The constructor only builds the views; the dialog appears only when this is called.
     */
    public final void show() {
        dialog.show();
    }
}
