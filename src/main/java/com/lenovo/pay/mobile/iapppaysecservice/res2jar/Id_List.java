/*
 * Holds only int constants and a private constructor, so nothing ever creates an instance. The ids
 * are numbered in the alphabetical order of their names, one apart, 103 in all from 0xB00001 to
 * 0xB00067. Because they are compile-time constants, any class that reads Id_List.x has the number
 * copied into its own code, so a changed value takes effect there only once that class is rebuilt
 * too.
 */
package com.lenovo.pay.mobile.iapppaysecservice.res2jar;

/**
 * View ids of the pay screens built in code, looked up by name through ResourceHelper.getId and
 * read directly as Id_List.x. The values start at 0xB00001, above every literal id the layout
 * builders set, so none collides.
 */
public final class Id_List {

    /**
     * Private so the class is used only for its constants.
     */
    private Id_List() {
    }

    /**
     * First id; every following constant is the previous one plus one.
     */
    public static final int account = 0xB00001;
    public static final int account_label = 0xB00002;
    public static final int account_ly = 0xB00003;
    public static final int aibeibi_price_ly = 0xB00004;
    public static final int app_icon = 0xB00005;
    public static final int apy_yjzf_btn = 0xB00006;
    public static final int apy_yjzf_btn_ly = 0xB00007;
    public static final int balance = 0xB00008;
    public static final int balance_ly = 0xB00009;
    /**
     * btn is the tenth name in order, so it gets 0xB00000 + 10 = 0xB0000A.
     */
    public static final int btn = 0xB0000A;
    public static final int btn_sure = 0xB0000B;
    public static final int card_deno = 0xB0000C;
    public static final int card_num = 0xB0000D;
    public static final int card_pwd = 0xB0000E;
    public static final int card_type = 0xB0000F;
    public static final int chargepoint_tv = 0xB00010;
    public static final int chargeview = 0xB00011;
    /**
     * chargeviewL sorts after chargeview because a name sorts after any shorter name it starts
     * with, and so it is numbered next.
     */
    public static final int chargeviewL = 0xB00012;
    public static final int cheap = 0xB00013;
    public static final int common_titlebar = 0xB00014;
    public static final int cp_tip = 0xB00015;
    public static final int deno = 0xB00016;
    public static final int deno_grid = 0xB00017;
    public static final int dlg_cancel = 0xB00018;
    public static final int dlg_sure = 0xB00019;
    public static final int dlg_tv = 0xB0001A;
    public static final int entrybar = 0xB0001B;
    public static final int et = 0xB0001C;
    public static final int fast_pay_ly = 0xB0001D;
    public static final int fee_ly = 0xB0001E;
    public static final int first_pay_btn_ly = 0xB0001F;
    public static final int first_pay_tip = 0xB00020;
    public static final int gamecard_card_deno = 0xB00021;
    public static final int gamecard_charge_amount = 0xB00022;
    public static final int gamecard_deno_tip = 0xB00023;
    public static final int gamecard_denomination_grid = 0xB00024;
    public static final int gamecard_goods_name = 0xB00025;
    public static final int gamecard_pay_amount = 0xB00026;
    /**
     * grid is the 39th name, which gives 0xB00000 + 0x27 = 0xB00027.
     */
    public static final int grid = 0xB00027;
    public static final int index_ly = 0xB00028;
    public static final int index_title = 0xB00029;
    public static final int indexbar = 0xB0002A;
    public static final int item = 0xB0002B;
    public static final int item_text = 0xB0002C;
    public static final int lcp_arrow = 0xB0002D;
    public static final int lfirst_pay_btn_ly = 0xB0002E;
    public static final int lmain_arrow = 0xB0002F;
    public static final int lmain_box = 0xB00030;
    public static final int lmain_chargepoint_ly = 0xB00031;
    public static final int lmain_content_ly = 0xB00032;
    public static final int lmain_cp_ly = 0xB00033;
    public static final int lmain_cpphone_ly = 0xB00034;
    public static final int lmain_fee_ly = 0xB00035;
    public static final int lmoney_ly = 0xB00036;
    public static final int lpay_aibeibi_ly = 0xB00037;
    public static final int lpay_fee_text = 0xB00038;
    public static final int lsp_fee = 0xB00039;
    public static final int ltv_aibeibi = 0xB0003A;
    public static final int ltv_content = 0xB0003B;
    public static final int ltv_content_text = 0xB0003C;
    public static final int ltv_cpname = 0xB0003D;
    public static final int ltv_cpname_text = 0xB0003E;
    public static final int ltv_cpphone = 0xB0003F;
    public static final int ltv_cpphone_text = 0xB00040;
    public static final int ltv_fee = 0xB00041;
    public static final int ltv_pay_name = 0xB00042;
    public static final int ltv_pay_name_text = 0xB00043;
    public static final int ltv_price = 0xB00044;
    public static final int ltv_unit_name = 0xB00045;
    /**
     * main_title_ly is the 70th name, so 0xB00046; the l-prefixed names before it keep the
     * alphabetical numbering unbroken.
     */
    public static final int main_title_ly = 0xB00046;
    public static final int more_pay = 0xB00047;
    public static final int pay_account_ly = 0xB00048;
    public static final int pay_btn = 0xB00049;
    public static final int pay_btn_arrow = 0xB0004A;
    public static final int pay_btn_discount = 0xB0004B;
    public static final int pay_btn_img = 0xB0004C;
    public static final int pay_btn_text = 0xB0004D;
    public static final int pay_charge_btn = 0xB0004E;
    public static final int pay_charge_option = 0xB0004F;
    public static final int pay_charge_tip = 0xB00050;
    public static final int pay_logo = 0xB00051;
    public static final int pay_text_ly = 0xB00052;
    public static final int pay_tip = 0xB00053;
    public static final int pay_tip_ly = 0xB00054;
    public static final int pay_type_grid = 0xB00055;
    public static final int pay_type_tip = 0xB00056;
    public static final int pay_type_warn = 0xB00057;
    public static final int price_aibeibi_tv = 0xB00058;
    public static final int price_tv = 0xB00059;
    public static final int price_unit = 0xB0005A;
    public static final int rb_tip = 0xB0005B;
    public static final int scroll = 0xB0005C;
    public static final int seportor = 0xB0005D;
    public static final int spr = 0xB0005E;
    public static final int szf_deno_tip = 0xB0005F;
    public static final int t_title = 0xB00060;
    public static final int text = 0xB00061;
    public static final int titlebar = 0xB00062;
    /**
     * titlebar1 follows titlebar for the same reason as chargeviewL, as 0xB00063.
     */
    public static final int titlebar1 = 0xB00063;
    public static final int tv = 0xB00064;
    public static final int tv_msg = 0xB00065;
    public static final int tv_pname = 0xB00066;
    /**
     * Last and highest id, the 103rd; a name added at the end would take 0xB00068, while one
     * placed in the middle of the order would push up the numbers of every name after it, and each
     * of those must not clash with any other id used on the same screen.
     */
    public static final int warn = 0xB00067;
}
