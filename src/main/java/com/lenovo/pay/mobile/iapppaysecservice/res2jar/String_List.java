/*
 * Holds the user-facing text of a payment client as public static final constants: prompts,
 * labels, progress and error messages, a few plain key-name strings and two label arrays. There
 * are no methods and no state beyond these fields, so code reads the values straight off the
 * class. Every String field has a constant initializer, which makes it a compile-time constant.
 * Java copies its value into each class that reads it when that class is compiled, so editing a
 * value here only shows up there after that class is recompiled too. Values with %1$s-style
 * markers are java.util.Formatter patterns, where each numbered marker takes the argument at that
 * position.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar;

/**
 * No constructor is declared, so Java supplies a public no-argument one; nothing in the class
 * needs an instance, since every member is static.
 */
public class String_List
{	
	/**
	 * The space after the colon is part of the value, so it leaves a gap before any text joined
	 * after this label; trimming it would run the two together.
	 */
	public static final String apay_cp_phone_label = "客服: ";
	public static final String apay_price_tv_1 = "应付金额: ";
	public static final String apay_price_tv_2 = "元";
	/**
	 * Starts with a comma and a space instead of a word, so it only reads correctly when joined
	 * after other text.
	 */
	public static final String apay_price_tv_3 = ", 或";
	/**
	 * The href value is only a placeholder, so the receiving view handles the click itself; check
	 * the rendered link before editing the quoting.
	 */
	public static final String apay_more_pay = "<a href=\" = \">其他支付</a>";
	
	/**
	 * The version text is a compile-time constant like the rest, so a class compiled against an
	 * older value keeps that value until it is rebuilt.
	 */
	public static final String Version = "3.3.0";
	
	public static final String check_version_ebpay = 
			"正在检测安全支付服务版本";
	
	public static final String pay_forget_password_50 = 
			"忘记密码?";
	
	public static final String pay_forget_password_title_50 = 
			"忘记密码";
	
	public static final String pay_phone_num_50 = 
			"本手机号码的账号密码找回";
	
	public static final String pay_contact_warn_50 = 
			"其他账号找回,请联系我们"; 
		
	public static final String pay_phone_warn_50 = 
			"客服电话:";

	public static final String pay_email_warn_50 = 
			"客服邮箱:";
	
	public static final String apk_must_download = 
			"当前版本过低，需更新后才能继续使用！";
	
	public static final String apk_not_must_download = 
			"检测到新版本，建议更新后再使用。";
	
	
	/**
	 * It is more than 1M file size
	 * The current network is not a wifi,you want to continue
	 * 
	 * */
	public static final String apk_too_big = 
			"当前下载文件大于1M，检测当前网络为非wifi，是否继续下载？";
	
	
	public static final String asyning_payresult = 
			"正在同步信息,请稍侯...";
	
	public static final String cancel_text = 
			"取消";
	
	
	/**
	 * To ensure safety of your transaction, 
	 * you need to install the security payment service, 
	 * only to be paid. 
	 * 
	 * Click OK to install immediately.
	 * */
	public static final String confirm_install = 
			"为保证您的交易安全，需要您安装星河安全支付服务，才能进行付款。\n\n点击确定，立即安装。";
	
	
	public static final String confirm_install_hint = 
			"安装提示";
	
	
	public static final String download_at_once = 
			"立即更新";
	
	/**
	 * Your whether the payment was successful?
	 * */
	public static final String error_order_tip = 
			"您的支付是否付款成功?";
	
	public static final String error_order_tip_error = 
			"否";
	
	public static final String error_order_tip_success = 
			"是"; 
	
	/**
	 * Is your pay success.
	 * */
	public static final String error_order_tip_alipay = 
			"您的支付宝是否付款成功?";
	
	/**
	 * Your tenpay?
	 * */
	public static final String error_order_tip_tenpay = 
			"您的财付通是否付款成功?"; 
	
	/**
	 * Names one channel in its fixed text; error_order_pay_tip below asks the same question with
	 * the channel name supplied as its only argument.
	 */
	public static final String error_order_tip_hanxin = 
			"您的银联是否付款成功?"; 
	
	/**
	 * Your [] is it successful?
	 * */
	public static final String error_order_pay_tip = 
			"您的%1$s是否付款成功?"; 
	
	
	/**
	 * Takes one argument, the fee amount; String.format(fee_rate, "0.50") gives 包含0.50元手续费. The
	 * next field has the same single-argument shape but says the fee is deducted (扣除) rather than
	 * included (包含).
	 */
	public static final String fee_rate = 
			"包含%1$s元手续费.";
	
	public static final String fee_rate_4_charge =
			"扣除%1$s元手续费."; 
	
	public static final String getting_wipayid = 
			"正在获取订单号,请稍侯...";
	
	/**
	 * It is now in activing ...
	 * */
	public static final String now_activing = 
			"正在激活账户,请稍侯...";
	
	public static final String lead_reg_1 = 
		"本次支付成功！\u00a0"
			+ "为了您的资金安全，建议您立即设置账户信息。";
			
	
	/**
	 * Same text pattern as lead_reg_1 plus one argument, the goods name, placed after 购买了.
	 */
	public static final String lead_reg_2 = 
			"本次支付成功！\u00a0"
				+ "因为您购买了%1$s商品，"
				+ "为了您账户安全，建议您设置账户名称和密码。";
			
	public static final String lead_reg_cancel = 
			"下次设置"; 
	
	public static final String lead_reg_sure = 
			"立即设置"; 
	
	public static final String pay_bbs = 
			"没有最新公告"; 
	
	
	/**
	 *
	 * I Need to Pay 
	 * */
	public static final String pay_tip1 = 
				"我需支付      ";

	public static final String pay_tip2 = 
				"元";
	
	/**
	 * The single argument names what is not yet set, and it is inserted after 您的.
	 */
	public static final String pay_account_tip = 
				"注: 您的%1$s未设置,为了您的账户安全,请设置账户."; 
	
	public static final String pay_account = 
			"账户信息"; 
	

	/**
	 *Confirm password
	 * */
	public static final String pay_account_confirm_pwd = 
			"确认密码:"; 

	/**
	 *please input your name of your account in this text box.
	 * */
	public static final String pay_account_hint = 
			"6~32数字或字母"; 

	public static final String pay_account_ledreg_error = 
			"您提交的账户已经存在，请您注册新的用户"; 
	
	public static final String pay_account_ledreg_rereg = 
			"为了您的账户安全，请注册"; 
	
	public static final String pay_account_ledreg_retry = 
			"请登录/注册!"; 
	
	/**
	 * The double spaces inside the label are part of the value, matching pay_account_old_pwd;
	 * trimming them changes the label's width on screen.
	 */
	public static final String pay_account_new_pwd = 
			"新  密  码:"; 

	public static final String pay_account_remain = 
			"请设置账户信息."; 

	public static final String pay_account_user = 
			"账户名称"; 

	public static final String pay_account_user_50 = 
			"账户名称:"; 
	
	public static final String pay_account_null_50 = 
			"请输入账户名称"; 
	
	public static final String pay_account_pwd_modify_fail = 
			"密码修改失败!"; 
	
	/**
	 * Modify password success!
	 * */
	public static final String pay_account_pwd_modify_succ = 
			"密码修改成功!";
	
	/**
	 *
	 * Modify password
	 * */
	public static final String pay_modify_psd = 
			"修改密码";

	public static final String pay_active_pwd_noequals = 
			"密码输入不一致!"; 

	public static final String pay_active_activing = 
			"正在登录中，请稍候..."; 
	
	public static final String pay_active_reging = 
			"正在提交设置中，请稍候..."; 

	/**
	 *
	 * Password length is 6-64 characters
	 * */
	public static final String pay_active_pwd_longer = 
			"密码长度为6-64字符!"; 

	/**
	 *
	 * Password can not be empty
	 * */
	public static final String pay_active_pwd_not_null = 
			"密码不可为空!"; 

	/**
	 *
	 * Account length is 6 to 64
	 * */
	public static final String pay_active_username_longer = 
			"账号长度为6-64字符!"; 

	/**
	 *
	 * Old password can not be empty
	 * */
	public static final String pay_active_oldpwd_not_null = 
			"原密码不可为空!"; 

	/**
	 * States the 6 to 64 range only as text, as the other length messages here do; no limit is
	 * checked in this class.
	 */
	public static final String pay_active_newpwd_longer = 
			"新密码长度为6-64字符!"; 
   
	/**
	 *
	 * Old password length is 6-64
	 * */
	public static final String pay_active_oldpwd_longer = 
			"原密码长度为6-64字符!"; 

	
	public static final String pay_active_newpwd_not_null = 
			"新密码不可为空!"; 

	/**
	 *
	 * The account can not be empty
	 * */
	public static final String pay_active_username_not_null = 
			"账号不可为空!"; 

	public static final String pay_active_reg = 
			"注册"; 

	/**
	 *
	 * Account-balance
	 */
	public static final String pay_money_name = 
			"账号余额: "; 

	/**
	 * One argument, inserted before 进行支付, names what the user should pay with after topping up.
	 */
	public static final String pay_charge_tips = 
				"充值到账户后,请使用%1$s进行支付.";

	public static final String pay_charge_tip =
			"V币：为您提供的虚拟币，在星河合作的游戏，音乐，阅读灯产品中通行使用。";
	
	public static final String pay_charge_input_tip = 
			"请选择充值金额:"; 

	public static final String pay_charge_input_warn = 
			"充值金额:";
	
	public static final String pay_charge_input_hint = 
			" (单位: 元)"; 

	/**
	 * Please Select the charge method:
	 */
	public static final String pay_charge_warn = 
			"请选择充值方式:"; 

	public static final String pay_auto_get_50 = 
			"随机"; 
	
	public static final String pay_charge_not_support = 
			"当前不支持V币充值";

	public static final String pay_other_deno = 
			"其它金额(元):";

	/**
	 * Amount can't be higher than 1000Yuan,please input again.
	 */
	public static final String pay_input_amount_big_error = 
			"输入的金额不能超过1000元,请重新输入!"; 

	/**
	 * Despite the name, the text says the amount is incorrect; pay_input_amount_null_error1 is the
	 * one whose text says the amount is empty.
	 */
	public static final String pay_input_amount_null_error = 
			"您输入的金额不正确,请重新输入!"; 

	public static final String pay_input_amount_format_error = 
			"您输入的金额不合法,请重新输入!"; 
	
	public static final String pay_input_amount_null_error1 = 
			"输入的金额不能为空,请重新输入!"; 

	/**
	 * Together with pay_input_amount_big_error and pay_input_correct_deno, the text describes a
	 * range of 1 to 1000 yuan; the bounds exist here only as wording.
	 */
	public static final String pay_input_amount_small_error = 
			"输入的最小金额为1元,请重新输入!"; 

	/**
	 * Please input the correct amount,ranged in 1-1000Yuan ,please input again
	 */
	public static final String pay_input_correct_deno = 
			"输入面额范围应为1~1000元"; 

	/**
	 * Password:
	 */
	public static final String pay_reg_password_50 = 
			"账户密码:"; 

	public static final String pay_input_deno_error = 
			"输入的面额不能低于实际支付金额,请重新输入!";
			
	public static final String pay_account_pwd = 
			"账户密码:";

	public static final String pay_not_account_50 = 
			"没有V币账户?"; 

	public static final String pay_account_reg_50 = 
			"账户注册";

	public static final String pay_user_name_reg_50 = 
			"用户名注册";

	public static final String pay_phonenum_reg_50 = 
			"手机号注册";

	public static final String pay_login_50 = 
			"未登录";

	public static final String pay_not_sim_reg_50 = 
			"无SIM卡,不支持手机号码注册";

	public static final String pay_not_sim_50 = 
	
			"无SIM卡不能发送短信";

	public static final String pay_reg_warn_50 = 
			"本手机号码作为您的云帆账号";

	public static final String pay_account_password_hint_50 = 
			"6-16个字符,区分大小写";

	public static final String pay_sms_warn_50 = 
			"手机号注册将会发送短信验证身份,0.1元通信费由运营商收取.";

	public static final String pay_btn_reg_50 = 
			"注册";

	public static final String pay_btn_fast_reg_50 = 
			"一键注册";

	public static final String pay_login_pwd_50 = 
			"账户密码:";

	public static final String pay_account_login_user_50 = 
			"请输入账户名称"; 

	public static final String pay_pwd_display_text = 
			"密码可见"; 
	
	public static final String pay_account_rules_50 = 
			"账户名称不能为纯数字";

	public static final String pay_account_hint_50 = 
			"6-16个数字与字母";

	/**
	 * The name carries 32, but the text states a 16-character maximum, and the text is what is
	 * shown; pay_pwd_length_more_32_50 follows the same pattern.
	 */
	public static final String pay_account_length_more_32_50 = 
			"账户名称长度不能大于16位";

	public static final String pay_account_length_less_6_50 = 
			"账户名称长度不能小于6位";

	public static final String pay_account_password_login_hint_50 = 
			"请输入账户密码"; 

	public static final String pay_exist_phone_50 = 
			"手机号码已注册,不允许再次注册"; 

	public static final String pay_phone_default_warn_50 = 
			"400-00000000";

	public static final String pay_email_default_warn_50 = 
			"service@paycenter.example";

	public static final String pay_pwd_null_50 = 
			"账户密码不能为空"; 

	public static final String pay_pwd_length_more_32_50 = 
			"账户密码长度不能大于16位"; 

	public static final String pay_pwd_length_less_6_50 = 
			"账户密码长度不能小于6位"; 

	public static final String pay_sms_send_50 = 
			"再次发送"; 
	
	public static final String pay_check_sign_failed = 
			"您的订单信息已被非法篡改。"; 

	public static final String pay_btn_sure_50 = 
			"登录账户"; 

	public static final String pay_btn_cancel_50 = 
			"取消";

	public static final String pay_reset_password_50 = 
			"重置密码:"; 

	public static final String pay_send_sms_fail_50 = 
			"短信发送失败,请检查可能导致失败的原因:话费余额不足;手机信号异常;手机安全工具权限限制等.";

	public static final String pay_sms_not_reach_50 = 
			"抱歉! 短信暂未收到,是否继续发送短信?"; 

	public static final String pay_sms_cancel_50 = 
			"取消发送"; 

	public static final String pay_btn_now = 
			"立即查询"; 

	public static final String pay_get_chargelist_error = 
			"获取充值列表失败，请重试!"; 

	/**
	 * The single argument names the field that must be numeric and is placed at the start of the
	 * message.
	 */
	public static final String pay_card_input_error = 
			"%1$s输入应为数字,请重新输入！";

	public static final String pay_deno_no_charge_to_pay = 
			"面额与支付金额不一致，不能进行支付，请选择其它面额或其它支付方式";

	/**
	 * Takes five arguments; String.format(pay_deno_fast_pay, "12元", "10", "2", "20", "V币") yields
	 * 总共扣除:12元,其中: then 购买商品价格:10元 then 存入V币:2元（20V币） then 是否进行支付？ on separate lines, because each
	 * \n starts a new line and the two leading spaces indent it.
	 */
	public static final String pay_deno_fast_pay = 
			"总共扣除:%1$s,其中:\n  购买商品价格:%2$s元\n  存入V币:%3$s元（%4$s%5$s）\n是否进行支付？";

	/**
	 * Uses four arguments instead of five, and %4$s follows 元 with no brackets, so the fourth
	 * argument appears verbatim; passing an empty string leaves nothing after 元.
	 */
	public static final String pay_deno_fast_pay_fee = 
			"总共扣除:%1$s,其中:\n  购买商品价格:%2$s元\n  存入V币:%3$s元%4$s\n是否进行支付？";

	/**
	 * Five arguments in order: the goods price, the amount charged, the excess that is topped up,
	 * then the converted amount and its unit, which %4$s%5$s joins with no space.
	 */
	public static final String pay_deno_fast_pay4huajian = 
			"购买本商品需支付%1$s元，需要扣除%2$s元话费，超出部分的%3$s元将自动充值到您账户，折合%4$s%5$s。请确认是否支付？";

	public static final String pay_yingyongdou_paytip = 
			"您将使用%1$s支付%2$s%3$s （1元=%4$s）,请确认.";

	/**
	 * Adds a fee argument at position four, which moves the rate from %4$s in
	 * pay_yingyongdou_paytip to %5$s here; passing the same argument list to both patterns puts
	 * the fee where the rate should be.
	 */
	public static final String pay_yingyongdou_paytip4charge = 
			"您将使用%1$s支付%2$s%3$s （其中%4$s为支付手续费, 1元=%5$s）, 请确认.";

	public static final String pay_pricing = 
			"正在处理中...";

	public static final String pay_warsid_error = 
			"未设置商品信息!"; 

	public static final String pay_pay_type = 
			"支付方式";

	public static final String pay_huajian_getting_trans_id = 
			"正在获取支付订单号..."; 

	public static final String pay_no_engouth_tip = 
			"%1$s余额不足，请前往充值.";

	public static final String pay_fee_tip = 
			"(已扣除%1$s手续费)";

	public static final String pay_wait_query = 
			"稍后查询";

	public static final String pay_client_update = 
			"版本升级";

	/**
	 * Holds the same value as pay_aibeibi, one argument followed by a colon; they are separate
	 * fields, so editing one leaves the other unchanged.
	 */
	public static final String pay_now_charge = 
			"%1$s:";

	public static final String pay_no_tip = 
			"知道了，不再提示";

	public static final String query_version = 
			"正在检查最新版本，请稍后...";

	public static final String soft_update_title = 
			"版本更新提示";

	public static final String soft_update_later = 
			"稍后更新";

	public static final String download_promt = 
			"正在下载中...";

	public static final String soft_updating = 
			"正在更新";

	public static final String pay_confirm_update = 
			"已经有新版本啦, 是否进行更新?";

	public static final String pay_paying = 
			"正在处理中...";

	public static final String pay_paying_confirm = 
			"正在支付确认中...";

	/**
	 * 正在更新信息，请稍候...
	 * */
	public static final String pay_loading_update_info = 
			"正在更新信息，请稍候...";

	public static final String outtimes_4_charge = 
			"超过短信充值次数上限,请选择其它充值方式.";

	public static final String outtimes_4_pay = 
			"超过短信支付次数上限,请选择其它支付方式.";

	/**
	 * One of several fields holding the same cancel text, along with cancel_text, pay_btn_cancel
	 * and pay_btn_cancel_50; each is its own constant, so a change must be made in every one that
	 * should change.
	 */
	public static final String pay_Cancel = 
			"取消";

	public static final String pay_Ensure = 
			"确定";

	public static final String pay_Retrieve_50 = 
			"一键找回";

	public static final String pay_account_50 = 
			"账户登录";

	public static final String pay_account_cancel_login = 
			"取消登录";

	public static final String pay_account_old_pwd = 
			"原  密  码:";

	public static final String pay_account_relogin = 
			"请登录";

	public static final String pay_aibeibi = 
			"%1$s:";

	public static final String pay_back_aibeibi_text = 
			"预计将到账";

	/**
	 * This and the other fields ending in Hint hold plain ASCII key names, namely body, charset,
	 * notify_url, out_trade_no, partner, seller, signType, subject and total_fee, not Chinese
	 * display text. Their spelling and case are the whole value.
	 */
	public static final String pay_bodyHint = 
			"body";

	public static final String pay_btn_cancel = 
			"取消";

	public static final String pay_btn_sure = 
			"确定";

	public static final String pay_card_charge_no_status = 
			"充值尚未到账，请稍候...";

	public static final String pay_card_charging = 
			"正在查询充值结果，请稍候...";

	public static final String pay_card_deno_label = 
			"请选择%1$s面额:";

	/**
	 * The argument is a digit count; passing 16 gives 卡号长度应最小为16位. The _1 variant drops 最小 to
	 * state an exact length instead of a minimum.
	 */
	public static final String pay_card_no_min_error = 
			"卡号长度应最小为%1$s位.";

	public static final String pay_card_no_min_error_1 = 
			"卡号长度应为%1$s位.";

	public static final String pay_card_pwd_min_error = 
			"卡密长度应最小为%1$s位.";

	public static final String pay_card_pwd_min_error_1 = 
			"卡密长度应为%1$s位.";

	public static final String pay_card_warn = 
			"请确保所选面额与卡实际面额一致，否则将可能导致充值失败、意外销卡或资金损失。";

	public static final String pay_charge = 
			"充值";

	public static final String pay_charge_btn_text = 
			"充值%1$s";

	public static final String pay_charge_option = 
			"关于%1$s";

	public static final String pay_charge_phone_tip = 
			"在“充值%1$s”中可使用话费支付";

	public static final String pay_charge_rate_error = 
			"充值异常.";

	/**
	 * Four arguments: the total, the goods price, the party charging the fee, and the fee. Each \n
	 * plus two spaces starts an indented line.
	 */
	public static final String pay_charge_rate_msg = 
			"本次共需支付:%1$s,其中:\n  商品价格:%2$s\n  %3$s收取手续费:%4$s.";

	public static final String pay_charsetHint = 
			"charset";

	public static final String pay_confirm_install = 
			"为保证您的交易安全，需要您安装支付宝安全支付服务，才能进行付款。\n\n点击确定，立即安装。";

	public static final String pay_confirm_install_hint = 
			"安装提示";

	public static final String pay_consume_query = 
			"交易记录查询";

	/**
	 * The escaped quotes form an empty href, so the value is HTML markup; dropping a backslash
	 * ends the Java literal early and the class no longer compiles.
	 */
	public static final String pay_consume_query_text = 
			"<a href=\"\">(查询交易记录)</a>";

	public static final String pay_deno_bigger = 
			"所选面额小于支付金额.";

	public static final String pay_dianka_deno_hint = 
			"(单位:元)";

	public static final String pay_dianka_text_hint = 
			"1~32数字或字母";

	public static final String pay_error_cardno = 
			"卡号长度错误,请重新输入！";

	public static final String pay_error_cardpassword = 
			"密码长度错误,请重新输入！";

	public static final String pay_error_pwd_to_cardno = 
			"卡号对应的密码错误，请重新输入！";

	public static final String pay_finished = 
			"该订单已经处理成功";

	public static final String pay_getting_chargetype_list = 
			"正在获取充值列表, 请稍侯...";

	public static final String pay_getting_chr_trans_id = 
			"正在获取充值流水号,请稍侯...";

	public static final String pay_go = 
			"前往";

	public static final String pay_go_pay = 
			"前往支付";

	public static final String pay_handling = 
			"正在处理中...";

	public static final String pay_important_update = 
			"已经有新版本啦，为了更好地体验安全支付服务，请先更新版本，谢谢！";

	public static final String pay_init_error = 
			"系统未初始化!";

	public static final String pay_is_exit = 
			"确定放弃本次支付?";

	public static final String pay_is_overdue = 
			"安全支付插件版本过低，无法进行支付，请下载最新版本";

	public static final String pay_liandong_send_sms_fail = 
			"短信发送失败，请检查可能导致失败的原因：话费余额不足；手机信号异常；手机安全工具权限限制等";

	public static final String pay_loading = 
			"加载中，请稍候...";

	public static final String pay_login = 
			"已有账户请登录";

	public static final String pay_login_pwd = 
			"账户密码:";

	public static final String pay_network_unconnent = 
			"网络连接失败，请检查网络！";

	public static final String pay_networking = 
			"正在连接支付中心，请稍后...";

	public static final String pay_no_charge_history = 
			"您暂时还没有充值记录";

	public static final String pay_no_consume_history = 
			"您暂时还没有交易记录";

	public static final String pay_notify_urlHint = 
			"notify_url";

	public static final String pay_out_trade_noHint = 
			"out_trade_no";

	public static final String pay_partnerHint = 
			"partner";

	public static final String pay_pay_not_enough = 
			"%1$s余额不足!";

	public static final String pay_please_input_account = 
			"请输入%1$s";

	public static final String pay_please_input_cardno = 
			"请输入%1$s话费卡卡号";

	public static final String pay_please_input_cardno2 = 
			"请输入%1$s游戏点卡卡号";

	public static final String pay_please_input_cardpwd = 
			"请输入%1$s话费卡密码";

	public static final String pay_please_input_cardpwd2 = 
			"请输入%1$s游戏点卡密码";

	public static final String pay_please_input_confirm_pwd = 
			"请输入确认密码";

	public static final String pay_please_input_new_pwd = 
			"请输入新密码";

	public static final String pay_please_input_old_pwd = 
			"请输入原密码";

	public static final String pay_please_input_pwd = 
			"请输入账户密码";

	public static final String pay_pleast_input_deno = 
			"请输入卡面额";

	public static final String pay_pleast_input_id = 
			"请输入卡号";

	public static final String pay_pleast_input_pwd = 
			"请输入卡密码";

	public static final String pay_protocol_warn = 
			"请确认同意服务协议.";

	public static final String pay_protocol_warn_50 = 
			"同意服务协议";

	public static final String pay_push = 
			"你已成功购买商品，本次支付金额为%1$s元，感谢您的支持！";

	public static final String pay_quering_consume_history = 
			"消费记录查询中，请稍候...";

	public static final String pay_query_payresult_time_out = 
			"未查到支付结果，是否继续查询?";

	public static final String pay_querying_payresult = 
			"正在查询支付结果，请稍候...";

	public static final String pay_reg_fail_50 = 
			"手机号码注册失败";

	/**
	 * The only message in English; it is a plain constant like the others and has no format
	 * markers.
	 */
	public static final String pay_remote_call_failed = 
			"Failure calling remote service";

	public static final String pay_sellerHint = 
			"seller";

	/**
	 * Three arguments: the destination number, the item and the price. With "10086", "道具" and "2"
	 * it reads 您将发送短信到:   10086, then 购买:   道具, then 资费:   2 元,不含通信费, one per line.
	 */
	public static final String pay_send_sms_tip = 
			"您将发送短信到:   %1$s\n购买:   %2$s\n资费:   %3$s 元,不含通信费";

	public static final String pay_set_account_info = 
			"设置账户";

	public static final String pay_shenzhoufu_charging = 
			"正在充值,请稍侯...";

	public static final String pay_shenzhoufu_paying = 
			"正在处理中,请稍侯...";

	public static final String pay_signTypeHint = 
			"signType";

	public static final String pay_subjectHint = 
			"subject";

	public static final String pay_switch_account = 
			"切换账户";

	public static final String pay_switch_msg = 
			"本机中有余额，登录操作会丢失，建议您先设置账户完善账户信息.";

	public static final String pay_szf_card_input_label = 
			"卡号:";

	public static final String pay_szf_card_style_label = 
			"卡类型:";

	public static final String pay_szf_deno_label = 
			"其它面额(元):";

	public static final String pay_szf_edit_hint_label = 
			"8~21位数字";

	public static final String pay_szf_new_deno_label = 
			"卡面额:";

	public static final String pay_szf_new_other_deno_label = 
			"其它面额:";

	public static final String pay_szf_pwd_input_label = 
			"卡密:";

	public static final String pay_szf_yuan = 
			"单位:元";

	/**
	 * Each of these fields holds only message text, with the numeric code kept in the field name.
	 * The listed suffixes are not contiguous, so a code without its own field has no message here.
	 */
	public static final String pay_tenpay_err_66200000 = 
			"网络异常";

	public static final String pay_tenpay_err_66200001 = 
			"服务端系统繁忙";

	public static final String pay_tenpay_err_66200002 = 
			"共享登录商户身份验证失败";

	public static final String pay_tenpay_err_66200004 = 
			"内存访问出错";

	public static final String pay_tenpay_err_66210013 = 
			"查询订单信息出错";

	public static final String pay_tenpay_err_66210020 = 
			"暂不支持此支付类型";

	public static final String pay_tenpay_err_66210035 = 
			"此订单已支付成功，请勿重复支付";

	public static final String pay_tenpay_err_data = 
			"应用出现异常，请退出重新登录";

	public static final String pay_tenpay_init = 
			"正在初始化,请稍侯...";

	public static final String pay_tenpay_title = 
			"财付通提示";

	public static final String pay_total_feeHint = 
			"total_fee";

	public static final String pay_type_account = 
			"余额:";

	public static final String pay_type_aibeiLabel = 
			"应付:";

	/**
	 * String.format(pay_type_tips, "V币", "10V币") gives V币兑换比例：1元=10V币. The second argument carries
	 * its own unit, because the pattern adds none.
	 */
	public static final String pay_type_tips = 
			"%1$s兑换比例：1元=%2$s.";

	public static final String pay_type_warn1 = 
			"请选择支付方式:";

	/**
	 * Holds the same value as pay_v_name; they are separate constants, so renaming the unit in
	 * only one leaves the other showing the old text.
	 */
	public static final String pay_unit_name = 
			"V币";

	public static final String pay_v_name = 
			"V币";

	public static final String pay_yinlian_geting = 
			"正在跳转银联支付，请稍侯...";

	/**
	 * Uses a plain %s without an index, so it takes the next argument in order; with a single
	 * argument this is the same as %1$s, and "5" gives 5元.
	 */
	public static final String pay_yuan = 
			"%s元";

	public static final String wipay_pay_result_again = 
			"同步信息失败,为了避免支付失败,请务必检查网络,再点击确定重试.";

	public static final String wipay_pay_result_fail = 
			"同步信息失败,为了防止金额损失,请及时联系客服.";

	public static final String wipay_sms_fail = 
			"短信发送失败，请检查可能导致失败的原因：话费余额不足；手机信号异常；手机安全工具权限限制等";

	/**
	 * An array initializer is not a compile-time constant, so unlike the String fields, these
	 * entries are read at run time and edits take effect without recompiling the classes that read
	 * them. The array holds three entries, and anything that indexes it depends on their order.
	 */
	public static final String[] pay_shenzhoufu_charge_card_title = 
			{"移动卡", "联通卡", "电信卡"};

	/**
	 * Eight entries, each already ending in 元, so reading a numeric amount from an entry means
	 * removing that suffix first; the order runs from the smallest amount to the largest.
	 */
	public static final String[] pay_gamecard_deno = 
			{"5元", "10元", "15元", "20元", "30元", "40元", "50元", "60元"};
	
}
