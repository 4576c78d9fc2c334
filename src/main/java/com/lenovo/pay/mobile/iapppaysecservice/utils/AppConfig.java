package com.lenovo.pay.mobile.iapppaysecservice.utils;

/**
 * Switches of the pay SDK: the server environment and the layout variants the pages choose
 * between. All start off (portrait, the standard layouts, the live server).
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** Test (sandbox) pay server instead of the live one; set by PayProxy. */
    public static boolean sandboxMode;
    /** The landscape pages; set by SDKApi.init from its orientation. */
    public static boolean isLandscape;
    public static boolean compactLayout;
    public static boolean useCardTypeLayout;
    public static boolean isThirdPartyAppUsesPlugin;
    public static boolean useWideLayout;
    public static boolean useCommonTitleBar;
    public static boolean useNewLayout;
    public static boolean indexMode;
    public static boolean gridLayout;
    public static boolean embeddedMode;
    public static boolean denoSelectable;
    public static boolean promoStyle;
}
