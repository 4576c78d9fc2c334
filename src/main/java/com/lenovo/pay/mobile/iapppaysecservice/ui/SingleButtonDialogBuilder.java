/*
 * Builds a one-button notice dialog in code: a card with a title bar, a message and a single
 * centered confirm button. The card width depends on AppConfig.useWideLayout, while the minimum
 * width is 280 dp either way. After the tree becomes the dialog's content, the title, message and
 * button are found again by resource id and kept in fields for the setters. The button starts with
 * a handler that only dismisses; setSureButton binds a caller's listener to this dialog instead.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.TitleBarBuilder;

public final class SingleButtonDialogBuilder {

    /**
     * The dialog that setSureButton binds its listener to.
     */
    private TransparentDialog dialog;
    private TextView titleView;
    private View titleBar;
    /**
     * Found only by the constructor's lookups; setMessage and setSureButton rely on them.
     */
    private TextView messageView;
    private Button sureButton;

    public SingleButtonDialogBuilder(Activity activity) {
        dialog = new TransparentDialog(activity);

        // 最外层的layout
        FrameLayout floorLayout = new FrameLayout(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floorLayout.setLayoutParams(layoutParams);

        // 次外层的layout
        LinearLayout secondLinearLayout = new LinearLayout(activity);
        floorLayout.addView(secondLinearLayout);
        // Wide layout uses 320 dp, otherwise 280 dp; because the minimum width is also 280 dp, the
        // narrow card is exactly 280 dp.
        int width = DensityUtils.dip2px(320, activity);
        int minWidth = DensityUtils.dip2px(280, activity);
        FrameLayout.LayoutParams sllLayoutParams;
        if (!AppConfig.useWideLayout) {
            sllLayoutParams = new FrameLayout.LayoutParams(
                    minWidth, LayoutParams.WRAP_CONTENT);
        } else {
            sllLayoutParams = new FrameLayout.LayoutParams(
                    width, LayoutParams.WRAP_CONTENT);
        }
        secondLinearLayout.setLayoutParams(sllLayoutParams);
        secondLinearLayout.setOrientation(LinearLayout.VERTICAL);
        secondLinearLayout.setBackgroundDrawable(DrawableFactory
                .createDialogBackground(activity));
        secondLinearLayout.setMinimumWidth(minWidth);

        // 标题栏
        FrameLayout titleBarLayout = new FrameLayout(activity);
        ResourceHelper.init(activity);
        titleBarLayout.setId(ResourceHelper.getId("titlebar"));
        LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBarLayout.setLayoutParams(titleBarParams);
        titleBarLayout.addView(TitleBarBuilder.build(activity));
        secondLinearLayout.addView(titleBarLayout);

        // 提示信息
        TextView textView = new TextView(activity);
        ResourceHelper.init(activity);
        textView.setId(ResourceHelper.getId("dlg_tv"));
        // The message matches the card width; its spacing comes from margins instead of padding.
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        textView.setLayoutParams(txtParams);
        int btnPadding = DensityUtils.dip2px(10, activity);
        // Set after setLayoutParams, but these margins still apply because the params object is
        // shared: 10 dp on the sides, 15 dp on top, and none below, where the button's 10 dp top
        // margin takes over.
        txtParams.setMargins(btnPadding, DensityUtils.dip2px(15, activity),
                btnPadding, 0);
        textView.setTextColor(Color.parseColor("#575757"));
        // 15 sp, smaller than the 17 sp used in the two-button dialogs.
        textView.setTextSize(15);
        secondLinearLayout.addView(textView);

        // 按钮
        Button button = new Button(activity);
        ResourceHelper.init(activity);
        button.setId(ResourceHelper.getId("dlg_sure"));
        // A fixed 150 by 40 dp button, centered horizontally in the vertical card by its layout
        // gravity.
        int buttonWidth = DensityUtils.dip2px(150, activity);
        int buttonHeight = DensityUtils.dip2px(40, activity);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                buttonWidth, buttonHeight);

        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        btnParams.setMargins(btnPadding, btnPadding, btnPadding, btnPadding);
        button.setLayoutParams(btnParams);
        ResourceHelper.init(activity);
        // Default label from the string resources; no setter here changes it.
        button.setText(ResourceHelper.getString("pay_btn_sure", new Object[0]));
        button.setBackgroundColor(Color.parseColor("#1c8ede"));
        button.setTextColor(Color.WHITE);

        int sureButtonPadding = DensityUtils.dip2px(7, activity);
        button.setPadding(sureButtonPadding, sureButtonPadding,
                sureButtonPadding, sureButtonPadding);
        button.setTextSize(20);
        secondLinearLayout.addView(button);
        // The content must be set before the lookups below, which search this tree.
        dialog.setContentView(floorLayout);

        titleBar = dialog.findViewById(ResIds.getId("titlebar"));
        // The title view is searched only inside the title bar, so TitleBarBuilder's view must
        // carry the t_title id.
        titleView = (TextView) titleBar.findViewById(ResIds.getId("t_title"));
        ResourceHelper.init(activity);
        messageView = (TextView) dialog
                .findViewById(ResourceHelper.getId("dlg_tv"));
        ResourceHelper.init(activity);
        sureButton = (Button) dialog
                .findViewById(ResourceHelper.getId("dlg_sure"));
        // This builder has no title setter, so this is the title shown.
        titleView.setText("提示");
        // The dismiss-only default handler stays until setSureButton replaces it.
        this.sureButton.setOnClickListener(new SingleButtonSureListener(
                this, dialog));
    }

    /**
     * 设置按钮
     */
    public final SingleButtonDialogBuilder setSureButton(DialogClickListener listener) {

        // Binds the listener to this dialog so its click dismisses it before onAction runs.
        listener.setDialog(dialog);
        this.sureButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置提示
     */
    public final SingleButtonDialogBuilder setMessage(String message) {
        this.messageView.setText(message);
        return this;
    }

    /**
     * 显示Dialog
     */
    public final void show() {
        // Returns void, so it ends a chain; call it after the setters.
        this.dialog.show();
    }

    /**
     * Dialog不可以取消
     */
    public final SingleButtonDialogBuilder makeNotCancelable() {
        // Blocks the back key and outside touches, leaving the button as the way to close.
        this.dialog.setCancelable(false);
        return this;
    }

    /**
     * 用户点击对话框以外的地方，对话框不会消失
     */
    public final SingleButtonDialogBuilder disableOutsideTouchCancel() {
        // Stops outside touches from closing the dialog; the back key still can unless
        // makeNotCancelable is also called.
        this.dialog.setCanceledOnTouchOutside(false);
        return this;

    }

}
