package com.belnerel.gamesdk;

public final class R {

    public static final class string {
        public static final int com_lenovo_lsf_email_send_suffix=0x7f060144;

        public static final int com_lenovo_lsf_error_empty_phone=0x7f06011d;

        public static final int com_lenovo_lsf_error_empty_verycode=0x7f06011f;

        public static final int com_lenovo_lsf_error_net_exception=0x7f06018a;

        public static final int com_lenovo_lsf_error_regist_default=0x7f06018c;

        public static final int com_lenovo_lsf_error_update_account_name_default=0x7f06018d;

        public static final int com_lenovo_lsf_error_uss_0100=0x7f060146;

        public static final int com_lenovo_lsf_error_uss_0101=0x7f060147;

        public static final int com_lenovo_lsf_error_uss_0103=0x7f060148;

        public static final int com_lenovo_lsf_error_uss_0104=0x7f060149;

        public static final int com_lenovo_lsf_error_uss_0105=0x7f06014a;

        public static final int com_lenovo_lsf_error_uss_0106=0x7f06014b;

        public static final int com_lenovo_lsf_error_uss_0107=0x7f06014c;

        public static final int com_lenovo_lsf_error_uss_0108=0x7f06014d;

        public static final int com_lenovo_lsf_error_uss_0110=0x7f06014e;

        public static final int com_lenovo_lsf_error_uss_0111=0x7f06014f;

        public static final int com_lenovo_lsf_error_uss_0112=0x7f060150;

        public static final int com_lenovo_lsf_error_uss_0113=0x7f060151;

        public static final int com_lenovo_lsf_error_uss_0120=0x7f060152;

        public static final int com_lenovo_lsf_error_uss_0121=0x7f060153;

        public static final int com_lenovo_lsf_error_uss_0122=0x7f060154;

        public static final int com_lenovo_lsf_error_uss_0123=0x7f060155;

        public static final int com_lenovo_lsf_error_uss_0124=0x7f060156;

        public static final int com_lenovo_lsf_error_uss_0125=0x7f060157;

        public static final int com_lenovo_lsf_error_uss_0126=0x7f060158;

        public static final int com_lenovo_lsf_error_uss_0127=0x7f060159;

        public static final int com_lenovo_lsf_error_uss_0131=0x7f06015a;

        public static final int com_lenovo_lsf_error_uss_0135=0x7f06015b;

        public static final int com_lenovo_lsf_error_uss_0140=0x7f06015c;

        public static final int com_lenovo_lsf_error_uss_0141=0x7f06015d;

        public static final int com_lenovo_lsf_error_uss_0150=0x7f06015e;

        public static final int com_lenovo_lsf_error_uss_0151=0x7f06015f;

        public static final int com_lenovo_lsf_error_uss_0160=0x7f060160;

        public static final int com_lenovo_lsf_error_uss_0161=0x7f060161;

        public static final int com_lenovo_lsf_error_uss_0162=0x7f060162;

        public static final int com_lenovo_lsf_error_uss_0163=0x7f060163;

        public static final int com_lenovo_lsf_error_uss_0164=0x7f060164;

        public static final int com_lenovo_lsf_error_uss_0170=0x7f060165;

        public static final int com_lenovo_lsf_error_uss_0180=0x7f060166;

        public static final int com_lenovo_lsf_error_uss_0181=0x7f060167;

        public static final int com_lenovo_lsf_error_uss_0190=0x7f060168;

        public static final int com_lenovo_lsf_error_uss_0191=0x7f060169;

        public static final int com_lenovo_lsf_error_uss_0193=0x7f06016a;

        public static final int com_lenovo_lsf_error_uss_0194=0x7f06016b;

        public static final int com_lenovo_lsf_error_uss_0195=0x7f06016c;

        public static final int com_lenovo_lsf_error_uss_0200=0x7f06016d;

        public static final int com_lenovo_lsf_error_uss_0201=0x7f06016e;

        public static final int com_lenovo_lsf_error_uss_0210=0x7f06016f;

        public static final int com_lenovo_lsf_error_uss_0211=0x7f060170;

        public static final int com_lenovo_lsf_error_uss_0212=0x7f060171;

        public static final int com_lenovo_lsf_error_uss_0213=0x7f060172;

        public static final int com_lenovo_lsf_error_uss_0214=0x7f060173;

        public static final int com_lenovo_lsf_error_uss_0215=0x7f060174;

        public static final int com_lenovo_lsf_error_uss_0220=0x7f060175;

        public static final int com_lenovo_lsf_error_uss_0221=0x7f060176;

        public static final int com_lenovo_lsf_error_uss_0222=0x7f060177;

        public static final int com_lenovo_lsf_error_uss_0230=0x7f060178;

        public static final int com_lenovo_lsf_error_uss_0231=0x7f060179;

        public static final int com_lenovo_lsf_error_uss_0404=0x7f06017a;

        public static final int com_lenovo_lsf_error_uss_0530=0x7f06017b;

        public static final int com_lenovo_lsf_error_uss_0531=0x7f06017c;

        public static final int com_lenovo_lsf_error_uss_0532=0x7f06017d;

        public static final int com_lenovo_lsf_error_uss_0540=0x7f06017e;

        public static final int com_lenovo_lsf_error_uss_0542=0x7f06017f;

        public static final int com_lenovo_lsf_error_uss_0550=0x7f060180;

        public static final int com_lenovo_lsf_error_uss_0551=0x7f060181;

        public static final int com_lenovo_lsf_error_uss_0560=0x7f060182;

        public static final int com_lenovo_lsf_error_uss_0605=0x7f060183;

        public static final int com_lenovo_lsf_error_uss_0606=0x7f060184;

        public static final int com_lenovo_lsf_error_uss_0607=0x7f060185;

        public static final int com_lenovo_lsf_error_uss_0608=0x7f060186;

        public static final int com_lenovo_lsf_error_uss_0700=0x7f060187;

        public static final int com_lenovo_lsf_error_uss_0701=0x7f060188;

        public static final int com_lenovo_lsf_error_uss_0801=0x7f060189;

        public static final int com_lenovo_lsf_error_verifycode_exception=0x7f06018b;

        public static final int com_lenovo_lsf_error_wrong_phone=0x7f06011e;

        public static final int com_lenovo_lsf_forget_password_error=0x7f06008b;

        public static final int com_lenovo_lsf_forget_string_findpassword=0x7f06006b;

        public static final int com_lenovo_lsf_forget_string_findpasswordinfo=0x7f06006c;

        public static final int com_lenovo_lsf_forget_string_reset=0x7f06006d;

        public static final int com_lenovo_lsf_forgetfail_string_detail=0x7f060077;

        public static final int com_lenovo_lsf_forgetfail_string_empty_verify_code=0x7f060079;

        public static final int com_lenovo_lsf_forgetfail_string_fail=0x7f060076;

        public static final int com_lenovo_lsf_forgetfail_string_resend=0x7f060078;

        public static final int com_lenovo_lsf_get_update_pkginfo_null=0x7f06009c;

        public static final int com_lenovo_lsf_i_know=0x7f060145;

        public static final int com_lenovo_lsf_input_password=0x7f060140;

        public static final int com_lenovo_lsf_input_verify_code=0x7f060141;

        public static final int com_lenovo_lsf_lenovouser_app_name=0x7f060001;

        public static final int com_lenovo_lsf_lenovouser_btn_cancel=0x7f060003;

        public static final int com_lenovo_lsf_lenovouser_btn_ok=0x7f060002;

        public static final int com_lenovo_lsf_lenovouser_btn_retry=0x7f060004;

        public static final int com_lenovo_lsf_lenovouser_forget_failure=0x7f060005;

        public static final int com_lenovo_lsf_lenovouser_login_error1=0x7f060017;

        public static final int com_lenovo_lsf_lenovouser_login_error10=0x7f06001f;

        public static final int com_lenovo_lsf_lenovouser_login_error11=0x7f060020;

        public static final int com_lenovo_lsf_lenovouser_login_error12=0x7f060021;

        public static final int com_lenovo_lsf_lenovouser_login_error13=0x7f060022;

        public static final int com_lenovo_lsf_lenovouser_login_error2=0x7f060018;

        public static final int com_lenovo_lsf_lenovouser_login_error20=0x7f060023;

        public static final int com_lenovo_lsf_lenovouser_login_error3=0x7f060019;

        public static final int com_lenovo_lsf_lenovouser_login_error4=0x7f06001a;

        public static final int com_lenovo_lsf_lenovouser_login_error5=0x7f06001b;

        public static final int com_lenovo_lsf_lenovouser_login_error6=0x7f06001c;

        public static final int com_lenovo_lsf_lenovouser_login_error7=0x7f06001d;

        public static final int com_lenovo_lsf_lenovouser_login_error8=0x7f06001e;

        public static final int com_lenovo_lsf_lenovouser_login_failure=0x7f060009;

        public static final int com_lenovo_lsf_lenovouser_login_networkfailure=0x7f06000a;

        public static final int com_lenovo_lsf_lenovouser_login_progess=0x7f060008;

        public static final int com_lenovo_lsf_lenovouser_login_resendf=0x7f060011;

        public static final int com_lenovo_lsf_lenovouser_login_resendf1=0x7f060016;

        public static final int com_lenovo_lsf_lenovouser_login_resendfailure=0x7f06000b;

        public static final int com_lenovo_lsf_lenovouser_login_resendfailure1=0x7f06000c;

        public static final int com_lenovo_lsf_lenovouser_login_resendft=0x7f060010;

        public static final int com_lenovo_lsf_lenovouser_login_resendft1=0x7f060015;

        public static final int com_lenovo_lsf_lenovouser_login_resends=0x7f06000f;

        public static final int com_lenovo_lsf_lenovouser_login_resends1=0x7f060014;

        public static final int com_lenovo_lsf_lenovouser_login_resendst=0x7f06000e;

        public static final int com_lenovo_lsf_lenovouser_login_resendst1=0x7f060013;

        public static final int com_lenovo_lsf_lenovouser_login_rprogess=0x7f06000d;

        public static final int com_lenovo_lsf_lenovouser_login_rprogess1=0x7f060012;

        public static final int com_lenovo_lsf_lenovouser_login_text0=0x7f060006;

        public static final int com_lenovo_lsf_lenovouser_login_text7=0x7f060007;

        public static final int com_lenovo_lsf_lenovouser_onekey_error_titlt=0x7f06003c;

        public static final int com_lenovo_lsf_lenovouser_onekey_imeiinvalid=0x7f06003d;

        public static final int com_lenovo_lsf_lenovouser_register_error1=0x7f060028;

        public static final int com_lenovo_lsf_lenovouser_register_error2=0x7f060029;

        public static final int com_lenovo_lsf_lenovouser_register_error3=0x7f06002a;

        public static final int com_lenovo_lsf_lenovouser_register_error4=0x7f06002b;

        public static final int com_lenovo_lsf_lenovouser_register_error5=0x7f06002c;

        public static final int com_lenovo_lsf_lenovouser_register_error6=0x7f06002d;

        public static final int com_lenovo_lsf_lenovouser_register_failure=0x7f060030;

        public static final int com_lenovo_lsf_lenovouser_register_failuret=0x7f06002f;

        public static final int com_lenovo_lsf_lenovouser_register_progess=0x7f06002e;

        public static final int com_lenovo_lsf_lenovouser_register_sendfailure=0x7f060033;

        public static final int com_lenovo_lsf_lenovouser_register_sendfailure1=0x7f060038;

        public static final int com_lenovo_lsf_lenovouser_register_sendfailuret=0x7f060032;

        public static final int com_lenovo_lsf_lenovouser_register_sendfailuret1=0x7f060037;

        public static final int com_lenovo_lsf_lenovouser_register_sendprogess=0x7f060031;

        public static final int com_lenovo_lsf_lenovouser_register_sendprogess1=0x7f060036;

        public static final int com_lenovo_lsf_lenovouser_register_sendsuccess=0x7f060035;

        public static final int com_lenovo_lsf_lenovouser_register_sendsuccess1=0x7f06003a;

        public static final int com_lenovo_lsf_lenovouser_register_sendsuccesst=0x7f060034;

        public static final int com_lenovo_lsf_lenovouser_register_sendsuccesst1=0x7f060039;

        public static final int com_lenovo_lsf_lenovouser_userinfo_logouting=0x7f060026;

        public static final int com_lenovo_lsf_lenovouser_userinfo_logouts=0x7f060027;

        public static final int com_lenovo_lsf_lenovouser_userinfo_registerlegalt=0x7f06003b;

        public static final int com_lenovo_lsf_lenovouser_userinfo_text16=0x7f060024;

        public static final int com_lenovo_lsf_lenovouser_userinfo_text17=0x7f060025;

        public static final int com_lenovo_lsf_login_common_at_hint_account=0x7f060138;

        public static final int com_lenovo_lsf_login_common_button_login=0x7f06013b;

        public static final int com_lenovo_lsf_login_common_et_hint_email=0x7f060137;

        public static final int com_lenovo_lsf_login_common_et_hint_password=0x7f060139;

        public static final int com_lenovo_lsf_login_common_et_hint_phone=0x7f060136;

        public static final int com_lenovo_lsf_login_common_findpassword=0x7f06013a;

        public static final int com_lenovo_lsf_login_common_logining=0x7f06013c;

        public static final int com_lenovo_lsf_login_common_loginsuccess_toast=0x7f06013d;

        public static final int com_lenovo_lsf_login_entrance_emaillogin_text=0x7f060132;

        public static final int com_lenovo_lsf_login_entrance_loginsuccess_toast=0x7f060135;

        public static final int com_lenovo_lsf_login_entrance_onekey_authentication_tips=0x7f06012c;

        public static final int com_lenovo_lsf_login_entrance_onekey_authentication_title=0x7f06012b;

        public static final int com_lenovo_lsf_login_entrance_onekey_logining_dialog_cancle=0x7f06012f;

        public static final int com_lenovo_lsf_login_entrance_onekey_logining_tips=0x7f06012e;

        public static final int com_lenovo_lsf_login_entrance_onekey_logining_title=0x7f06012d;

        public static final int com_lenovo_lsf_login_entrance_onekey_show1=0x7f060126;

        public static final int com_lenovo_lsf_login_entrance_onekey_show2=0x7f060127;

        public static final int com_lenovo_lsf_login_entrance_onekey_show3=0x7f060128;

        public static final int com_lenovo_lsf_login_entrance_onekey_text=0x7f060125;

        public static final int com_lenovo_lsf_login_entrance_onekey_tips1=0x7f060129;

        public static final int com_lenovo_lsf_login_entrance_onekey_tips2=0x7f06012a;

        public static final int com_lenovo_lsf_login_entrance_otherlogin_text=0x7f060130;

        public static final int com_lenovo_lsf_login_entrance_phonelogin_text=0x7f060131;

        public static final int com_lenovo_lsf_login_entrance_qqlogin_text=0x7f060134;

        public static final int com_lenovo_lsf_login_entrance_sinalogin_text=0x7f060133;

        public static final int com_lenovo_lsf_login_password_error=0x7f06008a;

        public static final int com_lenovo_lsf_login_string_account=0x7f060052;

        public static final int com_lenovo_lsf_login_string_accounthint=0x7f060054;

        public static final int com_lenovo_lsf_login_string_agree=0x7f060058;

        public static final int com_lenovo_lsf_login_string_forgetpwd=0x7f060051;

        public static final int com_lenovo_lsf_login_string_havenoid=0x7f060050;

        public static final int com_lenovo_lsf_login_string_password=0x7f060053;

        public static final int com_lenovo_lsf_login_string_protocol=0x7f060059;

        public static final int com_lenovo_lsf_login_string_pwdhint=0x7f060055;

        public static final int com_lenovo_lsf_login_string_registration=0x7f06004f;

        public static final int com_lenovo_lsf_login_string_sendrequest=0x7f060056;

        public static final int com_lenovo_lsf_login_string_verifing=0x7f060057;

        public static final int com_lenovo_lsf_logout_are_you_sure_logout_lenovo_account=0x7f06013e;

        public static final int com_lenovo_lsf_more_info=0x7f0600a5;

        public static final int com_lenovo_lsf_no_network=0x7f0600a4;

        public static final int com_lenovo_lsf_no_phone=0x7f0600b6;

        public static final int com_lenovo_lsf_normal_login=0x7f06008e;

        public static final int com_lenovo_lsf_notification=0x7f0600b1;

        public static final int com_lenovo_lsf_notification_content=0x7f0601ac;

        public static final int com_lenovo_lsf_notification_msg=0x7f06011c;

        public static final int com_lenovo_lsf_notification_set_pwd=0x7f0601ab;

        public static final int com_lenovo_lsf_onekey_airplanemode=0x7f060099;

        public static final int com_lenovo_lsf_onekey_authenticating=0x7f060123;

        public static final int com_lenovo_lsf_open_browser_error=0x7f06009b;

        public static final int com_lenovo_lsf_open_sms_error=0x7f06009a;

        public static final int com_lenovo_lsf_password_cannot_be_blank=0x7f060098;

        public static final int com_lenovo_lsf_password_not_null=0x7f060085;

        public static final int com_lenovo_lsf_phone_area_code=0x7f0601b0;

        public static final int com_lenovo_lsf_phone_login=0x7f0600ab;

        public static final int com_lenovo_lsf_phoneloginin=0x7f0600ac;

        public static final int com_lenovo_lsf_psauthen_error1=0x7f060044;

        public static final int com_lenovo_lsf_psauthen_error10=0x7f06004d;

        public static final int com_lenovo_lsf_psauthen_error2=0x7f060045;

        public static final int com_lenovo_lsf_psauthen_error3=0x7f060046;

        public static final int com_lenovo_lsf_psauthen_error4=0x7f060047;

        public static final int com_lenovo_lsf_psauthen_error5=0x7f060048;

        public static final int com_lenovo_lsf_psauthen_error6=0x7f060049;

        public static final int com_lenovo_lsf_psauthen_error7=0x7f06004a;

        public static final int com_lenovo_lsf_psauthen_error8=0x7f06004b;

        public static final int com_lenovo_lsf_psauthen_error9=0x7f06004c;

        public static final int com_lenovo_lsf_psauthen_text15=0x7f06003e;

        public static final int com_lenovo_lsf_psauthen_text16=0x7f06003f;

        public static final int com_lenovo_lsf_psauthen_text17=0x7f060040;

        public static final int com_lenovo_lsf_psauthen_text18=0x7f060041;

        public static final int com_lenovo_lsf_psauthen_text19=0x7f060042;

        public static final int com_lenovo_lsf_psauthen_text20=0x7f060043;

        public static final int com_lenovo_lsf_quickly_login=0x7f0600a6;

        public static final int com_lenovo_lsf_regist_by_phone=0x7f060124;

        public static final int com_lenovo_lsf_regist_read_access=0x7f0600b3;

        public static final int com_lenovo_lsf_register_string_account=0x7f06005e;

        public static final int com_lenovo_lsf_register_string_accounthint=0x7f060067;

        public static final int com_lenovo_lsf_register_string_agree=0x7f060065;

        public static final int com_lenovo_lsf_register_string_changeanother=0x7f060064;

        public static final int com_lenovo_lsf_register_string_confirmpwd=0x7f060060;

        public static final int com_lenovo_lsf_register_string_confirmpwd_hint=0x7f060061;

        public static final int com_lenovo_lsf_register_string_countries=0x7f06006a;

        public static final int com_lenovo_lsf_register_string_haveid=0x7f06005b;

        public static final int com_lenovo_lsf_register_string_location_selection=0x7f060062;

        public static final int com_lenovo_lsf_register_string_login=0x7f06005a;

        public static final int com_lenovo_lsf_register_string_protocol=0x7f060066;

        public static final int com_lenovo_lsf_register_string_register=0x7f06005c;

        public static final int com_lenovo_lsf_register_string_registerinfo=0x7f06005d;

        public static final int com_lenovo_lsf_register_string_setpwd=0x7f06005f;

        public static final int com_lenovo_lsf_register_string_setpwdhint=0x7f060068;

        public static final int com_lenovo_lsf_register_string_verifycode=0x7f060063;

        public static final int com_lenovo_lsf_register_string_verifycodehint=0x7f060069;

        public static final int com_lenovo_lsf_register_time_out=0x7f060083;

        public static final int com_lenovo_lsf_registersuccess_string_detailmail1=0x7f06007b;

        public static final int com_lenovo_lsf_registersuccess_string_detailmail2=0x7f06007c;

        public static final int com_lenovo_lsf_registersuccess_string_detailphone1=0x7f06007d;

        public static final int com_lenovo_lsf_registersuccess_string_detailphone2=0x7f06007e;

        public static final int com_lenovo_lsf_registersuccess_string_login=0x7f06007f;

        public static final int com_lenovo_lsf_registersuccess_string_resend=0x7f060082;

        public static final int com_lenovo_lsf_registersuccess_string_resend_mail=0x7f060081;

        public static final int com_lenovo_lsf_registersuccess_string_resend_phone=0x7f060080;

        public static final int com_lenovo_lsf_registersuccess_string_success=0x7f06007a;

        public static final int com_lenovo_lsf_sdk_version=0x7f0600b4;

        public static final int com_lenovo_lsf_senced_password_not_null=0x7f060086;

        public static final int com_lenovo_lsf_set_network=0x7f0600a3;

        public static final int com_lenovo_lsf_sim_error=0x7f06009e;
    }
}
