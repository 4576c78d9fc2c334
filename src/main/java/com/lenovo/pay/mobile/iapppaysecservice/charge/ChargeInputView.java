/*
 * Builds and drives the page where a user picks or types a charge amount before paying. The static
 * layout builder runs before the superclass constructor and assigns the ids that populate later
 * uses to find the tip text, the denomination grid, the custom-amount row and the pay button.
 * populate fills the grid from a colon-separated preference string chosen by payType, defaults the
 * amount to the first denomination, and wires listener objects that receive this page and use its
 * package-visible fields. amountCents, in cents, is the shared value: populate and checkAmount
 * write it, and the two start methods read it to build payment orders.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import com.lenovo.openid.UserInfoManager;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.iapppaysecservice.adapter.DenoAdapter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayOrder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.InputRowBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.TitleBarLayout;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;

public final class ChargeInputView extends BasePage
{
    /**
     * Chooses which preference holds the denominations in populate. 3 hides the custom-amount row
     * and reads the yinlian-keyed list, 5 reads another list and applies a minimum, and any other
     * value reads the default input list.
     */
    int payType;

    int cardType;

    /**
     * Lowest allowed amount in whole yuan, set only when payType is 5, from pendingCount/100. For
     * example, a pendingCount of 1500 gives 15, so a 10 denomination is dropped.
     */
    int minAmount;

    /**
     * Result of ChargeTypePage.remainderAfterPercent for the current amount; setTipText writes it
     * and shows it formatted as the coin count.
     */
    int selectedDeno = 0;
    /**
     * Amount to charge in cents. It defaults to the first denomination times 100 and is
     * overwritten by a valid entry in checkAmount.
     */
    int amountCents = 0;

    private DenoAdapter denoAdapter;

    int chargeIndex = 0;

    /**
     * denoLabels and denoValues are filled side by side. Each accepted denomination adds a label
     * with the yuan suffix and its integer value in yuan.
     */
    private ArrayList denoLabels = new ArrayList();
    ArrayList denoValues = new ArrayList();


    // page view elements...
    private TextView tipView;
    private View denoView;
    MyGridView denoGrid;
    EditText amountInput;
    private Button chargeButton;


    boolean otherSelected = false;

    /**
     * The layout is built by a static method because it must be passed to the superclass
     * constructor before any instance field is set.
     */
    public ChargeInputView(PayContext context, String orderNo, int payType, int cardType){
        super(context, orderNo, createLayout(context.controller.activity));
        this.payType = payType;
        this.cardType = cardType;
    }

    /**
     * Builds the whole view tree: a title bar at the top, the pay button pinned to the bottom, and
     * between them a scroll view holding the tip box, the denomination grid and the custom-amount
     * row. populate looks up the ids assigned here, so renaming an id means changing both places.
     */
    private static RelativeLayout createLayout(Activity activity){
        RelativeLayout relLayout = new RelativeLayout(activity);
        relLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

        relLayout.setBackgroundColor(Color.parseColor("#e1e1e1"));

        FrameLayout titleBarFrameLayout = new FrameLayout(activity);
        titleBarFrameLayout.setId(Id_List.common_titlebar);  //当前titleBarFrameLayout的ID为common_titlebar

        LinearLayout.LayoutParams titleBarLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBarFrameLayout.setLayoutParams(titleBarLayout);
        relLayout.addView(titleBarFrameLayout);   //将titleBarFrameLayout添加至relLayout中

        FrameLayout titleBarLayout2 = new FrameLayout(activity);
        titleBarLayout2.setId(ResourceHelper.getInstance(activity).getId("titlebar")); //titleBarLayout2的ID为titlebar
        titleBarLayout2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        titleBarLayout2.addView(TitleBarLayout.createTitleBar(activity));

        applyTitleBarColor(titleBarLayout2); //调用当前的applyTitleBarColor()方法，并将titleBarLayout2传进去 <<<--titleBarLayout2的背景色改变
        titleBarFrameLayout.addView(titleBarLayout2);

        //ADD ScrollView
        ScrollView accurateLayoutScrollView = new ScrollView(activity);
        RelativeLayout.LayoutParams accurateLayoutScrollLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These rules place the scroll view between the button and the title bar by id. The button
        // is added last, but RelativeLayout resolves the rules by id at layout time, not in the
        // order views are added.
        accurateLayoutScrollLayout.addRule(RelativeLayout.ABOVE, ResourceHelper.getInstance(activity).getId("pay_charge_btn"));     //accurateLayoutScrollView在footButton上方
        accurateLayoutScrollLayout.addRule(RelativeLayout.BELOW, ResourceHelper.getInstance(activity).getId("common_titlebar"));  //accurateLayoutScrollView在TitleBarLayout下方
        // Outside embedded mode the scroll view is also pinned to the parent top (-1 is
        // RelativeLayout.TRUE) with a fixed 45dp top margin.
        if(!AppConfig.embeddedMode){
            accurateLayoutScrollLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            accurateLayoutScrollLayout.setMargins(0, DensityUtils.dip2px(45.0F, activity), 0, 0);
        }
        accurateLayoutScrollView.setLayoutParams(accurateLayoutScrollLayout);
        accurateLayoutScrollView.setScrollbarFadingEnabled(false);
        relLayout.addView(accurateLayoutScrollView);
        //ADD ScrollView

        //ADD LinearLayout inside ScrollView
        LinearLayout accurateLayout = new LinearLayout(activity);
        accurateLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        accurateLayout.setOrientation(LinearLayout.VERTICAL);
        accurateLayoutScrollView.addView(accurateLayout);

        //ADD LinearLayout inside accurateLayout
        LinearLayout layoutTopAndInfo = new LinearLayout(activity);
        RelativeLayout.LayoutParams myLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutTopAndInfo.setOrientation(LinearLayout.VERTICAL);
        int padding_10 = DensityUtils.dip2px(10, activity);
        int padding_5 = DensityUtils.dip2px(5, activity);
        layoutTopAndInfo.setPadding(padding_10, padding_5, padding_10, 0);
        layoutTopAndInfo.setLayoutParams(myLayoutParams);
        accurateLayout.addView(layoutTopAndInfo); //将layoutTopAndInfo添加至accurateLayout之中

        //Add layout inside layoutTopAndInfo
        RelativeLayout usersInfoLayout = new RelativeLayout(activity);
        usersInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layoutTopAndInfo.addView(usersInfoLayout);

        DensityUtils.dip2px(3, activity);
        int hintLayoutHeight = DensityUtils.dip2px(80, activity); //hintLayout高度

        LinearLayout hintLayout = new LinearLayout(activity);
        // The literal id 3 links this box to the tip text beneath it, whose BELOW rule refers to
        // 3. Changing one requires changing the other.
        hintLayout.setId(3);
        RelativeLayout.LayoutParams hintLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hintLayoutHeight);
        hintLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        hintLayoutParams.setMargins(padding_5, padding_10, padding_5, 0);
        hintLayout.setLayoutParams(hintLayoutParams);
        hintLayout.setBackgroundDrawable(ResourceHelper.getInstance(activity).getDrawable("bg_order_info"));
        usersInfoLayout.addView(hintLayout);

        TextView labelView = new TextView(activity);
        LinearLayout.LayoutParams labelViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelView.setTextSize(15.0F);  //标签大小为15
        // 16 is Gravity.CENTER_VERTICAL.
        labelViewParams.gravity = 16;
        int val = DensityUtils.dip2px(15.0F, activity);
        labelViewParams.setMargins(val, val, 0, 0);
        labelView.setLayoutParams(labelViewParams);
        // populate finds this label by the same id and writes the HTML coin tip into it.
        labelView.setId(Id_List.pay_charge_tip);
        labelView.setTextColor(Color.parseColor("#333333"));
        hintLayout.addView(labelView);

        TextView bottomTipView = new TextView(activity);
        bottomTipView.setId(ResourceHelper.getInstance(activity).getId("warn"));
        RelativeLayout.LayoutParams bottomTipHintParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomTipHintParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        bottomTipHintParam.addRule(RelativeLayout.BELOW, 3);
        bottomTipHintParam.setMargins(padding_10, padding_5, 0, 0);
        bottomTipView.setLayoutParams(bottomTipHintParam);
        bottomTipView.setTextSize(15.0F);   //输入数字标签字体大小为15
        bottomTipView.setTextColor(Color.parseColor("#575757"));
        usersInfoLayout.addView(bottomTipView);

        //Grid
        MyGridView denoGridView = new MyGridView(activity);
        denoGridView.setId(ResourceHelper.getInstance(activity).getId("grid"));
        int nColumnWidth = DensityUtils.dip2px(85.0F, activity);
        int nHorizontalSpacing = DensityUtils.dip2px(2.0F, activity);
        int nVerticalSpacing = padding_5;   //间距

        denoGridView.setColumnWidth(nColumnWidth);
        denoGridView.setHorizontalSpacing(nHorizontalSpacing);
        denoGridView.setVerticalSpacing(nVerticalSpacing);

        // -1 is GridView.AUTO_FIT, so the number of columns follows the available width, the 85dp
        // column width and the 2dp spacing.
        int nNumColumns = -1;
        denoGridView.setNumColumns(nNumColumns);

        denoGridView.setSelector(DrawableFactory.getGridSelector());
        LinearLayout.LayoutParams denoGridViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        denoGridViewParams.setMargins(padding_10, padding_10, 0, 0);
        denoGridView.setLayoutParams(denoGridViewParams);

        layoutTopAndInfo.addView(denoGridView);
        //Grid

        FrameLayout frameLayout = new FrameLayout(activity);
        // This frame wraps the custom-amount input row. populate looks inside it for the "tv"
        // label and the "et" edit text, and hides it when payType is 3.
        frameLayout.setId(ResourceHelper.getInstance(activity).getId("deno"));
        DensityUtils.dip2px(13.0F, activity);
        frameLayout.setPadding(padding_5, 0, 0, 0);
        frameLayout.setBackgroundDrawable(DrawableFactory.getInputBackground());
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        frameLayoutParams.setMargins(padding_10, padding_5, 0, 0);
        View inputRow = InputRowBuilder.buildInputRow(activity);

        frameLayout.addView(inputRow);
        layoutTopAndInfo.addView(frameLayout, frameLayoutParams);

        Button footButton = new Button(activity);
        // The scroll view's ABOVE rule refers to this id.
        footButton.setId(ResourceHelper.getInstance(activity).getId("pay_charge_btn"));
        footButton.setTextSize(20.0F);
        footButton.setText("支付");
        footButton.setTextColor(Color.WHITE);
        int i1 = DensityUtils.dip2px(7.0F, activity);
        footButton.setPadding(i1, i1, i1, i1);
        footButton.setBackgroundDrawable(ButtonDrawables.getButtonBackground(activity));
        int i2 = DensityUtils.dip2px(40.0F, activity);
        RelativeLayout.LayoutParams footButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i2);
        footButtonParams.setMargins(padding_10, i1, padding_10, padding_10);
        footButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relLayout.addView(footButton, footButtonParams);

        return relLayout;
    }

    @Override
    public final void run(){}

    /**
     * Binds data and listeners to the views made by createLayout, looking them up by the same id
     * names.
     */
    @Override
    protected final void populate(View pageView)
    {
        this.tipView = ((TextView)pageView.findViewById(Id_List.pay_charge_tip));
        TextView bottomTipView = (TextView)pageView.findViewById(ResIds.getId("warn"));
        bottomTipView.setText(ResourceHelper.getInstance(this.context.controller.activity).getString("pay_charge_input_tip"));

        this.denoView = pageView.findViewById(ResIds.getId("deno"));
        TextView denoTextView = (TextView)denoView.findViewById(ResIds.getId("tv"));
        this.denoGrid = ((MyGridView)pageView.findViewById(ResIds.getId("grid")));

        // This is the default list, replaced below for payType 3 or 5. An absent key gives an
        // empty string, which leaves both lists empty.
        String denoStr = this.context.controller.prefs.getString("charge_input_deno_array", "");
        if (this.payType == 3)
        {
            this.denoView.setVisibility(View.GONE);
            denoStr = this.context.controller.prefs.getString("charge_yinlian_deno_array", "");
        }
        if (this.payType == 5) {
            denoStr = this.context.controller.prefs.getString("charge_deno_array", "");
            // Integer division drops the fraction, so a pendingCount of 1550 gives a 15 yuan
            // minimum.
            this.minAmount=this.context.controller.pendingCount/100;//单位元
        }
        if (!TextUtils.isEmpty(denoStr))
        {
            // Denominations are colon-separated whole yuan. For example, "10:30:50" gives the
            // labels 10元, 30元 and 50元 and the values 10, 30 and 50.
            String[] arrayOfString = denoStr.split(":");
            if(this.payType == 5){
                for (String deno : arrayOfString)
                {
                    // Only denominations at or above the minimum are kept. With minAmount 20 and
                    // "10:30:50", only 30 and 50 remain.
                    if(Integer.valueOf(deno).intValue()>=this.minAmount){
                        this.denoLabels.add(deno + "元");
                        try
                        {
                            this.denoValues.add(Integer.valueOf(Integer.parseInt(deno)));
                        }
                        catch (Exception ignored)
                        {
                            Logger.error("input charge deno " + ignored.toString());
                        }
                    }}
            }else{
                for (String deno : arrayOfString)
                {

                    this.denoLabels.add(deno + "元");
                    try
                    {
                        this.denoValues.add(Integer.valueOf(Integer.parseInt(deno)));
                    }
                    catch (Exception ignored)
                    {
                        Logger.error("input charge deno " + ignored.toString());
                    }}
            }
        }

        // The highlight is posted so that it runs after populate returns, because DenoSelector
        // reads the grid's first child view, and the adapter has only just been set.
        if (denoLabels!=null&&denoLabels.size()>0) {
            this.denoAdapter = new DenoAdapter(this.context.controller, this.denoLabels);
            this.denoGrid.setAdapter(this.denoAdapter);

            new Handler().post(new DenoSelector(this));
        }else{
            // With no denominations, for example when every value is below minAmount, only a toast
            // is shown and no default amount or tip is set.
            Toast.makeText(this.context.controller.activity, "当前起付金额为："+minAmount+"暂无可选金额!", Toast.LENGTH_SHORT).show();

        }
        this.denoGrid.setOnItemClickListener(new AmountItemClickListener(this));

        // payType 3 has no custom-amount row, so amountInput stays null there; each later use sits
        // behind the same check.
        if (this.payType != 3) {
            this.amountInput = ((EditText)pageView.findViewById(ResIds.getId("deno")).findViewById(ResIds.getId("et")));
            if(this.payType == 5&&minAmount>0){
                this.amountInput.setHint("最低充值金额"+minAmount+"元");
            }
            amountInput.setOnFocusChangeListener(new AmountFocusChangeListener(this) );
            EditText amountInputEdit = this.amountInput;
            // Entries are limited to five characters, such as 99999 or 12.50. Values above 1000
            // are rejected later by checkAmount.
            amountInputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
            amountInputEdit.setSingleLine(true);
            amountInputEdit.setKeyListener(new AmountKeyListener(this));
        }
        denoTextView.setText(ResIds.getText("pay_other_deno"));

        chargeButton = (Button)pageView.findViewById(ResIds.getId("pay_charge_btn"));
        chargeButton = (Button)pageView.findViewById(ResIds.getId("pay_charge_btn"));
        Button button=chargeButton;
        ResourceHelper resourceHelper = ResourceHelper.getInstance( this.context.controller.activity);
        String localkey = "pay_charge_btn_text";

        Object[] objectarray=new Object[1];
        objectarray[0] = ResIds.getString("pay_v_name");
        // The button label is a format resource filled with the currency name from pay_v_name.
        button.setText(resourceHelper.getString(localkey, objectarray));

        if (this.denoValues != null && this.denoValues.size() > 0) {

            Object localkey1 = this.denoValues.get(0);
            // Denomination values are in yuan, so they are scaled to cents: 10 becomes 1000.
            float denoAmount=((Integer)localkey1).intValue() * 100;  //默认充值金额为第一项
            setTipText((int) denoAmount);
            this.amountCents = (int) denoAmount;
        }

        if (this.payType != 3) {
            this.amountInput.addTextChangedListener(new AmountTextWatcher(this) );
        }

        this.chargeButton.setOnClickListener(new ChargeButtonClickListener(this));

    }


    /**
     * Renders the coin line into tipView as HTML, with the figure in orange. A zero amount shows 0
     * coins directly. Otherwise the figure comes from ChargeTypePage.remainderAfterPercent applied
     * to the amount and ChargeTypePage.chargeAmount, and it is also stored in selectedDeno.
     */
    void setTipText(int amount){
        int j = 0;
        String tipText = "";
        if (amount == 0) {
            ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
            tipText = tipText + resourceHelper.getString("pay_back_aibeibi_text") + "<Font color=\"#ff6600\">" + amount + "</Font>个" + this.context.controller.getYingyongdouUnit();
        } else {
            this.selectedDeno = ChargeTypePage.remainderAfterPercent(amount, ChargeTypePage.chargeAmount);
            j = ChargeTypePage.percentOf(amount, ChargeTypePage.chargeAmount);
            String coinText = this.context.controller.formatYingyongdou(this.selectedDeno);
            ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
            tipText = tipText + resourceHelper.getString("pay_back_aibeibi_text") + "<Font color=\"#ff6600\">" + coinText + "</Font>个" + this.context.controller.getYingyongdouUnit();
        }
        // The fee clause is added only when both the amount and ChargeTypePage.chargeAmount are
        // positive. It shows j, the ChargeTypePage.percentOf result, formatted as money.
        if ((amount > 0) && (ChargeTypePage.chargeAmount > 0.0F)) {
            tipText = tipText + ",";
            ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
            tipText = tipText + resourceHelper.getString("fee_rate_4_charge", "<Font color=\"#ff6600\">" + StringUtils.formatMoney(j, "") + "</Font>");
        }
        // Html.fromHtml turns the Font tags into colored spans.
        this.tipView.setText(Html.fromHtml(tipText));
    }

    /**
     * Validates the typed amount in yuan. Only on success does it store the amount in amountCents
     * and return true. Every failure clears the field, shows a toast and returns false, leaving
     * amountCents unchanged.
     */
    boolean checkAmount(EditText editText)
    {
        String valueString = editText.getText().toString();
        String errorMessage = "";
        try
        {
            if (TextUtils.isEmpty(valueString)) {
                Toast.makeText(this.context.controller.activity, "输入的金额不能为空,请重新输入!", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Non-numeric text throws here, and the catch reports it as a format error.
            float f2 = Float.parseFloat(valueString);
            if (TextUtils.isEmpty(valueString)) {
                ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
                errorMessage = resourceHelper.getString("pay_input_amount_null_error");
            }else if((int)(f2*100.0F)<=0){
                ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
                errorMessage = resourceHelper.getString("pay_input_amount_small_error");
            }
            else {
                // Amounts above 1000 yuan are rejected; exactly 1000 is accepted as 100000 cents.
                if (f2 > 1000.0F) {
                    ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
                    errorMessage = resourceHelper.getString("pay_input_amount_big_error");
                } else {
                    // For example, "12.5" becomes 1250 cents.
                    this.amountCents = ((int)(100.0F * Float.parseFloat(valueString)));
                    return true;
                }
            }
        }
        catch (Exception e) {
            ResourceHelper resourceHelper = ResourceHelper.getInstance(this.context.controller.activity);
            errorMessage = resourceHelper.getString("pay_input_amount_format_error");
            editText.setText("");
            Toast.makeText(this.context.controller.activity, errorMessage, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when one of the branches above has set an error message.
        editText.setText("");
        Toast.makeText(this.context.controller.activity, errorMessage, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Paints a fixed background color. DenoSelector also uses it to mark the selected
     * denomination.
     */
    public static void applyTitleBarColor(View view){
        view.setBackgroundColor(Color.parseColor("#1c8ede"));

    }

    /**
     * Converts amountCents to a yuan string with two decimals, so 1250 becomes "12.50". It then
     * hands the order to AlipayChargeResultListener together with this page, the controller, the
     * amount in cents and the user id.
     */
    void startAlipayCharge(int chargeType){
        AlipayOrder orderInfo = new AlipayOrder();
        orderInfo.subject = "充值" + ResIds.getString("pay_v_name");
        orderInfo.body = "星付账户充值";
        orderInfo.totalFee = String.format("%2.2f", Double.valueOf(this.amountCents / 100.0));
        orderInfo.extra = "";
        new AlipayChargeResultListener(this, this.context.controller, orderInfo, this.amountCents, UserInfoManager.getInstance().mIAppUserID, chargeType, chargeType).start();
    }

    /**
     * Sends amountCents, in cents, as both chargeAmount and amount, with the given chargeType as
     * payType, through TenpayChargeResultListener.
     */
    void startCoinCharge(int chargeType){
        ChargeInfo request = new ChargeInfo();
        request.chargeAmount = this.amountCents;
        request.amount = this.amountCents;
        request.description = "充值V币";
        request.payType = chargeType;
        new TenpayChargeResultListener(this, this.context.controller, request, chargeType).startPay();
    }
}
