/*
 * String constants naming analytics categories and actions; the string values, not the constant
 * names, are what reach AnalyticsTracker. Fields declared in an interface are implicitly public
 * static final, so they act as compile-time constants.
 */
package com.lenovo.lsf.lenovoid.analytics;

public interface DataAnalyticsTracker {

    /* sdk default events category */
    String CATEGORY_LOGIN = "lenovoid_login";
    /**
     * AnalyticsDataHelper uses CATEGORY_GETST to file ticket results.
     */
    String CATEGORY_SIGNUP = "lenovoid_signup";
    String CATEGORY_GETST = "lenovoid_getst";
    String CATEGORY_FINDPWD = "lenovoid_findPwd";
    String CATEGORY_TOOL = "lenovoid_tool";
    /**
     * The value sent spells swich, as does ACTION_CLK_TOOL_SWICH below; renaming a constant
     * changes nothing that is sent, while changing its value starts a separate event stream.
     */
    String CATEGORY_SWITCHACCOUNT = "lenovoid_swich_account";
    String CATEGORY_BACK = "lenovoid_back";

    /* defaults action for sdk */
    String ACTION_CLK_LOGIN_N_EMAIL = "clk_login_n_email";
    /**
     * Email and phone login actions come in parallel pairs. In AnalyticsDataHelper's get_st use,
     * the _r_s suffix is logged on success and _r_f on failure.
     */
    String ACTION_CLK_LOGIN_N_EMAIL_S_TIME = "clk_login_n_email_s_time";
    String ACTION_CLK_LOGIN_N_PHONE = "clk_login_n_phone";
    String ACTION_CLK_LOGIN_N_PHONE_S_TIME = "clk_login_n_phone_s_time";
    String ACTION_CLK_LOGIN_N_EMAIL_R_S = "clk_login_n_email_r_s";
    String ACTION_CLK_LOGIN_N_PHONE_R_S = "clk_login_n_phone_r_s";
    String ACTION_CLK_LOGIN_N_EMAIL_R_F = "clk_login_n_email_r_f";
    String ACTION_CLK_LOGIN_N_PHONE_R_F = "clk_login_n_phone_r_f";
    String ACTION_CLK_LOGIN_N_EMAIL_S_ST_R_S = "clk_login_n_email_s_st_r_s";
    String ACTION_CLK_LOGIN_N_PHONE_S_ST_R_S = "clk_login_n_phone_s_st_r_s";
    String ACTION_CLK_LOGIN_N_EMAIL_S_ST_R_F = "clk_login_n_email_s_st_r_f";
    String ACTION_CLK_LOGIN_N_PHONE_S_ST_R_F = "clk_login_n_phone_s_st_r_f";
    String ACTION_CLK_LOGIN_N_EMAIL_S_ST_S_TIME = "clk_login_n_email_s_st_s_time";
    String ACTION_CLK_LOGIN_N_PHONE_S_ST_S_TIME = "clk_login_n_phone_s_st_s_time";
    String ACTION_CLK_FIND_PWD = "clk_find_pwd";
    String ACTION_CLK_FIND_PWD_R_S = "clk_find_pwd_r_s";
    String ACTION_CLK_SIGNUP_PHONE = "clk_signup_phone";
    String ACTION_CLK_SIGNUP_PHONE_R_S = "clk_signup_phone_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_AUTO_R_S = "clk_login_onekey_auto_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_AUTO_ST_R_S = "clk_login_onekey_auto_st_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_AUTO_ST_R_F = "clk_login_onekey_auto_st_r_f";
    String ACTION_CLK_LOGIN_ONEKEY_AUTO_R_F = "clk_login_onekey_auto_r_f";
    String ACTION_CLK_LOGIN_ONEKEY_AUTO = "clk_login_onekey_auto";
    String ACTION_CLK_SIGNUP_ONEKEY_R_S = "clk_signup_onekey_r_s";
    String ACTION_CLK_SIGNUP_ONEKEY_AUTO_R_S = "clk_signup_onekey_auto_r_s";
    String ACTION_CLK_LOGIN_ONEKEY = "clk_login_onekey";
    String ACTION_CLK_LOGIN_ONEKEY_R_S = "clk_login_onekey_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_R_F = "clk_login_onekey_r_f";
    String ACTION_CLK_LOGIN_ONEKEY_ST_R_S = "clk_login_onekey_st_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_ST_R_F = "clk_login_onekey_st_r_f";

    /**
     * event_LoginSUCCESS picks between get_st_r_s and get_st_r_f from the ticket prefix.
     */
    String ACTION_GET_ST = "get_st";
    String ACTION_GET_ST_R_S = "get_st_r_s";
    String ACTION_GET_ST_R_F = "get_st_r_f";
    String ACTION_GETST_CACHE = "getst_cache";
    String ACTION_GETST_CACHE_R_S = "getst_cache_r_s";
    String ACTION_COM_BACK = "com_back";
    String ACTION_COM_NET_ERROR = "com_net_error";
    String ACTION_SWITCH_ACCOUNT = "switch_account";
    String ACTION_CLK_TOOL_SWICH = "clk_tool_swich";
    String ACTION_CLK_TOOL_GIFT = "clk_tool_gift";
    String ACTION_CLK_TOOL_FORUM = "clk_tool_forum";
    String ACTION_CLK_TOOL_STRATETY = "clk_tool_stratety";
    String ACTION_CLK_TOOL_CLOSE = "clk_tool_close";

    /**
     * The userID push to AnalyticsTracker
     */
    String __IDUSER__ = "__IDUSER__";

    String ACTION_CLK_LOGIN_ONEKEY_PRE_REG_TIME = "clk_login_onekey_pre_reg_time";
    /**
     * Each value contains gettgt, which the constant name lacks; the _SUSS and _FAIL variants
     * extend that value.
     */
    String ACTION_CLK_LOGIN_ONEKEY_TGT_TIME = "clk_login_onekey_gettgt_time";
    String ACTION_CLK_LOGIN_ONEKEY_TGT_TIME_SUSS = "clk_login_onekey_gettgt_time_suss";
    String ACTION_CLK_LOGIN_ONEKEY_TGT_TIME_FAIL = "clk_login_onekey_gettgt_time_fail";

    String ACTION_CLK_LOGIN_ONEKEY_SMS_TIME = "clk_login_onekey_sms_time";
    String ACTION_CLK_LOGIN_ONEKEY_SMS_TIME_SUSS = "clk_login_onekey_sms_time_suss";
    String ACTION_CLK_LOGIN_ONEKEY_SMS_TIME_FAIL = "clk_login_onekey_sms_time_fail";
    String ACTION_CLK_LOGIN_ONEKEY_SMS_REG_TIME_SUSS = "clk_login_onekey_sms_reg_time_suss";

    String ACTION_CLK_LOGIN_ONEKEY_QUERY_SMS_TIMEOUT = "clk_login_onekey_query_sms_timeout";
    String ACTION_CLK_LOGIN_ONEKEY_QUERY_SMS_TIMEOUT_AUTO = "clk_login_onekey_query_sms_timeout_auto";
    String ACTION_CLK_LOGIN_ONEKEY_NET_ERROR = "clk_login_onekey_net_error";
    String ACTION_CLK_LOGIN_ONEKEY_AUTO_NET_ERROR = "clk_login_onekey_auto_net_error";

    String ACTION_CLK_LOGIN_ONEKEY_AUTO_APK_NET_ERROR = "clk_login_onekey_auto_apk_net_error";
    /**
     * These two values begin with clk_login_auto_onekey_apk, while
     * ACTION_CLK_LOGIN_ONEKEY_APK_AUTO_ST_R_S and _R_F send clk_login_onekey_apk_auto, so the four
     * strings are all distinct.
     */
    String ACTION_CLK_LOGIN_ONEKEY_APK_ST_R_S = "clk_login_auto_onekey_apk_st_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_APK_ST_R_F = "clk_login_auto_onekey_apk_st_r_f";

    String ACTION_ONEKEY_ACTIVITY_SHOW = "onekey_activity_show";
    String ACTION_COM_ACTIVITY_SHOW = "com_activity_show";

    String ACTION_ONEKEY_BACK = "onekey_back";
    String ACTION_ONEKEY_SUSS_TIME = "onekey_suss_time";

    String ACTION_CLK_LOGIN_ONEKEY_APK = "clk_login_onekey_apk";
    String ACTION_CLK_LOGIN_ONEKEY_APK_AUTO = "clk_login_onekey_apk_auto";
    String ACTION_CLK_LOGIN_ONEKEY_APK_AUTO_ST_R_S = "clk_login_onekey_apk_auto_st_r_s";
    String ACTION_CLK_LOGIN_ONEKEY_APK_AUTO_ST_R_F = "clk_login_onekey_apk_auto_st_r_f";
    /**
     * The cache pair here lists the _R_S form before the base action, the reverse of
     * ACTION_GETST_CACHE above; each is an independent constant, so the order has no effect.
     */
    String ACTION_GETST_CACHE_APK_R_S = "getst_cache_apk_r_s";
    String ACTION_GETST_CACHE_APK = "getst_cache_apk";
    String ACTION_CLK_LOGIN_ONEKEY_APK_NET_ERROR = "clk_login_onekey_apk_net_error";
    String ACTION_CLK_LOGIN_ONEKEY_APK_QUERY_SMS_TIMEOUT = "clk_login_onekey_apk_query_sms_timeout";
    String ACTION_CLK_LOGIN_ONEKEY_APK_QUERY_SMS_TIMEOUT_AUTO = "clk_login_onekey_apk_query_sms_timeout_auto";
}
