/*
 * Builds and runs a prepaid-card recharge page: the user picks a card type and a denomination,
 * types a card number and password, and submits. populate chooses between a grid-based layout and
 * an older dialog-driven layout using AppConfig.useNewLayout. Both paths load the type's
 * denomination codes, which are in fen, into denoCodes and derive matching yuan labels into
 * denoLabels. The adapter, hints and dialogs read both lists by index. cardTypeIndex and denoIndex
 * are shared state that the listener classes in this package read and write, and loadTypeConfig or
 * selectCardType must run before anything indexes those lists. submitCharge encrypts the password
 * and hands a ChargeRequest to PayStarter.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.PayTracker;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;
import com.lenovo.pay.mobile.iapppaysecservice.charge.page.BasePage;
import com.lenovo.pay.mobile.iapppaysecservice.adapter.DenoAdapter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayStarter;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayFormLayout;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.PayItemView;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MyGridView;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.EditTextFormatter;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * 
 * 发行渠道（充值卡）Page
 * 
 */
public final class CardChargePage extends BasePage {

	/** 卡的种类 **/
	TextView cardTypeText;

	/** 充值卡面额 */
	TextView denoText;

	/** 充值卡号输入控件 */
	EditText cardNumEdit;

	/** 充值密码输入控件 */
	EditText cardPwdEdit;

	/** 充值卡面额提示 */
	TextView denoTipText;

	/** 提示信息 */
	private TextView warnText;

	/** 支付金额 */
	TextView payTipText;

	/** 道具名 **/
	private TextView goodsNameText;

	/** 面额网格 **/
	MyGridView denoGrid;

	/** 面额列表适配器 **/
	DenoAdapter denoAdapter;

	/** 输入的卡号的最小长度 */
	int cardNumMinLength;

	/** 输入的卡号的最大长度 */
	int cardNumMaxLength;

	/** 输入的充值密码的最小长度 */
	int cardPwdMinLength;

	/** 输入的充值密码的最大长度 */
	int cardPwdMaxLength;

	/** 充值卡号的规则 **/
	String cardNumPattern;

	/** 充值密码的规则 */
	String cardPwdPattern;

	/** 充值卡种类名称 */
	private ArrayList cardTitles = new ArrayList();

	/** 面额计费点的值（单位：分） */
	ArrayList denoCodes;

	/** 以元为单位的面额标签 */
	ArrayList denoLabels = new ArrayList();

	/** 可以获得的派币数量 **/
	private int denoValue = 0;

	/** "充值卡种类"的下标 */
	int cardTypeIndex = 0;

	/** "充值卡面额"的下标 */
	int denoIndex = 0;

	/** 指示条 **/
	private View indexBar;
	
	/** 指示条列 **/
	private LinearLayout indexLayout;
	
	/** 指示条列表 **/
	private LinearLayout entryBar;

	public CardChargePage(PayContext aContext, String aTitle, View aDecorView) {
		super(aContext, aTitle, aDecorView);
		// Records a page view with statistic id 1601, the same value that populate assigns to
		// holder.statId in the new layout.
		AnalyticsTracker2.getInstance(context.controller.activity).trackPage(1601);
	}

	/**
	 * 输入范围限定
	 * 
	 * @param theType
	 *            发行渠道ID
	 */
	void loadTypeConfig(int theType) {
		// Types 0, 1 and 2 each select a config list and their own length and pattern rules. Any
		// other value keeps the previous denoCodes and rules, but still rebuilds labels from that
		// old list and stores the value in cardTypeIndex.
		if (theType == 0) {
			denoCodes = PayConfigHelper.getInstance((Context) context.controller.activity)
					.getStringList("shenzhoufu_pay_szx");
			// Type 0 accepts variable lengths: a number of 10 to 17 characters and a password of 8
			// to 21. Types 1 and 2 fix both lengths exactly.
			cardNumMinLength = 10;
			cardNumMaxLength = 17;
			cardPwdMinLength = 8;
			cardPwdMaxLength = 21;
			cardNumPattern = "^[0-9]+$";
			cardPwdPattern = "^[0-9]+$";
		} else if (theType == 1) {
			denoCodes = PayConfigHelper.getInstance((Context) context.controller.activity)
					.getStringList("shenzhoufu_pay_unicom");
			cardNumMinLength = 15;
			cardNumMaxLength = 15;
			cardPwdMinLength = 19;
			cardPwdMaxLength = 19;
			cardNumPattern = "^[0-9]+$";
			cardPwdPattern = "^[0-9]+$";
		} else if (theType == 2) {
			denoCodes = PayConfigHelper.getInstance((Context) context.controller.activity)
					.getStringList("shenzhoufu_pay_telecom");
			cardNumMinLength = 19;
			cardNumMaxLength = 19;
			cardPwdMinLength = 18;
			cardPwdMaxLength = 18;
			// Only type 2 allows letters in the card number; every password pattern is digits
			// only.
			cardNumPattern = "^[A-Za-z0-9]+$";
			cardPwdPattern = "^[0-9]+$";
		}

		/** 根据充值面额，获取提示文本*** */
		denoLabels.clear();
		// Each code is a string in fen, and integer division by 100 drops any remainder: "5000"
		// gives 50 and "50元", while "1050" gives "10元". A non-numeric entry throws
		// NumberFormatException.
		for (Iterator iter = denoCodes.iterator(); iter.hasNext();) {
			int orderMoney = Integer.parseInt((String) iter.next());
			int moneyInYuan = orderMoney / 100;
			String denoYuan = moneyInYuan + "元";
			denoLabels.add(denoYuan);
		}
		// Set last, and also the value that submitCharge sends as the channel.
		cardTypeIndex = theType;
	}

	/**
	 * 屏蔽输入法
	 * 
	 */
	private void applyInputFilters(EditText et) {
		// The 32-character cap applies to both fields whatever the per-type maximum lengths are.
		// CardInputKeyListener replaces the field's key listener and receives this page.
		et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
		et.setSingleLine(true);
		et.setKeyListener(new CardInputKeyListener(this));
	}

	/**
	 * 输入提示
	 * 
	 */
	void updateHints(String deno) {
		// deno is a code in fen, so "3000" becomes 30 and "30元", which is substituted into both
		// hint templates.
		int denoYuan = Integer.parseInt(deno);
		int jiao = denoYuan / 100;
		String denoYuanText = jiao + "元";

		String denoInputHint = ResourceHelper.getInstance(context.controller.activity)
				.getString("pay_please_input_cardno", denoYuanText);
		String pwdInputHint = ResourceHelper.getInstance(context.controller.activity).getString(
				"pay_please_input_cardpwd", denoYuanText);

		cardNumEdit.setHint(denoInputHint);
		cardPwdEdit.setHint(pwdInputHint);
	}

	/**
	 * 校验输入内容，不符合规则时提示错误
	 */
	static boolean checkInput(CardChargePage page, String regex, String input, String fieldName) {
		// With the anchored patterns used here, find() needs the whole input to match, and "+"
		// makes an empty string fail. On a mismatch, a short toast names the field through the
		// pay_card_input_error template; the result is returned either way.
		boolean matched = Pattern.compile(regex).matcher(input).find();
		if (!matched) {
			String message = ResourceHelper.getInstance(page.context.controller.activity)
					.getString("pay_card_input_error", fieldName);
			Toast.makeText(page.context.controller.activity, message, Toast.LENGTH_SHORT).show();
		}
		return matched;
	}

	/**
	 * 选中充值卡种类
	 */
	void selectCardType(int position) {
		//将充值卡种类置为未选中状态
		for (int i = 0; i < indexLayout.getChildCount(); i++) {
			// Clears every type tab first, so that after the step below only the tab at position
			// stays highlighted.
			View indexView = indexLayout.getChildAt(i);
			View backgroundView = indexView.findViewById(ResIds.getId("item"));
			TextView textView = (TextView) indexView.findViewById(ResIds.getId("item_text"));
			backgroundView.setBackgroundColor(Color.parseColor("#00000000"));
			textView.setTextColor(Color.parseColor("#666666"));
		}

		//选中充值卡种类
		View indexView = indexLayout.getChildAt(position);
		// position must be a valid child index, because getChildAt returns null for anything else.
		View backgroundView = indexView.findViewById(ResIds.getId("item"));
		TextView textView = (TextView) indexView.findViewById(ResIds.getId("item_text"));
		backgroundView.setBackgroundColor(Color.parseColor("#1c8ede"));
		textView.setTextColor(Color.parseColor("#ffffff"));

		//获取充值卡面额列表
		if (position == 0) {
			// Repeats the per-type rules of loadTypeConfig for the tab path, so a rule change has
			// to be made in both places.
			denoCodes = PayConfigHelper.getInstance((Context) context.controller.activity)
					.getStringList("shenzhoufu_pay_szx");
			cardNumMinLength = 10;
			cardNumMaxLength = 17;
			cardPwdMinLength = 8;
			cardPwdMaxLength = 21;
			cardNumPattern = "^[0-9]+$";
			cardPwdPattern = "^[0-9]+$";
		} else if (position == 1) {
			denoCodes = PayConfigHelper.getInstance((Context) context.controller.activity)
					.getStringList("shenzhoufu_pay_unicom");
			cardNumMinLength = 15;
			cardNumMaxLength = 15;
			cardPwdMinLength = 19;
			cardPwdMaxLength = 19;
			cardNumPattern = "^[0-9]+$";
			cardPwdPattern = "^[0-9]+$";
		} else if (position == 2) {
			denoCodes = PayConfigHelper.getInstance((Context) context.controller.activity)
					.getStringList("shenzhoufu_pay_telecom");
			cardNumMinLength = 19;
			cardNumMaxLength = 19;
			cardPwdMinLength = 18;
			cardPwdMaxLength = 18;
			cardNumPattern = "^[A-Za-z0-9]+$";
			cardPwdPattern = "^[0-9]+$";
		}

		//获取充值卡面额
		denoLabels.clear();
		// denoLabels is cleared and refilled in place, so the list object handed to DenoAdapter in
		// populate stays the same instance.
		for (Iterator iter = denoCodes.iterator(); iter.hasNext();) {
			int orderMoney = Integer.parseInt((String) iter.next());
			int moneyInYuan = orderMoney / 100;
			String denoYuan = moneyInYuan + "元";
			denoLabels.add(denoYuan);
		}

		//设置充值卡种类已选中的下标
		cardTypeIndex = position;
	}

	@Override
	protected final void populate(View decorView) {
		if (AppConfig.useNewLayout) {
			// Matches the page id tracked in the constructor.
			holder.statId = 1601;
			
			//指示条
			indexBar = decorView.findViewById(ResIds.getId("indexbar"));
			indexLayout = (LinearLayout) decorView.findViewById(ResIds.getId("index_ly"));
			
			//列表
			entryBar = (LinearLayout) decorView.findViewById(ResIds.getId("entrybar"));
			
			//获取充值卡种类
			String[] cardTitlesArray = ResourceHelper.getInstance(context.controller.activity)
					.getStringArray("pay_shenzhoufu_charge_card_title");
			// Each title becomes a tab whose background view carries its position i as a tag, the
			// same index that selectCardType takes.
			for (int i = 0; i < cardTitlesArray.length; i++) {
				cardTitles.add(cardTitlesArray[i]);
				View indexView = PayItemView.createPayItemView(context.controller.activity);
				View backgroundView = indexView.findViewById(ResIds.getId("item"));
				TextView textView = (TextView) indexView.findViewById(ResIds.getId("item_text"));
				//设置充值卡种类名称
				textView.setText(cardTitlesArray[i]);
				//设置下标
				backgroundView.setTag(i);
				//点击切换事件
				backgroundView.setOnTouchListener(new CardTypeTouchListener(this));
				//添加入指示条中
				indexLayout.addView(indexView);
			}
			
			//初始化选中第一个充值卡种类
			selectCardType(0);
			
			//设置面额已选中的下标
			denoIndex = 0;
			
			// 加载内部界面布局
			entryBar.removeAllViews();
			
			// The form is added after entryBar has been emptied, so repopulating does not stack a
			// second form.
			View entryView = PayFormLayout.createPayLayout(context.controller.activity);
			/** 把内部布局添加到列表中 **/
			entryBar.addView(entryView);
			
			TextView cardNumTextView = (TextView) entryView.findViewById(ResIds.getId("card_num"))
					.findViewById(ResIds.getId("tv"));
			TextView cardPwdTextView = (TextView) entryView.findViewById(ResIds.getId("card_pwd"))
					.findViewById(ResIds.getId("tv"));
			cardNumTextView.setText(ResIds.getText("pay_szf_card_input_label"));
			cardPwdTextView.setText(ResIds.getText("pay_szf_pwd_input_label"));
			
			// 面额网格
			denoGrid = (MyGridView) entryView.findViewById(ResIds.getId("deno_grid"));
			// 设置列表适配器
			denoAdapter = new DenoAdapter(context.controller, denoLabels);
			// The adapter wraps denoLabels, which selectCardType(0) has already filled for the
			// first type.
			denoGrid.setAdapter(denoAdapter);
			
			Handler handler = new Handler();
			// A Handler created without a looper posts to the current thread, so DenoRefreshTask
			// runs only after populate has returned.
			handler.post(new DenoRefreshTask(this));
			
			// 点击事件监听器
			denoGrid.setOnItemClickListener(new DenoGridItemClickListener(this));
			// 默认充值金额数（元）
			payTipText = (TextView) entryView.findViewById(ResIds.getId("pay_tip"));
			context.controller.formatYingyongdou(Integer.parseInt((String) denoCodes.get(0)));
			// Needs a non-empty list for type 0; an empty config list throws
			// IndexOutOfBoundsException here.
			showDenoAmount(Integer.parseInt((String) denoCodes.get(0)));

			// Bind EditText.
			cardNumEdit = (EditText) entryView.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("et"));
			cardPwdEdit = (EditText) entryView.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("et"));
			// Index 0 refers to denoLabels and matches denoIndex 0.
			updateInputHints(0);
			new EditTextFormatter(cardNumEdit);
			new EditTextFormatter(cardPwdEdit);
			
			/** 屏蔽特定输入的键盘监听器 **/
			applyInputFilters(cardNumEdit);
			applyInputFilters(cardPwdEdit);
			// 充值金额
			denoTipText = (TextView) entryView.findViewById(ResIds.getId("szf_deno_tip"));
			// showDenoLabel indexes cardTitles, so 0 here means the selected card type, not a
			// denomination.
			showDenoLabel(0);
			
			// 温馨提示
			warnText = (TextView) entryView.findViewById(ResIds.getId("warn"));
			// The warning is assembled as HTML, so the pay_card_warn text must stay valid markup
			// for Html.fromHtml.
			String warning = "";
			warning = StringUtils.highlight("温馨提示: ");
			warning = warning + ResIds.getString("pay_card_warn");
			warnText.setText(Html.fromHtml(warning));

			// The label fills the pay_charge_btn_text template with the pay_v_name string, and the
			// click handler gets this page.
			Button submitButton = (Button) entryView.findViewById(ResIds.getId("pay_btn"));
			submitButton.setText(ResourceHelper
					.getInstance(context.controller.activity)
					.getString("pay_charge_btn_text",
							ResIds.getString("pay_v_name")));
			submitButton.setOnClickListener(new ChargeSubmitClickListener(this));
			
		} else {
			// The older layout binds the same fields from decorView and selects values through
			// dialogs instead of a grid.
			initCardViews(decorView);
		}
	}

	/**
	 * 初始化各控件(旧版本)
	 * 
	 * @param decorView
	 */
	private void initCardViews(View decorView) {
		warnText = (TextView) decorView.findViewById(ResIds.getId("warn"));
		String warning = "";
		warning = StringUtils.highlight("温馨提示: ");
		warning = warning + ResIds.getString("pay_card_warn");
		warnText.setText(Html.fromHtml(warning));

		TextView cardTypeTextView = (TextView) decorView.findViewById(ResIds.getId("card_type")).findViewById(ResIds.getId("tv"));
		TextView denoTextView = (TextView) decorView.findViewById(ResIds.getId("card_deno")).findViewById(ResIds.getId("tv"));
		TextView cardNumTextView = (TextView) decorView.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("tv"));
		TextView cardPwdTextView = (TextView) decorView.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("tv"));

		cardTypeTextView.setText(ResIds.getText("pay_szf_card_style_label"));
		denoTextView.setText(ResIds.getText("pay_szf_new_deno_label"));
		
		cardNumTextView.setText(ResIds.getText("pay_szf_card_input_label"));
		cardPwdTextView.setText(ResIds.getText("pay_szf_pwd_input_label"));
				
		// Bind EditText.
		cardNumEdit = (EditText) decorView.findViewById(ResIds.getId("card_num")).findViewById(ResIds.getId("et"));
		cardPwdEdit = (EditText) decorView.findViewById(ResIds.getId("card_pwd")).findViewById(ResIds.getId("et"));
		new EditTextFormatter(cardNumEdit);
		new EditTextFormatter(cardPwdEdit);

		applyInputFilters(cardNumEdit);
		applyInputFilters(cardPwdEdit);
        
		// 加载卡种类列表
		loadTypeConfig(0);
		
		// goodsNameText is bound only on this path, which is why showDenoAmount checks it for
		// null.
		payTipText = (TextView) decorView.findViewById(ResIds.getId("pay_tip"));
		
		goodsNameText = (TextView) decorView.findViewById(ResIds.getId("gamecard_goods_name"));
		
		// 默认充值金额数（元）
		showDenoAmount(Integer.parseInt((String) denoCodes.get(0)));
		
		// 选中的充值金额
		updateHints((String) denoCodes.get(0));

		// 卡类型列表
		String[] cardTitlesArray = ResourceHelper.getInstance(context.controller.activity).getStringArray("pay_shenzhoufu_charge_card_title");
		for (int i = 0; i < cardTitlesArray.length; i++) {
			cardTitles.add(cardTitlesArray[i]);
		}
		
		// The card_type and card_deno rows each contain an spr view whose text1 child shows the
		// current choice.
		View cardTypeView = decorView.findViewById(ResIds.getId("card_type")).findViewById(ResIds.getId("spr"));
		
		cardTypeText = (TextView) cardTypeView.findViewById(android.R.id.text1);
		cardTypeText.setTextColor(Color.parseColor("#1c8ede"));
		
		View denoView = decorView.findViewById(ResIds.getId("card_deno")).findViewById(ResIds.getId("spr"));
		
		denoText = (TextView) denoView.findViewById(android.R.id.text1);
		denoText.setTextColor(Color.parseColor("#1c8ede"));
		
		// Reassigning these variables to the text1 views means the setText calls below write the
		// selection text, not the row labels set earlier.
		cardTypeTextView = (TextView) cardTypeView.findViewById(android.R.id.text1);
		denoTextView = (TextView) denoView.findViewById(android.R.id.text1);
		// The first type and first denomination are shown initially, consistent with
		// loadTypeConfig(0) and denoIndex 0.
		cardTypeTextView.setText((CharSequence) cardTitles.get(0));
		denoTextView.setText((CharSequence) denoLabels.get(0));
		
		// The third argument is the denomination selector, which the type dialog rebinds after a
		// change.
		cardTypeView.setOnClickListener(new CardTypeClickListener(this, cardTitlesArray, denoView));
		
		// Copies type 0's labels into an array. After a type change, CardTypeDialogListener
		// replaces this listener, because the array does not follow later changes to denoLabels.
		String[] denos = new String[denoLabels.size()];
		for (int i = 0; i < denoLabels.size(); i++) {
			denos[i] = (String) denoLabels.get(i);
		}
		denoView.setOnClickListener(new DenoSelectClickListener(this, denos, denoView));
		
		Button submitButton = (Button) decorView.findViewById(ResIds.getId("pay_btn"));
		submitButton.setText(ResourceHelper
				.getInstance(context.controller.activity)
				.getString("pay_charge_btn_text",
						ResIds.getString("pay_v_name")));
		submitButton.setOnClickListener(new ChargeSubmitClickListener(this));
	}

	/**
	 * getChildCount on the grid counts only the item views that currently exist, so only those are
	 * reset to the normal background.
	 */
	final void resetIndexStyles() {
    	// 关闭所有选中
		for (int i = 0; i < denoGrid.getChildCount(); ++i) {
			View iView = denoGrid.getChildAt(i);
			View btnView = iView.findViewById(ResIds.getId("btn"));
			TextView textView = (TextView) iView.findViewById(ResIds.getId("text"));
			btnView.setBackgroundDrawable(DrawableFactory
					.createNormalBackground());
			textView.setTextColor(Color.parseColor("#535353"));
		}
    }
	
    /**
     * 显示面额支付的描述
     * 
     * @param index
     */
    final void showDenoLabel(int index) {
    	// The card type name is highlighted and then inserted into the pay_card_deno_label
    	// template.
    	String vName = StringUtils.highlight((String) cardTitles.get(index));
		String denoName = ResourceHelper.getInstance(context.controller.activity).getString("pay_card_deno_label", vName);
		denoTipText.setText(Html.fromHtml(denoName));
    }
	
	/**
	 * 显示面额支付的详细说明
	 * 
	 * @param deno
	 *            充值金额
	 */
	final void showDenoAmount(int deno) {
		// Splits deno by ChargeTypePage.chargeAmount into the credited amount kept in denoValue
		// and a fee, both computed by ChargeTypePage.
		denoValue = ChargeTypePage.remainderAfterPercent(deno, ChargeTypePage.chargeAmount); // 获得的派币数目
		int fee = ChargeTypePage.percentOf(deno, ChargeTypePage.chargeAmount);
		String fmtPayTip = context.controller.formatYingyongdou(denoValue);
		
		String tpl = ResourceHelper.getInstance(context.controller.activity).getString("pay_back_aibeibi_text");
		String format = tpl + "<Font color=\"#ff6600\">" + fmtPayTip + "</Font>个" + context.controller.getYingyongdouUnit();
		// The fee clause is appended only when chargeAmount is positive; otherwise the tip shows
		// the credited amount alone.
		if (ChargeTypePage.chargeAmount > 0.0F) {
			String tmp = ResourceHelper.getInstance(context.controller.activity).getString("fee_rate_4_charge", "<Font color=\"#ff6600\">" + StringUtils.formatAmount(fee, "") + "</Font>");
			format = format + "," + tmp;
		}
		
		String text = format;
		payTipText.setText(Html.fromHtml(text));
		payTipText.setTextColor(Color.BLACK);
		
		if (goodsNameText != null) {
			goodsNameText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Update the input hint.
	 * 
	 * @param index
	 */
	final void updateInputHints(int index) {
		// -1 clears both hints; any other index must lie within denoLabels.
		if (index == -1) {
			cardNumEdit.setHint("");
			cardPwdEdit.setHint("");
		} else {
			String vName = (String) denoLabels.get(index);
			String tipInputNumTpl = ResourceHelper.getInstance(context.controller.activity).getString("pay_please_input_cardno", vName);
			String tipInputPwdTpl = ResourceHelper.getInstance(context.controller.activity).getString("pay_please_input_cardpwd", vName);
			cardNumEdit.setHint(tipInputNumTpl);
			cardPwdEdit.setHint(tipInputPwdTpl);
		}
	}

	/**
	 * 重置面额按钮样式并刷新面额网格
	 */
	static void refreshDenoGrid(CardChargePage page) {
		// Styles are reset and the adapter is notified first, and then a refresh task is posted to
		// run after the current message.
		page.resetIndexStyles();
		page.denoAdapter.notifyDataSetChanged();
		new Handler().post(new DenoRefreshTask(page));
	}
	
	@Override
	public final void run() {
	}

	public final void submitCharge(int price, String cardNum, String cardPwd) {
		ChargeRequest chargeRequest = new ChargeRequest();
		chargeRequest.cardNo = cardNum;
		// Only the password is encrypted, with the key from PayManager; the card number is sent as
		// entered.
		chargeRequest.cardPwd = DesProxy.encrypt(cardPwd,
				PayManager.getInstance().getKey());
		// The channel is the decimal string of cardTypeIndex, for example "1" for the second type.
		chargeRequest.channel = "" + cardTypeIndex; // 发行渠道
		chargeRequest.chargePoint = price; // 计费点，编码ID
		// price fills both chargePoint and amount.
		chargeRequest.amount = price; // 金额
		chargeRequest.orderId = context.controller.itemStore.getOrderId();
		chargeRequest.payType = 2;
		
		// The tracking label joins "2" and the channel, for example "2#0", matching payType 2.
		PayTracker.trackVirtualCardPay("2#" + chargeRequest.channel, chargeRequest.chargePoint);

		PayStarter payStarter = new PayStarter();
		// The outcome is delivered to ChargeResultCallback, which holds this page.
		payStarter.startPaying(context.controller, context.controller.activity, chargeRequest,
				new ChargeResultCallback(this));
	}
	
	
}
