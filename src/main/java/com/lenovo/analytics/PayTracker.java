/*
 * Reports payment events to an analytics tracker and keeps the current order in static fields.
 * setPayInfo stores the order context and arms tracking. The Pay and VPay methods read those
 * fields, some of them store order, card or pay-type data for later events, and each sends one
 * IBayEvent, handing failures to trackThrowable. sendPayCallback and sendPayResult send the
 * closing Pay04 and call resetPayState. initAnalytics initializes the tracker and sends the Init
 * event once per process. Because the fields are static, one order is tracked at a time and every
 * call sees the last values written.
 */
package com.lenovo.analytics;

import android.app.Activity;
import android.content.Context;

import com.lenovo.lps.reaper.sdk.AnalyticsTracker;
import com.lenovo.lps.reaper.sdk.api.ParamMap;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * 支付统计，包括SDK支付和虚拟支付。
 */
public final class PayTracker {
    /**
     * 标识SDK启动事件是否已上报
     */
    private static boolean initialized = false;
    
    /**
     * 标识本次支付是否正在进行中
     */
    private static boolean trackingActive = false;

    /**
     * 乐商店登陆帐号
     */
    private static String lenovoId;

    /**
     * SDK用户唯一ID
     */
    private static String ibayId;

    /**
     * 商品ID
     */
    private static int waresId;

    /**
     * 应用ID
     */
    private static String appId;

    /**
     * 交易流水号
     */
    private static String transId;

    /**
     * 结算业务订单唯一ID
     */
    private static String orderId;

    /**
     * 支付方式
     */
    private static int payType;

    /**
     * 原价
     */
    private static int price;

    /**
     * 折扣价
     */
    private static int salePrice;

    /**
     * 虚拟币数量
     */
    private static int amount;

    /**
     * 卡类型
     */
    private static String cardType;

    /**
     * 卡序列号
     */
    private static int cardNum;

    /**
     * 渠道方订单编号
     */
    private static String exOrderNo;

    /**
     * 支付结果
     */
    private static int resultCode;

    /**
     * 跟踪支付回调（Pay04）
     */
    public static void sendPayCallback() {
        // Without an active tracking flag nothing is sent; the flag is set by setPayInfo and
        // cleared after reporting, so this path returns early until setPayInfo is called.
        if (!trackingActive) {
            return;
        }
        // 结果码非1001时不保留订单号
        if (resultCode != 1001) {
            orderId = "";
        }

        Logger.debug("支付回调 …… " + "interfacekey:Pay04" + "    " + "LenovoID:"
                + (lenovoId) + "  " + "ibayID:" + (ibayId) + "  " + "appid:" + (appId)
                + "  " + "waresid:" + (waresId) + "  " + "transid:" + (transId)
                + "  " + "orderid:" + (orderId) + "  " + "resultcode:"
                + (resultCode));

        ParamMap map = new ParamMap();
        // Null fields become empty strings, so every key is present; after resetPayState they are
        // already empty.
        map.putExtra("lenovoid", null == lenovoId ? "" : lenovoId);
        map.putExtra("ibayid",
                null == ibayId ? "" : ibayId);
        map.putExtra("appid", null == appId ? "" : appId);
        map.putExtra("transid", null == transId ? "" : transId);
        map.putExtra("orderid", null == orderId ? "" : orderId);
        // A waresId of 0 counts as unset: 0 sends an empty string, while 42 sends "42".
        map.putExtra("waresid", (0 == waresId)  ? ""
                : waresId + "");
        // resultCode is only written by sendPayResult, which resets it to 0 after sending.
        map.putExtra("resultcode", resultCode + "");
        // These four fixed extras go with the Pay01 to Pay04 events; the VPay and Init events
        // don't carry them.
        map.putExtra("SPECIAL_TOKEN", "YOUR_REAPER_TOKEN");
        map.putExtra("SPECIAL_V_NAME", "3.3.6");
        map.putExtra("SPECIAL_V_CODE", "0");
        map.putExtra("SPECIAL_CHANNEL", "lestore");

        try {
            // Exceptions from the send are caught and reported through trackThrowable, so callers
            // never see them.
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "Pay04",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }

        // Reached even when the send threw, since the catch above swallows the exception.
        resetPayState();
    }

    /**
     * 支付方式统计（Pay01）
     */
    public static void sendPayMethodStat(int price) {
        // Overwrites the stored price and makes the sale price equal to it, so a price of 600
        // sends price 600 and sprice 600.
        PayTracker.price = price;
        salePrice = price;

        Logger.debug("支付方式统计 …… " + "interfacekey:Pay01" + "   " + "LenovoID:"
                + (lenovoId) + "  " + "ibayID:" + (ibayId) + "  " + "appid:" + (appId)
                + "  " + "waresid:" + (waresId) + "  " + "transid:" + (transId)
                + "  " + "orderid:" + (orderId) + "  " + "paytype:" + (payType));

        // This method neither checks trackingActive nor resets, so it sends whatever fields are
        // stored, as empty strings if none are.
        ParamMap map = new ParamMap();
        map.putExtra("lenovoid", null == lenovoId ? "" : lenovoId);
        map.putExtra("ibayid",
                null == ibayId ? "" : ibayId);
        map.putExtra("appid", null == appId ? "" : appId);
        // exOrderNo is sent only by this event.
        map.putExtra("exOrderNo", null == exOrderNo ? "" : exOrderNo);
        map.putExtra("transid", null == transId ? "" : transId);
        map.putExtra("orderid", null == orderId ? "" : orderId);
        map.putExtra("waresid", (0 == waresId)  ? ""
                : waresId + "");
        map.putExtra("price", price + "");
        map.putExtra("sprice", salePrice + "");
        map.putExtra("SPECIAL_TOKEN", "YOUR_REAPER_TOKEN");
        map.putExtra("SPECIAL_V_NAME", "3.3.6");
        map.putExtra("SPECIAL_V_CODE", "0");
        map.putExtra("SPECIAL_CHANNEL", "lestore");

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "Pay01",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
    }

    /**
     * 结算业务出参统计（Pay04）
     * 
     * @param resultCode
     *            支付结果
     * @param lenovoId
     *            乐商店登陆帐号
     * @param waresId
     *            商品Id
     * @param appId
     *            应用Id
     */
    public static void sendPayResult(int resultCode, String lenovoId,
            String waresId, String appId) {
        // The stored code decides the orderId check below: 1001 keeps the stored orderId, while
        // 1002 clears it before it is sent.
        PayTracker.resultCode = resultCode;
        // 结果码非1001时不保留订单号
        if (resultCode != 1001) {
            orderId = "";
        }
        Logger.debug("支付回调 …… " + "interfacekey:Pay04" + "     " + "LenovoID:"
                + (PayTracker.lenovoId) + "  " + "ibayID:" + (ibayId) + "  "
                + "appid:" + (PayTracker.appId) + "  " + "waresid:" + (PayTracker.waresId)
                + "  " + "transid:" + (PayTracker.transId) + "  " + "orderid:"
                + (orderId) + "  " + "resultcode:" + (PayTracker.resultCode));

        ParamMap map = new ParamMap();
        // lenovoid, appid and waresid come from the arguments, not the stored fields, and go out
        // without null mapping; the log line above prints the stored fields.
        map.putExtra("lenovoid", lenovoId);
        map.putExtra("ibayid",
                null == ibayId ? "" : ibayId);
        map.putExtra("appid", appId);
        map.putExtra("transid",
                null == PayTracker.transId ? "" : PayTracker.transId);
        map.putExtra("orderid",
                null == orderId ? "" : orderId);
        // waresId arrives here as a String, while the stored field is an int.
        map.putExtra("waresid", waresId);
        map.putExtra("resultcode", PayTracker.resultCode + "");
        map.putExtra("SPECIAL_TOKEN", "YOUR_REAPER_TOKEN");
        map.putExtra("SPECIAL_V_NAME", "3.3.6");
        map.putExtra("SPECIAL_V_CODE", "0");
        map.putExtra("SPECIAL_CHANNEL", "lestore");

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "Pay04",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }

        // Resets shared state, so a sendPayCallback after this one sends nothing.
        resetPayState();
    }

    /**
     * 虚拟支付事件（VPay00）
     */
    public static void trackVirtualPayStart(Activity context) {
        ParamMap map = new ParamMap();
        // The IMEI is read here and again for the log line below.
        map.putExtra("deviceid", AppInstallChecker.getImei(context));
        // Stored fields are sent as they are, without the null-to-empty mapping of the Pay events;
        // before setPayInfo they may be null, and after a reset they are empty.
        map.putExtra("lenovoid", lenovoId);
        map.putExtra("ibayid", ibayId);
        // waresId is concatenated, so 0 is sent as "0", not the empty string the Pay events use.
        map.putExtra("appid", waresId + "");
        map.putExtra("transid", transId);

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "VPay00",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
        Logger.debug("VPay01:" + "deviceid:" + AppInstallChecker.getImei(context)
                + "lenovoid:" + lenovoId + "ibayid:" + ibayId + "appid:" + waresId
                + "transid:" + transId);
    }

    /**
     * 虚拟支付渠道统计（VPay02）
     */
    public static void trackVirtualPayChannel(Activity context, int payType) {
        ParamMap map = new ParamMap();
        map.putExtra("deviceid", AppInstallChecker.getImei(context));
        map.putExtra("lenovoid", lenovoId);
        map.putExtra("ibayid", ibayId);
        map.putExtra("appid", waresId + "");
        map.putExtra("transid", transId);
        // channelid takes the payType argument, which shadows the stored field; that field is left
        // unchanged.
        map.putExtra("channelid", payType + "");
        // amount is the value last passed to setPayInfo; resetPayState doesn't clear it.
        map.putExtra("amount", amount + "");

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "VPay02",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
        Logger.debug("VPay02:" + "deviceid:" + AppInstallChecker.getImei(context)
                + "lenovoid:" + lenovoId + "ibayid:" + ibayId + "appid:" + waresId
                + "transid:" + transId + "channelid:" + payType + "amount:"
                + amount);
    }

    /**
     * sdk启动事件统计
     */
    public static void initAnalytics(Context context) {
        // The tracker is initialized only once; later calls go straight to the Init check.
        if (!AnalyticsTracker.getInstance().isTrackerInitialized()) {
            AnalyticsTracker.getInstance().initialize(context);
            Logger.debug("联想统计：SDK初始化 …… " + "成功");
        }
        
        // The flag is static, so Init is sent once per process. This block has no try/catch, so if
        // trackEvent throws, the flag stays false and the next call tries again.
        if (initialized == false) {
            ParamMap map = new ParamMap();
            // Device identifiers fill numbered slots 1 to 4 with put, not the putExtra used by the
            // other events.
            map.put(1, "did",
                    AppInstallChecker.getDeviceId(context));
            map.put(2, "imei1",
                    AppInstallChecker.getImei(context));
            map.put(3, "mac", AppInstallChecker.getMacAddress(context));
            map.put(4, "androidid",
                    AppInstallChecker.getAndroidId(context));

            // This local shadows the static lenovoId, which the Init event leaves unchanged.
            String lenovoId = LenovoIDApi.getUserName(context);
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "Init",
                    lenovoId, 0, map);
            initialized = true;
            Logger.debug("联想统计：SDK开始事件 …… " + " " + "LenovoID:"
                    + lenovoId);
        }
    }
    
    /**
     * 跟踪卡支付信息（Pay02）
     * 
     * @param orderId
     *            结算业务订单唯一ID
     * @param payType
     *            支付方式
     */
    public static void trackCardPayInfo(String orderId, int payType) {
        // orderId and payType stay stored for later events, such as the orderid of the Pay04 sent
        // by sendPayCallback, until resetPayState clears them.
        PayTracker.orderId = orderId;
        PayTracker.payType = payType;

        Logger.debug("卡支付信息 …… " + "interfacekey:Pay03" + "  " + "LenovoID:"
                + (lenovoId) + "  " + "ibayID:" + (ibayId) + "  " + "appid:" + (appId)
                + "  " + "waresid:" + (waresId) + "  " + "transid:" + (transId)
                + "  " + "orderid:" + (PayTracker.orderId) + "  " + "paytype:"
                + (PayTracker.payType));

        ParamMap map = new ParamMap();
        map.putExtra("lenovoid", null == lenovoId ? "" : lenovoId);
        map.putExtra("ibayid",
                null == ibayId ? "" : ibayId);
        map.putExtra("appid", null == appId ? "" : appId);
        map.putExtra("transid", null == transId ? "" : transId);
        map.putExtra("orderid",
                null == PayTracker.orderId ? "" : PayTracker.orderId);
        map.putExtra("waresid", (0 == waresId)  ? ""
                : waresId + "");
        // channelid carries the stored pay type as a decimal string.
        map.putExtra("channelid", PayTracker.payType + "");
        map.putExtra("SPECIAL_TOKEN", "YOUR_REAPER_TOKEN");
        map.putExtra("SPECIAL_V_NAME", "3.3.6");
        map.putExtra("SPECIAL_V_CODE", "0");
        map.putExtra("SPECIAL_CHANNEL", "lestore");

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "Pay02",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
    }
    
    /**
     * 卡支付结果（Pay03）
     * 
     * @param orderId
     *            结算业务订单唯一ID
     * @param cardType
     *            卡类型
     * @param cardSerialNum
     *            卡序列号
     */
    public static void trackCardPayResult(String orderId, String cardType,
            int cardSerialNum) {
        // Overwrites the orderId stored by trackCardPayInfo and stores the card data;
        // resetPayState clears all three.
        PayTracker.orderId = orderId;
        PayTracker.cardType = cardType;
        PayTracker.cardNum = cardSerialNum;

        Logger.debug("支付回调 …… " + "interfacekey:Pay04" + "    " + "LenovoID:"
                + (lenovoId) + "  " + "ibayID:" + (ibayId) + "  " + "appid:" + (appId)
                + "  " + "waresid:" + (waresId) + "  " + "transid:" + (transId)
                + "  " + "orderid:" + (PayTracker.orderId) + "  " + "cardtype:"
                + (PayTracker.cardType) + "  " + "cardnum:" + (PayTracker.cardNum));

        ParamMap map = new ParamMap();
        map.putExtra("lenovoid", null == lenovoId ? "" : lenovoId);
        map.putExtra("ibayid",
                null == ibayId ? "" : ibayId);
        map.putExtra("appid", null == appId ? "" : appId);
        map.putExtra("transid", null == transId ? "" : transId);
        map.putExtra("orderid",
                null == PayTracker.orderId ? "" : PayTracker.orderId);
        map.putExtra("waresid", (0 == waresId)  ? ""
                : waresId + "");
        map.putExtra("cardtype",
                null == PayTracker.cardType ? "" : PayTracker.cardType);
        // cardNum is an int, so its reset value 0 is sent as "0".
        map.putExtra("cardnum", PayTracker.cardNum + "");
        map.putExtra("SPECIAL_TOKEN", "YOUR_REAPER_TOKEN");
        map.putExtra("SPECIAL_V_NAME", "3.3.6");
        map.putExtra("SPECIAL_V_CODE", "0");
        map.putExtra("SPECIAL_CHANNEL", "lestore");

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "Pay03",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
    }

    /**
     * 记录虚拟支付结果（VPay04）
     * 
     * @param resultCode
     *            支付结果
     * @param fee
     *            支付金额
     * @param svPrice
     *            虚拟币单价
     * @param vAmount
     *            虚拟币数量
     */
    public static void trackVirtualPayResult(String resultCode, String fee,
            String svPrice, String vAmount) {
        // All four arguments are strings passed through as given; nothing is stored and the state
        // isn't reset.
        ParamMap map = new ParamMap();
        map.putExtra("lenovoid", lenovoId);
        map.putExtra("ibayid", ibayId);
        map.putExtra("appid", waresId + "");
        map.putExtra("transid", transId);
        map.putExtra("fee", fee);
        map.putExtra("svprice", svPrice);
        map.putExtra("vamount", vAmount);
        map.putExtra("resultcode", resultCode);

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "VPay04",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
        Logger.debug("VPay04:" + "lenovoid:" + lenovoId + "ibayid:" + ibayId + "appid:"
                + waresId + "transid:" + transId + "resultcode:" + resultCode);
    }

    /**
     * 初始化支付数据
     * 
     * @param lenovoId
     *            乐商店登陆帐号
     * @param ibayId
     *            SDK用户唯一ID
     * @param transId
     *            交易流水号
     * @param appId
     *            应用ID
     * @param waresId
     *            商品ID
     * @param price
     *            原价，同时作为折扣价
     * @param amount
     *            虚拟币数量
     * @param exOrderNo
     *            渠道方订单编号
     */
    public static void setPayInfo(String lenovoId, String ibayId,
            String transId, String appId, int waresId, int price, int amount,
            String exOrderNo) {
        // orderId, payType, card data and resultCode aren't set here; they keep whatever earlier
        // calls or resetPayState left.
        PayTracker.lenovoId = lenovoId;
        PayTracker.ibayId = ibayId;
        PayTracker.transId = transId;
        PayTracker.appId = appId;
        PayTracker.waresId = waresId;
        PayTracker.price = price;
        // The sale price starts equal to the original price.
        PayTracker.salePrice = price;
        PayTracker.amount = amount;
        PayTracker.exOrderNo = exOrderNo;
        // Arms sendPayCallback; only resetPayState clears this flag.
        trackingActive = true;
    }

    /**
     * 重置支付数据
     */
    private static void resetPayState() {
        // Strings become empty, not null, and the Pay events send these the same way they send
        // null. exOrderNo and amount aren't touched, so they keep the last setPayInfo values.
        trackingActive = false;
        lenovoId = "";
        ibayId = "";
        appId = "";
        waresId = 0;
        transId = "";
        orderId = "";
        cardType = "";
        cardNum = 0;
        payType = 0;
        price = 0;
        salePrice = 0;
        resultCode = 0;
    }

    /**
     * 设备信息（VPay01）
     */
    public static void trackVirtualPayDevice(Activity context) {
        ParamMap map = new ParamMap();
        // Sends the same fields as trackVirtualPayStart under VPay01; stored values go out without
        // null mapping and nothing is changed.
        map.putExtra("deviceid", AppInstallChecker.getImei(context));
        map.putExtra("lenovoid", lenovoId);
        map.putExtra("ibayid", ibayId);
        map.putExtra("appid", waresId + "");
        map.putExtra("transid", transId);

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "VPay01",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
        Logger.debug("VPay01:" + "deviceid:" + AppInstallChecker.getImei(context)
                + "lenovoid:" + lenovoId + "ibayid:" + ibayId + "appid:" + waresId
                + "transid:" + transId);
    }

    /**
     * 卡类型和卡序列号（VPay03）
     * 
     * @param cardType
     *            卡类型
     * @param cardNum
     *            卡序列号
     */
    public static void trackVirtualCardPay(String cardType, int cardNum) {
        // Card type and number come from the arguments only; unlike trackCardPayResult, this
        // method doesn't store them.
        ParamMap map = new ParamMap();
        map.putExtra("lenovoid", lenovoId);
        map.putExtra("ibayid", ibayId);
        map.putExtra("appid", waresId + "");
        map.putExtra("transid", transId);
        map.putExtra("cardtype", cardType);
        map.putExtra("cardnum", cardNum + "");

        try {
            AnalyticsTracker.getInstance().trackEvent("IBayEvent", "VPay03",
                    null, 0, map);
        } catch (Exception e) {
            // 使用以下接口来进行错误跟踪
            AnalyticsTracker.getInstance().trackThrowable(e);
        }
        Logger.debug("VPay03:" + "lenovoid:" + lenovoId + "ibayid:" + ibayId + "appid:"
                + waresId + "transid:" + transId + "cardtype:" + cardType
                + "cardnum:" + cardNum);
    }
}
