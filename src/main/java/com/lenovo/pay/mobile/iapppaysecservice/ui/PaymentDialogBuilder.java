/*
 * Builds a payment-choice dialog in code: a 280 dp card with a blue gradient title bar, a centered
 * prompt, and two full-width stacked buttons, a styled pay button and a cancel button. The
 * constructor assigns resource ids, sets the tree as the dialog's content and then finds the
 * title, prompt and buttons again by id. It keeps them in fields that the setters write to.
 * Listeners given to setSureButton or setCancelButton are bound to this dialog, so a click
 * dismisses it and then runs their onAction. The constructor installs a cancel handler that only
 * dismisses.
 */
package com.lenovo.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * 选择支付的Dialog对象
 */
public final class PaymentDialogBuilder {

    /**
     * The shared dialog the setters configure and each passed listener is bound to.
     */
    private TransparentDialog dialog;
    private TextView titleView;
    private View titleBar;

    /**
     * Set only by the lookups at the end of the constructor; setMessage and the button setters
     * rely on them being found.
     */
    private TextView messageView;
    private Button sureButton;
    private Button cancelButton;

    /**
     * Builds the outer frame, the vertical card, the title bar, the prompt and both buttons in the
     * order they appear, then fetches them back by id.
     */
    public PaymentDialogBuilder(Activity activity) {
        dialog = new TransparentDialog(activity);

        /**
         * FloorLayout
         */
        FrameLayout floorLayout = new FrameLayout(activity);

        LayoutParams flLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floorLayout.setLayoutParams(flLayoutParams);

        /**
         * SecondLinearLayout
         */
        LinearLayout secondLinearLayout = new LinearLayout(activity);
        floorLayout.addView(secondLinearLayout);
        // Width and minimum width are both 280 dp, so the card is exactly 280 dp wide.
        int width = DensityUtils.dip2px(280, activity);
        int minWidth = DensityUtils.dip2px(280, activity);
        FrameLayout.LayoutParams sllLayoutParams = new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        secondLinearLayout.setLayoutParams(sllLayoutParams);
        secondLinearLayout.setOrientation(LinearLayout.VERTICAL);
        secondLinearLayout.setBackgroundDrawable(DrawableFactory.createDialogBackground(activity));
        secondLinearLayout.setMinimumWidth(minWidth);

        /**
         * 标题栏
         */
        FrameLayout titleBarLayout = new FrameLayout(activity);
        ResourceHelper.init(activity);
        titleBarLayout.setId(ResourceHelper.getId("titlebar"));
        LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBarLayout.setLayoutParams(titleBarParams);

        // The title bar is built inline here: a 40 dp high row with 5 dp side padding.
        LinearLayout titleLayout = new LinearLayout(activity);
        int height = DensityUtils.dip2px(40, activity);
        LayoutParams tbLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        titleLayout.setLayoutParams(tbLayoutParams);
        ResourceHelper.init(activity);
        // This inner row gets the same "titlebar" id as its outer frame; the later lookup meets
        // the outer frame first, since a search checks a parent before its children, and both
        // contain t_title.
        titleLayout.setId(ResourceHelper.getId("titlebar"));
        int padding = DensityUtils.dip2px(5, activity);
        titleLayout.setPadding(padding, 0, padding, 0);
        int topColor = Color.parseColor("#15b3f9");
        int middleColor = Color.parseColor("#149bd7");
        int bottomColor = Color.parseColor("#108fc8");
        GradientDrawable backgroundGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, middleColor, bottomColor});
        backgroundGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float roundness = AppInstallChecker.dip2px(activity, 3);
        // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners round by 3 dp and the bottom edge meets the card body square.
        float roundnesses[] = new float[]{roundness, roundness, roundness, roundness, 0, 0, 0, 0};
        backgroundGradientDrawable.setCornerRadii(roundnesses);
        // A 1 px border in the same blue as the divider line below.
        backgroundGradientDrawable.setStroke(1, Color.parseColor("#0c9efe"));
        titleLayout.setBackgroundDrawable(backgroundGradientDrawable);
        // 标题
        TextView title = new TextView(activity);
        ResourceHelper.init(activity);
        title.setId(ResourceHelper.getId("t_title"));
        // The title fills the bar and centers its white 18 sp text; the t_title lookup later finds
        // it by this id.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        title.setLayoutParams(titleParams);
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#ffffff"));
        title.setGravity(Gravity.CENTER);
        titleLayout.addView(title);

        // 分割线
        View view = new View(activity);
        // A 1 dp line in the border blue with 1 dp side margins. The margins are set after
        // setLayoutParams but still apply, because the same params object is kept.
        int mheight = 1;
        mheight = DensityUtils.dip2px(mheight, activity);
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mheight);
        view.setLayoutParams(lineLayoutParams);
        lineLayoutParams.leftMargin = mheight;
        lineLayoutParams.rightMargin = mheight;
        view.setBackgroundColor(Color.parseColor("#0c9efe"));
        titleLayout.addView(view);
        titleBarLayout.addView(titleLayout);
        // 标题栏
        secondLinearLayout.addView(titleBarLayout);

        // 提示信息
        TextView textView = new TextView(activity);
        ResourceHelper.init(activity);
        textView.setId(ResourceHelper.getId("dlg_tv"));
        // The prompt is fixed at the card's 280 dp and centers its text.
        final LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(minWidth, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(txtParams);
        textView.setGravity(Gravity.CENTER);

        int btnPadding = DensityUtils.dip2px(10, activity);
        textView.setPadding(btnPadding, DensityUtils.dip2px(15, activity), btnPadding, 0);
        textView.setTextColor(Color.parseColor("#575757"));
        textView.setTextSize(17);
        // Default prompt; setMessage replaces it.
        textView.setText("请选择支付方式");
        secondLinearLayout.addView(textView);

        // 按钮
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 支付宝支付
        Button sureButton = new Button(activity);
        ResourceHelper.init(activity);
        sureButton.setId(ResourceHelper.getId("dlg_sure"));

        // Full width, wrapped height, 10 dp margins all round; it is added straight to the
        // vertical card, so the two buttons stack one above the other.
        LinearLayout.LayoutParams suButtonParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        suButtonParams.setMargins(btnPadding, btnPadding, btnPadding, btnPadding);

        sureButton.setLayoutParams(suButtonParams);
        // The br tag gives two lines, each in its own font tag so they are colored separately;
        // these span colors take precedence over the button text color set below. setSureButton
        // swaps in caller-supplied styled text.
        Spanned spanned = Html.fromHtml("<font size = \"2\" color=\"blue\" >支付宝客户端支付</font><br><font size = \"18\" color=\"red\">点击安装支付宝</font>");
        sureButton.setText(spanned);

        sureButton.setBackgroundDrawable(ButtonDrawables.createButtonBackground(activity));
        int txtColor = Color.parseColor("#cc6600");
        sureButton.setTextColor(txtColor);
        int sureButtonPadding = DensityUtils.dip2px(7, activity);
        sureButton.setPadding(sureButtonPadding, sureButtonPadding, sureButtonPadding, sureButtonPadding);

        // Added to the card directly, below the prompt.
        secondLinearLayout.addView(sureButton);

        // 取消按钮
        Button cancelButton = new Button(activity);
        ResourceHelper.init(activity);
        cancelButton.setId(ResourceHelper.getId("dlg_cancel"));

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bottom margin doubles to 20 dp, leaving extra room between the last button and the
        // card's lower edge.
        btnParams.setMargins(btnPadding, btnPadding, btnPadding, btnPadding * 2);

        cancelButton.setLayoutParams(btnParams);
        ResourceHelper.init(activity);
        // Default label from the string resources; setCancelButton replaces it.
        cancelButton.setText(ResourceHelper.getString("pay_btn_cancel", new Object[0]));
        cancelButton.setBackgroundDrawable(ButtonDrawables.createButtonBackground(activity));

        txtColor = Color.parseColor("#515151");
        cancelButton.setTextColor(txtColor);
        cancelButton.setPadding(sureButtonPadding, sureButtonPadding, sureButtonPadding, sureButtonPadding);
        secondLinearLayout.addView(cancelButton);

        // The content must be in place before the findViewById calls below, which search this
        // tree.
        dialog.setContentView(floorLayout);

        // Re-fetches each view by the names used above; the title is searched only within the
        // title bar.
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

        // Default title; this builder has no title setter, so the caller cannot change it.
        titleView.setText("提示");
        // 设置点击取消按钮之后的事件，即取消
        this.cancelButton
                .setOnClickListener(new PaymentCancelListener(this,
                        dialog));

    }

    /**
     * 设置取消按钮
     *
     * @param text     取消按钮显示的文字
     * @param listener 点击事件
     */
    public final PaymentDialogBuilder setCancelButton(Spanned text, DialogClickListener listener) {
        // Takes Spanned, like the pay-button setter, so styled labels are possible; a plain String
        // has to be converted first.
        listener.setDialog(dialog);
        this.cancelButton.setText(text);
        this.cancelButton.setOnClickListener(listener);
        return this;

    }

    /**
     * 设置确定按钮
     *
     * @param text     确定按钮显示的文字
     * @param listener 点击事件
     */
    public final PaymentDialogBuilder setSureButton(Spanned text, DialogClickListener listener) {
        // Rebinds the listener to this dialog, then replaces both the pay button's two-line text
        // and its handler.
        listener.setDialog(dialog);

        this.sureButton.setText(text);
        this.sureButton.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置显示的文字
     *
     * @param message 显示的文字
     */
    public final PaymentDialogBuilder setMessage(String message) {
        // Overwrites the default prompt.
        this.messageView.setText(message);
        return this;
    }

    /**
     * 点击外部，对话框不消失
     */
    public final PaymentDialogBuilder disableOutsideTouchCancel() {
        // Outside touches stop closing the dialog, while the back key still can.
        this.dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Dialog不可以取消
     */
    public final PaymentDialogBuilder makeNotCancelable() {
        // Blocks the back key and outside touches; only the button listeners, which dismiss, close
        // it then.
        this.dialog.setCancelable(false);
        return this;
    }

    /**
     * 显示Dialog
     */
    public final void show() {
        // Returns void, so it ends a chain; it displays the dialog as the setters have left it.
        dialog.show();
    }

}
