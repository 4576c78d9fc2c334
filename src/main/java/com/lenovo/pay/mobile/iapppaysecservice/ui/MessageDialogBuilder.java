/*
 * Builds a two-button message dialog entirely in code and gives callers a chain of setters. The
 * constructor lays out a card holding a title bar, a message text and a row with a confirm and a
 * cancel button, and tags each with a resource id. It then sets the tree as the dialog's content
 * and looks the title, message and buttons back up by those ids into fields. Each setter writes to
 * those fields or to the dialog, and most return this so calls chain. Every listener passed in is
 * bound to this builder's dialog, so a click dismisses it before the listener's onAction runs.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.TitleBarBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

public final class MessageDialogBuilder {

    /**
     * Every setter configures this dialog, and every listener handed to a setter is bound to it.
     */
    private TransparentDialog dialog;
    /**
     * Filled only by the findViewById lookups at the end of the constructor; the setters
     * dereference these fields, so each lookup must find its view there.
     */
    private TextView titleView;
    private View titleBar;
    private TextView messageView;
    private Button sureButton;
    public Button cancelButton;

    /**
     * Builds the tree top-down: an outer frame filling the window, a vertical card inside it, then
     * the title bar, the message and the button row, stacked on screen in that order.
     */
    public MessageDialogBuilder(Activity activity) {
        dialog = new TransparentDialog(activity);

        // 最外层的layout
        FrameLayout floorLayout = new FrameLayout(activity);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floorLayout.setLayoutParams(layoutParams);

        // 次外层的layout
        LinearLayout secondLinearLayout = new LinearLayout(activity);
        floorLayout.addView(secondLinearLayout);

        // Width and minimum width are both 280 dp, so the card stays 280 dp wide whatever its
        // content.
        int width = DensityUtils.dip2px(280, activity);
        int minWidth = DensityUtils.dip2px(280, activity);

        FrameLayout.LayoutParams sllLayoutParams = new FrameLayout.LayoutParams(
                width, LayoutParams.WRAP_CONTENT);

        secondLinearLayout.setLayoutParams(sllLayoutParams);
        secondLinearLayout.setOrientation(LinearLayout.VERTICAL);
        secondLinearLayout.setBackgroundDrawable(DrawableFactory
                .createDialogBackground(activity));
        secondLinearLayout.setMinimumWidth(minWidth);

        // 标题栏
        FrameLayout titleBarLayout = new FrameLayout(activity);
        ResourceHelper.init(activity);
        // The name "titlebar" is used again for the lookup after setContentView, so both places
        // must keep the same name.
        titleBarLayout.setId(ResourceHelper.getId("titlebar"));
        LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBarLayout.setLayoutParams(titleBarParams);
        // The t_title lookup near the end expects the built title bar to contain that TextView.
        titleBarLayout.addView(TitleBarBuilder.build(activity));
        secondLinearLayout.addView(titleBarLayout);

        // 提示信息
        TextView textView = new TextView(activity);
        ResourceHelper.init(activity);
        textView.setId(ResourceHelper.getId("dlg_tv"));
        // The message width is fixed at the card's 280 dp instead of matching its parent.
        final LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(minWidth, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(txtParams);
        int btnPadding = DensityUtils.dip2px(10, activity);
        // 10 dp on the sides, 15 dp above and none below; the button row's own 10 dp padding
        // supplies the gap underneath.
        textView.setPadding(btnPadding, DensityUtils.dip2px(15, activity), btnPadding, 0);
        textView.setTextColor(Color.parseColor("#575757"));
        textView.setTextSize(17);
        secondLinearLayout.addView(textView);

        // 按钮
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The row's 10 dp padding equals the message's side padding, so the text and the first
        // button start at the same left edge.
        linearLayout.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        secondLinearLayout.addView(linearLayout);

        // 确定按钮
        Button sureButton = new Button(activity);
        ResourceHelper.init(activity);
        sureButton.setId(ResourceHelper.getId("dlg_sure"));
        int buttonHeight = DensityUtils.dip2px(40, activity);
        int btnMargins = DensityUtils.dip2px(5, activity);

        // Width 0 with weight 1 on both buttons splits the row evenly; this 5 dp right margin plus
        // cancel's 5 dp left margin leaves a 10 dp gap between them.
        LinearLayout.LayoutParams suButtonParams = new LinearLayout.LayoutParams(
                0, buttonHeight);
        suButtonParams.weight = 1.0f;
        suButtonParams.setMargins(0, 0, btnMargins, 0);

        sureButton.setLayoutParams(suButtonParams);
        ResourceHelper.init(activity);
        // Default label from the string resources; setSureButton(String, listener) replaces it.
        sureButton.setText(ResourceHelper.getString("pay_btn_sure", new Object[0]));
        sureButton.setTextColor(Color.WHITE);
        sureButton.setBackgroundColor(Color.parseColor("#1c8ede"));

        int sureButtonPadding = DensityUtils.dip2px(7, activity);
        sureButton.setPadding(sureButtonPadding, sureButtonPadding,
                sureButtonPadding, sureButtonPadding);
        sureButton.setTextSize(20);

        linearLayout.addView(sureButton);

        // 取消按钮
        Button cancelButton = new Button(activity);
        ResourceHelper.init(activity);
        cancelButton.setId(ResourceHelper.getId("dlg_cancel"));

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, buttonHeight);
        btnParams.weight = 1.0f;
        btnParams.setMargins(btnMargins, 0, 0, 0);
        cancelButton.setLayoutParams(btnParams);
        ResourceHelper.init(activity);
        cancelButton.setText(ResourceHelper.getString("pay_btn_cancel", new Object[0]));

        // 按钮的背景
        int RELEASE_COLOR_TOP = Color.parseColor("#fbfbfb");
        int RELEASE_COLOR_MIDDLE = Color.parseColor("#eaeaea");
        int RELEASE_COLOR_BOTTOM = Color.parseColor("#d9d9d9");
        int STROKE_COLOR = Color.parseColor("#b2b1b1");
        int strokeWidth = 1;
        // Corner radius of 5 dp, shared by the released and pressed backgrounds.
        float roundness2 = AppInstallChecker.dip2px(activity, 5);
        // Released state: a light grey top-to-bottom gradient with rounded corners and a 1 px
        // border.
        GradientDrawable releaseDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                RELEASE_COLOR_TOP, RELEASE_COLOR_MIDDLE,
                RELEASE_COLOR_BOTTOM});
        releaseDrawable.setShape(GradientDrawable.RECTANGLE);
        releaseDrawable.setCornerRadius(roundness2);
        releaseDrawable.setStroke(strokeWidth, STROKE_COLOR);

        // 点击后的背景
        int PRAISE_COLOR_TOP = Color.parseColor("#d9d9d9");
        int PRAISE_COLOR_MIDDLE = Color.parseColor("#d1cfcf");
        int PRAISE_COLOR_BOTTOM = Color.parseColor("#c7c7c7");
        // Pressed state keeps the same shape, radius and border with a darker gradient, so only
        // the fill changes on touch.
        GradientDrawable pressedDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                PRAISE_COLOR_TOP, PRAISE_COLOR_MIDDLE,
                PRAISE_COLOR_BOTTOM});
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setCornerRadius(roundness2);
        pressedDrawable.setStroke(strokeWidth, STROKE_COLOR);
        Drawable stateListDrawable = ButtonDrawables.createStateList(releaseDrawable, pressedDrawable);

        cancelButton.setBackgroundDrawable(stateListDrawable);
        cancelButton.setBackgroundColor(Color.parseColor("#d9d9d9"));

        cancelButton.setTextColor(Color.parseColor("#515151"));
        cancelButton.setPadding(sureButtonPadding, sureButtonPadding, sureButtonPadding, sureButtonPadding);
        cancelButton.setTextSize(20);
        linearLayout.addView(cancelButton);

        // The content must be set before any findViewById on the dialog, because the lookups below
        // search this tree.
        dialog.setContentView(floorLayout);
        // The title view is searched only inside the title bar, while the message and buttons are
        // searched across the whole dialog.
        titleBar = dialog.findViewById(ResIds.getId("titlebar"));
        titleView = (TextView) titleBar.findViewById(ResIds.getId("t_title"));
        ResourceHelper.init(activity);
        messageView = (TextView) dialog
                .findViewById(ResourceHelper.getId("dlg_tv"));
        ResourceHelper.init(activity);
        this.sureButton = (Button) dialog
                .findViewById(ResourceHelper.getId("dlg_sure"));
        ResourceHelper.init(activity);
        this.cancelButton = (Button) dialog
                .findViewById(ResourceHelper.getId("dlg_cancel"));


        // Default title; setTitle overrides it.
        titleView.setText("提示");
        // 设置点击取消按钮之后的事件，即取消
        this.cancelButton
                .setOnClickListener(new MessageDialogCancelListener(
                        this, dialog));

    }

    /**
     * 设置标题
     */
    public final MessageDialogBuilder setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * 设置确定按钮
     */
    public final MessageDialogBuilder setSureButton(String text, DialogClickListener listener) {

        // Binds the listener to this dialog so its click dismisses it; one listener shared by two
        // builders stays bound to whichever set it last.
        listener.setDialog(dialog);

        this.sureButton.setText(text);
        this.sureButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置确定按钮
     */
    public final MessageDialogBuilder setSureButton(DialogClickListener listener) {

        // Keeps the current label and swaps only the click handler.
        listener.setDialog(dialog);
        this.sureButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置显示的文字
     */
    public final MessageDialogBuilder setMessage(String message) {
        this.messageView.setText(message);
        return this;
    }

    /**
     * 设置取消按钮
     */
    public final MessageDialogBuilder setCancelButton(String text, DialogClickListener listener) {
        // Replaces both the label and the default dismiss-only handler installed by the
        // constructor.
        listener.setDialog(dialog);
        this.cancelButton.setText(text);
        this.cancelButton.setOnClickListener(listener);
        return this;

    }

    /**
     * 设置取消按钮
     */
    public final MessageDialogBuilder setCancelButton(
            DialogClickListener listener) {
        listener.setDialog(dialog);
        this.cancelButton.setOnClickListener(listener);
        return this;

    }

    /**
     * 设置Dialog的按键事件
     */
    public final void setKeyListener(DialogInterface.OnKeyListener listener) {
        // Returns void, so this call ends a chain rather than continuing it.
        this.dialog.setOnKeyListener(listener);
    }

    /**
     * 用户点击外部,对话框不关闭
     */
    public final MessageDialogBuilder disableOutsideTouchCancel() {
        // Outside touches stop cancelling, but the back key can still cancel unless
        // makeNotCancelable is also called.
        this.dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Dialog不可以取消
     */
    public final MessageDialogBuilder makeNotCancelable() {
        // Blocks both the back key and outside touches; the button listeners, which call dismiss,
        // still close it.
        this.dialog.setCancelable(false);
        return this;
    }

    /**
     * 显示MessageDialog
     */
    public final void show() {
        // Meant to follow the setters; they act on live views, so later calls still update the
        // shown dialog.
        dialog.show();
    }

}
