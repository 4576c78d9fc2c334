/*
 * Runs one in-app payment session inside a host Activity. start reads the order parameters, puts a
 * translucent root layout on screen, records analytics and opens a session through SessionStarter;
 * a message with what 1 on uiHandler later replaces that layout with a CashierPage. Pricing,
 * charge-list and pay-order requests go through PayManager, each with a callback object built
 * around this controller, so the public fields act as state shared with those objects. Results
 * from external payment screens come back through onActivityResult and onAlipayResult and end in
 * notifyPayResult or finishWithResult, which finish the Activity and report to the
 * IPayResultCallback. onDestroyCleanup expects finishWithResult to have run first; otherwise
 * lastResultCode is still 0 and the saved PayRecord is marked as failed.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.analytics.AnalyticsTracker2;
import com.lenovo.analytics.DeviceUtils;
import com.lenovo.analytics.PayRecord;
import com.lenovo.analytics.PayRecorder;
import com.lenovo.analytics.PayTracker;
import com.lenovo.analytics.UsageEvent;
import com.lenovo.identity.AcidProvider;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.openid.LenovoAccountManger;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.SessionStarter;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.CashierPage;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.model.PageItem;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.ChargeController;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.PayConfigHelper;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlertHelper;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.MerchantHandler;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.hanxin.ValueHolder;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.ButtonDrawables;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layouts.TitleBarBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.ui.MessageDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.TransparentDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.pay.mobile.protocol.data.ChargeItemStore;
import com.lenovo.pay.mobile.protocol.data.ChargeListData;
import com.lenovo.pay.mobile.model.FeeInfo;
import com.lenovo.pay.mobile.model.PayAccount;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeQueryRequest;
import com.lenovo.pay.mobile.protocol.request.PayOrderRequest;
import com.lenovo.pay.mobile.protocol.request.PricingRequest;
import com.lenovo.plat.MyApplication;
import com.unionpay.upomp.bypay.util.UPOMP;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PayFlowController {
    /**
     * Amount shown in the confirmation dialogs and the notification, and compared with the user
     * balance in showYingyongdouTip. It is not assigned in this class; reportPricing only copies
     * it as text.
     */
    public int payAmount;
    public ConfigStore prefs;
    public String fastPayType;
    public boolean loaded;
    public Map params;
    public PayAccountInfo selectedItem;
    /**
     * Cached charge-list response. loadChargeList skips its network request while this is
     * non-null, and onDestroyCleanup sets it back to null.
     */
    public ChargeListData chargeList;
    public int pendingCount;
    public ArrayList chargeItems;
    public int selectedIndex;
    public ProgressDialog progressDialog;
    public Action pendingCallback;
    public MerchantHandler.PayecoBroadcastReceiver payecoReceiver;
    /**
     * Run after a successful request-code 1002 result, once the balance and the type 15 card
     * entries have been updated and before the success toast.
     */
    public Action rechargeCallback;
    /**
     * Order number of the current external payment. A successful 599 result hands it to
     * ChargeController, and a cancelled or failed 699 result stores it in
     * PayQueryController.lastOrderId.
     */
    public String orderNo;
    /**
     * Stored in PayQueryController.lastOrderId when a request-code 1001 result is a cancel or a
     * failure.
     */
    public String bindOrderNo;
    private IPayResultCallback payResultCallback;
    private RelativeLayout rootLayout;
    private String appUseSeq;
    private String transSign;
    /**
     * Set by finishWithResult. onDestroyCleanup maps 1001 to record status "0" and every other
     * value, including the default 0 when no result was sent, to "1".
     */
    private int lastResultCode;
    /**
     * Store named pay_tmpkeyfile that holds AppRespKey and AppModKey. finishWithResult reads both,
     * and the result is sent encrypted only when both are present.
     */
    ConfigStore tmpKeyPrefs;
    /**
     * Store named pay_feefile. checkLocalFeeStrategy wipes all of it when the cached user key
     * stops matching.
     */
    ConfigStore feePrefs;
    /**
     * Chooses the message text in dialog 1001. Values that have no text make createDialog end the
     * payment as a success at once.
     */
    int packageType;
    int remainingCount;
    /**
     * Expected as 14 characters in yyyyMMddHHmmss order so that createDialog can split it into
     * date and time; other values are shown unchanged.
     */
    String expireTime;
    private TransparentDialog payDialog;
    private boolean hasSession;
    /**
     * Created in start on the calling thread's looper. A message whose what is 1 shows the charge
     * view.
     */
    Handler uiHandler;
    private String requestId;
    public Activity activity;
    public CashierPage chargeView;
    public int viewState;
    public String appId;
    public int waresId;
    public int quantity;
    public String exOrderNo;
    public String signValue;
    public String notifyUrl;
    public String cpPrivateInfo;
    public int price;
    public int payChannel;
    public CashierPage payPage;
    public int rechargeAmount;
    public SessionStarter payLoader;
    public FeeInfo priceConfig;
    public int lastPayType;
    /**
     * Set by buildPayItemMap to the first order item whose ifPrimary is 1; otherwise it keeps its
     * earlier value.
     */
    public PayAccountInfo defaultItem;
    public boolean started = false;
    /**
     * Result codes that onActivityResult compares for request codes 1001 and 1002. resultOk means
     * success and resultCancelCode means a user cancel; any other code counts as failure.
     */
    public int resultOk = 0;
    public int defaultChargeIndex = -1;
    public int resultCancelCode = 99;
    public String acid = "";
    /**
     * Walked in order by buildPayItemMap.
     */
    public ArrayList orderItems = new ArrayList<>();
    /**
     * Fee-type strings loaded from the reg_fee_type preference by loadFeeStrategies.
     * handleLeadRegistration matches priceConfig.feeType, as text, against them.
     */
    private ArrayList feeStrategies = new ArrayList<>();
    /**
     * Holds -1 until showChargeView sets it to 0. onKeyDown uses it to decide whether the charge
     * view handles a back press before the exit prompt.
     */
    private int exitState = -1;
    boolean firstLaunch = true;
    public ChargeItemStore itemStore = new ChargeItemStore();
    public ArrayList accountList = new ArrayList<>();
    public boolean strategyActive = false;
    public boolean charging = false;
    public boolean paying = false;
    public int retryCount = 0;
    public String bindCardInfo = "";
    public String cardNumber = "";
    String payResult = "";
    final String fixedFlag;
    private String deviceId;
    public boolean mustRegister;
    /**
     * Running sum of type values 1 and 20 within one filterChargeItems pass. It is reset at the
     * start of each pass and lets only the first of the two through.
     */
    public int aliCount;
    public int shenzhouCount;
    /**
     * Running sum of type values 9 and 21 within one filterChargeItems pass. It is reset the same
     * way and keeps only the first of those two types.
     */
    public int gameCardCount;
    public int otherCount;
    /**
     * Appended as the last field of the plain result string that finishWithResult passes to the
     * callback.
     */
    public int chargeOrder;
    boolean dialogShown;
    public PayContext payStatus;
    public ArrayList claimToken;
    public int paymentType;
    public String walletHint;
    public boolean needPricingReport;
    public String reportData;
    public boolean balancePayEnabled;
    public String selectedItemId;
    public boolean feeEnabled;
    public final FeeConfig feeConfig = new FeeConfig();
    public boolean bindingDone;
    public boolean quickPayEnabled;

    /**
     * Passes this controller and the pay type to PayRouter.startAlipayCharge, where that charge
     * flow runs.
     */
    public final void alipayAction(int payType) {
        PayRouter.startAlipayCharge(this, payType);
    }

    /**
     * Passes this controller and the pay type to PayRouter.startCardCharge.
     */
    public final void tenpayAction(int payType) {
        PayRouter.startCardCharge(this, payType);
    }

    /**
     * Does the same as remotePricing with the two flags in the opposite order: callers give
     * showView first here.
     */
    public final void remotePricing2(boolean showView, boolean needshutdown) {
        remotePricing(needshutdown, showView);
    }

    /**
     * Alias for onAlipayResult, with the same argument order.
     */
    public final void handlePayResult(String orderNo, String referUrl) {
        onAlipayResult(orderNo, referUrl);
    }

    public final String getCoinName() {
        return getYingyongdouUnit();
    }

    /**
     * Stores payAmount as a decimal string in reportData; for example, 1500 becomes "1500".
     */
    public final void reportPricing() {
        this.reportData = "" + this.payAmount;
    }

    /**
     * Sets only the per-session counters and flags. The rest of the setup happens in start, which
     * must run before the other methods because most of them use activity and prefs.
     */
    public PayFlowController() {
        this.fixedFlag = "false";
        this.deviceId = "";
        this.mustRegister = false;
        this.aliCount = 0;
        this.shenzhouCount = 0;
        this.gameCardCount = 0;
        this.otherCount = 0;
        this.chargeOrder = 0;
        this.dialogShown = false;
    }

    /**
     * Packs a view, its title and the Task into a new PageItem. It touches no controller state,
     * which is why it can be static.
     */
    public static PageItem newChargeItemView(View view, String title, Task listener) {
        PageItem item = new PageItem();
        item.view = view;
        item.title = title;
        item.page = listener;
        return item;
    }

    /**
     * 计算Item的价格
     */
    private int calcAmountForRate(int rate) {
        // The base price is the order price when priceConfig's fee type is 0 and priceConfig's own
        // price otherwise. It is multiplied by quantity and rate and divided by 100 with integer
        // division, which truncates. Example: price 600, quantity 2 and rate 25 give 600*2*25/100
        // = 300, while price 30, quantity 1 and rate 1 give 0. priceConfig must already be set.
        return this.priceConfig.getFeeType() == 0
                ? this.price * this.quantity * rate / 100
                : this.priceConfig.getPrice() * this.quantity * rate / 100;
    }

    private int handleHanXinCallback() {
        // HanXinCallBack Result
        // 0:SUCCESS
        // 99:User Cancel
        // other:fail
        int result;
        // Reads the result text from UPOMP.getPayResult and takes the code between the respCode
        // tags. It returns 0 for 0000, 99 for 0001 and -1 for any other code or an empty result.
        // Example: "<respCode>0001</respCode>" gives 99.
        Logger.trace("PayActivity", "HanXinCallBack()", "start dealwith HanXin CallBack");
        ValueHolder callbackData = new ValueHolder();
        String payResult = UPOMP.getPayResult();
        String respCode;
        if (!StringUtils.isEmpty(payResult) &&
                !StringUtils.isEmpty("<respCode>") &&
                !StringUtils.isEmpty("</respCode>")) {
            int startIndex = payResult.indexOf("<respCode>");
            // The start offset is moved past the opening tag, so only the text between the two
            // tags remains, for example "0000".
            respCode = payResult.substring("<respCode>".length() + startIndex, payResult.indexOf("</respCode>"));
        } else {
            respCode = null;
        }
        callbackData.setValue(respCode);
        // The raw code, which may be null, is sent as event 1801 before it is interpreted, so
        // every callback is counted whatever the result.
        AnalyticsTracker2.getInstance(activity).onEvent(1801, callbackData.getValue());

        if (callbackData.getValue() != null && callbackData.getValue().equals("0000")) {
            result = 0;
        } else if (callbackData.getValue() != null
                && callbackData.getValue().equals("0001")) {
            result = 99;
        } else {
            result = -1;
        }
        return result;
    }

    public final String formatYingyongdou(int amount) {
        // Converts an amount to coins by dividing it by the yingyongdou_rate preference (default
        // 10), then formats it with yingyongdou_decimal places (default 1). Because the int is
        // divided by a double, fractions are kept: with the defaults, 125 gives 12.5 and the
        // format "%1.1f" gives "12.5" before StringUtils.stripTrailingZeros. Double.parseDouble
        // throws if the rate preference is not numeric.
        double yingyongdouRate = Double.parseDouble(this.prefs.getString("yingyongdou_rate", "10"));
        String balanceStr = StringUtils.stripTrailingZeros(String.format("%1."
                + this.prefs.getString("yingyongdou_decimal", "1") + "f", Double.valueOf(amount / yingyongdouRate)));
        Logger.info("balanceStr" + balanceStr);
        return balanceStr;
    }

    public final String formatItemPrice(PayAccountInfo item) {
        // Formats getItemAmount for the item through StringUtils.formatAmount with the 元 suffix.
        int amount = getItemAmount(item);
        String priceStr = StringUtils.formatAmount(amount, "元");
        return priceStr;
    }

    public final void loginFromApp() {
        // Starts the account manager's in-app login with false as its flag. The outcome goes to an
        // AccountCallback that holds this controller.
        LenovoAccountManger accountManager = LenovoAccountManger.getInstance();
        Activity activity = this.activity;
        AccountCallback callBack = new AccountCallback(this);

        accountManager.longinFromeApp(activity, false, callBack);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        int callbackResult;
        Logger.trace("PayActivity", "onActivityResult()", "");
        // Dispatches by request code. 599 and 699 both read the UPOMP result through
        // handleHanXinCallback, 599 to continue a charge and 699 to complete a payment. 1001 and
        // 1002 compare resultCode with resultOk and resultCancelCode. Any other request code is
        // ignored.
        switch (requestCode) {
            case 599:
                callbackResult = this.handleHanXinCallback();
                Logger.trace("PayActivity", "onActivityResult()", "HanXin CallBack Result = " + callbackResult + "(0:SUCCESS 99:User cancel  other:fail)");

                if (callbackResult == 0) {
                    Logger.trace("PayActivity", "onActivityResult()", "charge success");
                    // A successful 599 result starts ChargeController with 20 and the current
                    // orderNo, and the flow goes on through its OptionalCallback.
                    new ChargeController(this).startCharge(20, orderNo, null, new OptionalCallback(this));
                } else if (callbackResult == 99) {
                    Logger.trace("PayActivity", "onActivityResult()", "user cancel charge");
                } else {
                    Logger.trace("PayActivity", "onActivityResult()", "charge fail");
                    // A failed charge shows a toast but does not finish the activity.
                    Activity toastActivity = this.activity;
                    ResourceHelper.init(this.activity);
                    Toast.makeText(toastActivity,
                            ResourceHelper.getString("pay_card_charge_fail", new Object[0]),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 699:
                callbackResult = this.handleHanXinCallback();
                if (callbackResult == 0) {
                    Logger.trace("PayActivity", "onActivityResult()", "pay success");
                    this.notifyPayResult();
                } else {
                    if (callbackResult == 99) {
                        // Cancelled and failed payments both store orderNo in
                        // PayQueryController.lastOrderId and leave the activity open; only the
                        // toast text differs.
                        PayQueryController.lastOrderId = orderNo;
                        Logger.trace("PayActivity", "onActivityResult()", "user cancel pay");
                        Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        PayQueryController.lastOrderId = orderNo;
                        Logger.trace("PayActivity", "onActivityResult()", "pay fail");
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 1001:
                if (requestCode == 1001) {
                    // A 1001 success goes straight to notifyPayResult, which finishes the
                    // activity. Cancel and failure leave it open after storing bindOrderNo as the
                    // last order id.
                    if (resultCode == this.resultOk) {
                        Logger.info("一键支付成功！");
                        this.notifyPayResult();
                    } else if (resultCode == this.resultCancelCode) {
                        Logger.info("一键支付订单取消");
                        PayQueryController.lastOrderId = bindOrderNo;
                    } else {
                        Logger.info("一键支付失败！");
                        Toast.makeText(activity, "绑定卡号信息失败", Toast.LENGTH_SHORT).show();
                        PayQueryController.lastOrderId = bindOrderNo;
                    }
                }
                break;

            case 1002:
                if (requestCode == 1002) {
                    if (resultCode == this.resultOk) {
                        // 充值完成
                        UserInfoManager.getInstance().balance += rechargeAmount;
                        // The cached user balance has just been raised by rechargeAmount, so the
                        // charge view redraws its balance text from the new value.
                        this.chargeView.updateBalanceText();
                        if (data != null) {
                            // BindCardInfo is split on & into key=value parts. Parts 1 to 4 go
                            // into cardType, cardNo, bankName and idNumber, and part 0 is not
                            // read. With four parts or fewer, every field stays empty.
                            String bindCardStr = data.getStringExtra("BindCardInfo");
                            if (bindCardStr != null) {
                                String cardType = "";
                                String cardNo = "";
                                String bankName = "";
                                String[] infos = bindCardStr.split("&");
                                String idNumber;
                                if (infos != null && infos.length > 4) {
                                    String cardTypeInfo = infos[1];
                                    if (cardTypeInfo != null) {
                                        cardType = partValue(cardTypeInfo);
                                    }
                                    String cardNoInfo = infos[2];
                                    if (cardNoInfo != null) {
                                        cardNo = partValue(cardNoInfo);
                                    }
                                    String nameInfo = infos[3];
                                    if (nameInfo != null) {
                                        bankName = partValue(nameInfo);
                                    }
                                    String idInfo = infos[4];
                                    if (idInfo != null) {
                                        idNumber = partValue(idInfo);
                                    } else {
                                        idNumber = "";
                                    }
                                } else {
                                    idNumber = "";
                                }
                                // The fields are joined in a different order from the input: type,
                                // bank name, id, card number, then a trailing ",&". Example: parts
                                // with values A, B, C and D at indices 1 to 4 give "A,C,D,B,&".
                                String bindValue = cardType + "," + bankName + "," + idNumber + "," + cardNo + ",&";
                                if (!TextUtils.isEmpty(bindValue)) {
                                    // 修改列表项信息
                                    ArrayList itemList = this.itemStore.getItems();
                                    for (PayAccountInfo candidateItem : (ArrayList<PayAccountInfo>) itemList) {
                                        if (candidateItem.getPayAccount() == 15) {
                                            candidateItem.payAccountInfo = DesProxy.encrypt(bindValue,
                                                    PayManager.getInstance().getKey());
                                            break;
                                        }
                                    }
                                    // The edited list is written back through setItems.
                                    this.itemStore.setItems(itemList);
                                    if (this.chargeList != null) {
                                        ArrayList accounts = this.chargeList.accounts;
                                        for (PayAccount candidateAccount : (ArrayList<PayAccount>) accounts) {
                                            if (candidateAccount.getPayAccount() == 15) {
                                                candidateAccount.remark = DesProxy.encrypt(bindValue,
                                                        PayManager.getInstance().getKey());
                                                break;
                                            }
                                        }
                                        this.chargeList.setAccounts(accounts);
                                    }
                                }
                            }
                        }
                        // rechargeCallback runs only after the balance and card data are updated,
                        // and before the success toast.
                        if (this.rechargeCallback != null) {
                            this.rechargeCallback.run();
                        }
                        Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (resultCode == this.resultCancelCode) {
                    }
                }
                break;

            default:
                break;
        }
    }

    public final void start(Activity activity, Map params, IPayResultCallback callback) {
        this.activity = activity;
        this.payResultCallback = callback;

        // start must be called on a thread that has a Looper, because uiHandler is bound to
        // Looper.myLooper().
        Looper looper = Looper.myLooper();
        uiHandler = new PayHandler(looper);
        // PayQueryController.lastOrderId is static and outlives earlier sessions, so it is cleared
        // at the start of each new one.
        PayQueryController.lastOrderId = "";
        this.params = params;

        this.prefs = new ConfigStore(this.activity);
        deviceId = AppInstallChecker.getDeviceId(this.activity);

        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        prefs = new ConfigStore(this.activity);

        tmpKeyPrefs = new ConfigStore(this.activity, "pay_tmpkeyfile");
        feePrefs = new ConfigStore(this.activity, "pay_feefile");

        rootLayout = new RelativeLayout(this.activity);
        ViewGroup.LayoutParams rp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rp);
        // The whole Activity content becomes this full-screen layout with a translucent dark
        // background; showChargeView later fills it.
        rootLayout.setBackgroundColor(Color.parseColor("#70000000"));

        this.activity.setContentView(rootLayout);

        requestId = StringUtils.newRequestId();
        Logger.trace("PayActivity", "onCreate()", "");

        PayRecorder.register(this);

        AnalyticsTracker2.getInstance(this.activity);

        //初始化数据统计Tracker
        AnalyticsTracker2 tracker = AnalyticsTracker2.getInstance(this.activity);
        // The carrier tag comes from the IMSI checks. An empty IMSI leaves it empty, so event 1101
        // is then sent as the device id followed by only an underscore.
        String prefix = AppInstallChecker.getDeviceId(this.activity) + "_";
        String imsi = AppInstallChecker.getImsi((Context) this.activity);
        String carrier = "";
        if (!TextUtils.isEmpty(imsi)) {
            if (AppInstallChecker.isChinaMobile(imsi)) {
                carrier = "mobile";
            } else if (AppInstallChecker.isChinaUnicom(imsi)) {
                carrier = "unicom";
            } else if (AppInstallChecker.isChinaTelecom(imsi)) {
                carrier = "telecom";
            } else {
                carrier = "unknown";
            }
        }

        tracker.onEvent(1101, prefix + carrier);

        ActivityTracker.getInstance().register(this.activity);

        this.strategyActive = false;

        // Null params end the session at once through showFailureAndFinish with result 1002.
        if (params == null) {
            showFailureAndFinish();
            Logger.trace("PayActivity", "onCreate()", "intent is null");

        } else {
            this.appId = (String) params.get("appid");
            // waresid, quantity and price must be numeric strings. Integer.parseInt throws
            // NumberFormatException otherwise, and it is not caught here.
            waresId = Integer.parseInt((String) params.get("waresid"));
            quantity = Integer.parseInt((String) params.get("quantity"));
            this.exOrderNo = (String) params.get("exorderno");
            price = Integer.parseInt((String) params.get("price"));
            this.signValue = (String) params.get("signvalue");
            this.cpPrivateInfo = (String) params.get("cpprivateinfo");

            AcidProvider.getInstance();
            this.acid = AcidProvider.getAcid(this.activity);
            this.notifyUrl = (String) params.get("notifyurl");
            // A null acid becomes empty, so remotePricing and the records can test it with
            // TextUtils.isEmpty alone.
            if (this.acid == null) {
                this.acid = "";
            }

            // A notifyurl or cpprivateinfo that reads "null" in any letter case is treated the
            // same as an empty one.
            if (TextUtils.isEmpty(this.notifyUrl) || this.notifyUrl.equalsIgnoreCase("null")) {
                this.notifyUrl = "";
            }

            if (TextUtils.isEmpty(this.cpPrivateInfo) ||
                    this.cpPrivateInfo.equalsIgnoreCase("null")) {
                this.cpPrivateInfo = "";
            }

            MyApplication.getInstance().setChannel(this.acid);

            // 从APP取SDK启动标志
            String appFlag = DeviceUtils.readPrivateFile((Context) this.activity, "app_flag");
            // Only appUseSeq is kept from the parsed UsageEvent. onDestroyCleanup later puts it
            // into the PayRecord and its sign.
            if (!TextUtils.isEmpty(appFlag)) {
                UsageEvent usageEvent = new UsageEvent();
                usageEvent.fromJson(appFlag);
                this.appUseSeq = usageEvent.appUseSeq;
                Logger.info("key: appuseseq value: " + this.appUseSeq);
            }

            Logger.debug("waresId:" + this.appId);
            Logger.debug("chargepoint:" + waresId);
            Logger.debug("quantity:" + quantity);
            Logger.debug("exorderno:" + this.exOrderNo);
            Logger.debug("price:" + price);
            Logger.debug("cpPrivateInfo:" + this.cpPrivateInfo);
            Logger.debug("notifyUrl:" + this.notifyUrl);
            Logger.debug("acid:" + this.acid);

            // With no network the session ends as a failure before any progress dialog or request
            // is started.
            if (!AppInstallChecker.isNetworkAvailable(this.activity)) {
                Toast.makeText(this.activity, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
                showFailureAndFinish();
                return;
            }

            this.payLoader = new SessionStarter(this.activity);
            Activity dialogActivity = this.activity;
            ResourceHelper.init(this.activity);
            // The progress dialog stays on screen until another step dismisses it, for example
            // showFailureAndFinish.
            progressDialog = AlertHelper.showProgress(dialogActivity, ResourceHelper.getString("pay_networking", new Object[0]));
            // The PayManager token is reset to empty before payLoader.start2 opens the new session
            // with AccountCallback2.
            PayManager.getInstance().updateToken("");
            payLoader.start2(this.activity, new AccountCallback2(this));
        }
    }

    /**
     * 发送支付请求
     */
    public final void sendPayOrder(PayOrderRequest payOrderRequest) {
        // With a network the order goes to PayManager, and PayResultDialog handles the reply using
        // the pay_paying_confirm text. Without one, a dialog that cannot be cancelled appears, and
        // its only button runs ExitAction.
        if (AppInstallChecker.isNetworkAvailable(activity)) {
            PayManager instance = PayManager.getInstance();
            Activity requestActivity = activity;
            Activity dialogActivity = activity;
            ResourceHelper.init(activity);
            String message = ResourceHelper.getString("pay_paying_confirm", new Object[0]);
            instance.sendPayOrderRequest(requestActivity, payOrderRequest, new PayResultDialog(this, dialogActivity, message));
        } else {
            Activity dialogActivity = activity;
            SingleButtonDialogBuilder builder = new SingleButtonDialogBuilder(dialogActivity);
            ResourceHelper.init(activity);
            builder.setMessage(ResourceHelper.getString("pay_network_unconnent", new Object[0])).makeNotCancelable()
                    .disableOutsideTouchCancel().setSureButton(new ExitAction(this)).show();
        }
    }

    public final void loadChargeList(Action action) {
        // Runs the action at once when the list is cached. Otherwise it requests the list with the
        // IMSI encrypted under the PayManager key and passes the action on to ChargeListTask
        // together with the waiting text. A null action is allowed in both paths.
        if (chargeList != null) {
            if (action != null) {
                action.run();
            }
        } else {
            ChargeQueryRequest request = new ChargeQueryRequest();
            String imsi = AppInstallChecker.getImsi((Context) activity);
            String key = PayManager.getInstance().getKey();
            request.imsi = DesProxy.encrypt(imsi, key);
            PayManager.getInstance().sendAccountTokenRequest(activity, request, new ChargeListTask(this, activity, "正在获取充值列表, 请稍侯...", action));
        }
    }

    public final void confirmCharge(Action action, PayAccountInfo payAccountInfo) {
        // Nothing happens when action is null. A discount above 100 shows payAmount, then
        // payAmount minus PayRouter.lastStatus, then lastStatus, before CallbackWrapper runs the
        // action. For example, 1000 and 300 give the middle value 700. Types 4 and 5 put 运营商 into
        // the third placeholder, and other types leave it empty.
        if (action != null) {
            if (payAccountInfo.discount > 100) {
                String amountMsg = StringUtils.formatAmount(payAmount, "元");
                String grantMsg = StringUtils.formatAmount(payAmount - PayRouter.lastStatus, "元");
                String userMsg = StringUtils.formatAmount(PayRouter.lastStatus, "元");
                String message;
                if (payAccountInfo.payAccount != 5 && payAccountInfo.payAccount != 4) {
                    ResourceHelper.init(activity);
                    message = ResourceHelper.getString("pay_charge_rate_msg", amountMsg, grantMsg, "", userMsg);
                } else {
                    ResourceHelper.init(activity);
                    message = ResourceHelper.getString("pay_charge_rate_msg", amountMsg, grantMsg, "运营商", userMsg);
                }
                new MessageDialogBuilder(activity).disableOutsideTouchCancel().makeNotCancelable().setMessage(message)
                        .setSureButton(new CallbackWrapper(this, action)).show();
            } else if (payAccountInfo.discount < 100 && payAccountInfo.payAccount == 15) {
                String message = "您将支付" + StringUtils.formatAmount(payAmount, "元") + ",请确认.";
                new MessageDialogBuilder(activity).disableOutsideTouchCancel().makeNotCancelable().setMessage(message)
                        .setSureButton(new CallbackWrapperTwo(this, action)).show();
            } else {
                action.run();
            }
        }
    }

    public final void onAlipayResult(String orderNo, String referUrl) {
        // PayQueryController.queryInProgress separates a charge from a payment. In both, an empty
        // orderNo or referUrl counts as success and a filled pair counts as failure.
        if (PayQueryController.queryInProgress) {
            if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(referUrl)) {
                Logger.trace("UserChargeHelper", "loadAliChargeView()", "alipay charge finish and start query chargeResult");
                // During a charge query the cached balance grows by PayQueryController.queryCount,
                // and then the charge view, if it exists, is told the charge finished.
                UserInfoManager.getInstance().balance += PayQueryController.queryCount;
                if (chargeView != null) {
                    chargeView.onChargeFinished();
                }
            } else {
                Logger.trace("UserChargeHelper", "loadAliChargeView()", "alipay charge fail");
            }
        } else if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(referUrl)) {
            Logger.info("alipay pay success");

            // A successful payment with a positive balance goes through handleLeadRegistration,
            // which may show a registration prompt before finishing. Otherwise it finishes through
            // notifyPayResult directly.
            if (UserInfoManager.getInstance().balance > 0) {
                handleLeadRegistration();
            } else {
                notifyPayResult();
            }
        } else {
            Logger.info("alipay pay fail");
            // A failed payment keeps the activity open and stores the order number for a later
            // query.
            PayQueryController.lastOrderId = orderNo;
        }
    }

    // 联网批价
    public final void remotePricing(final boolean needshutdown, boolean showView) {
        Logger.info("批价开始");
        Logger.trace("PayActivity", "remotePricing()", "pricing start");
        // Builds the pricing request from the order fields read in start. The notify URL and acid
        // are set only when non-empty, and PricingCallback receives both flags.
        PricingRequest pricingRequest = new PricingRequest();
        pricingRequest.setAppId(this.appId);
        pricingRequest.setWaresId(this.waresId);
        pricingRequest.setQuantity(this.quantity);
        pricingRequest.setPrice(this.price);
        pricingRequest.setExOrderNo(this.exOrderNo);
        pricingRequest.setSignValue(this.signValue);
        pricingRequest.setPayChannel(this.payChannel);
        pricingRequest.setCpPrivateInfo(this.cpPrivateInfo);
        if (!TextUtils.isEmpty(this.notifyUrl)) {
            pricingRequest.setNotifyUrl(this.notifyUrl);
        }
        if (!TextUtils.isEmpty(this.acid)) {
            pricingRequest.setAcid(this.acid);
        }
        // The device info is the IMSI encrypted with the PayManager key, or the IMEI when there is
        // no IMSI. It stays unset when neither is known.
        if (!TextUtils.isEmpty(AppInstallChecker.getImsi((Context) activity))) {
            pricingRequest.setDeviceInfo(DesProxy.encrypt(AppInstallChecker.getImsi((Context) activity), PayManager.getInstance().getKey()));
        } else if (!TextUtils.isEmpty(AppInstallChecker.getImei(activity))) {
            pricingRequest.setDeviceInfo(DesProxy.encrypt(AppInstallChecker.getImei(activity), PayManager.getInstance().getKey()));
        }
        PayManager.getInstance().sendPricingRequest(activity, pricingRequest, new PricingCallback(this, showView, needshutdown));
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every back press that is not a repeat, even when nothing visible
        // changes, so back presses are always reported as handled. Other keys return false.
        boolean isFinish = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // An open record panel is closed first, and the account layout and grey background
            // come back, without asking whether to exit.
            if (this.chargeView != null && this.chargeView.recordPanel != null
                    && this.chargeView.recordPanel.getVisibility() == View.VISIBLE) {
                this.chargeView.recordPanel.setVisibility(View.GONE);
                this.chargeView.payAccountLayout.setVisibility(View.VISIBLE);
                this.chargeView.rootLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
            } else if (this.exitState == -1 || (this.exitState == 0 && !this.chargeView.onBack())) {
                MessageDialogBuilder dialog = new MessageDialogBuilder(activity);
                ResourceHelper.init(activity);
                String message = ResourceHelper.getString("pay_is_exit", new Object[0]);
                dialog.setMessage(message).makeNotCancelable().disableOutsideTouchCancel().setSureButton(new StopPayCallback(this)).show();
            }
        } else {
            isFinish = false;
        }

        return isFinish;
    }

    public final int getItemAmount(final PayAccountInfo item) {
        int amount;
        // Returns 0 at discount 100 and otherwise calcAmountForRate(discount - 100), raised to at
        // least 1. Example: price 600, quantity 2 and discount 120 give 240, while discount 90
        // gives -120, which becomes 1.
        if (item.getDiscount() == 100) {
            amount = 0;
        } else {
            amount = calcAmountForRate(item.getDiscount() - 100);
            if (amount <= 0) {
                amount = 1;
            }
        }

        return amount;
    }

    /**
     * 支付结果处理
     */
    public final void notifyPayResult() {
        //显示支付成功通知
        String pushSwitch = this.prefs.getString("is_push_pay_result", "true");
        if ("true".equalsIgnoreCase(pushSwitch)) {
            ResourceHelper.init(this.activity);
            String payMsg = ResourceHelper.getString("pay_push", new Object[]{StringUtils.formatAmount(payAmount, "")});

            Context ctx = this.activity;
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            int icon = ctx.getApplicationInfo().icon;
            // The notification's PendingIntent wraps an empty Intent, and FLAG_AUTO_CANCEL removes
            // the notification when it is tapped. The title is the host application's label.
            Intent intent = new Intent();
            Notification notification = new Notification(icon, payMsg, System.currentTimeMillis());
            PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, 0);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.setLatestEventInfo(ctx, ctx.getString(ctx.getApplicationInfo().labelRes), payMsg, pendingIntent);
            nm.notify(AppInstallChecker.nextNotificationId(), notification);
        }

        // The session ends with 1001 whether or not a notification was posted.
        this.finishWithResult(1001);
    }

    public final void finishWithResult(int resultCode) {
        // PayTracker gets 1001 or 1002 as passed, and any other code is reported as 1003. The
        // shared order id is then cleared, and success also records event 1104.
        if (resultCode == 1001) {
            PayTracker.sendPayResult(1001, LenovoIDApi.getUserName(activity), "" + this.waresId, this.appId);
        } else if (resultCode == 1002) {
            PayTracker.sendPayResult(1002, LenovoIDApi.getUserName(activity), "" + this.waresId, this.appId);
        } else {
            PayTracker.sendPayResult(1003, LenovoIDApi.getUserName(activity), "" + this.waresId, this.appId);
        }

        //清空查询单号
        PayQueryController.lastOrderId = "";

        if (resultCode == 1001) {
            // 统计支付成功
            AnalyticsTracker2.getInstance(activity).onEvent(1104, "99#0");
        }

        // Kept for onDestroyCleanup, which runs after the activity finishes and builds its record
        // status from this value.
        lastResultCode = resultCode;

        String privateKey;
        String moduleKey = "";
        // If reading either key throws, privateKey becomes empty and the result is sent
        // unencrypted.
        try {
            privateKey = tmpKeyPrefs.getSecure("AppRespKey", "");
            moduleKey = tmpKeyPrefs.getSecure("AppModKey", "");
        } catch (Exception e) {
            privateKey = "";
        }

        // The plain result is appId&waresId&exOrderNo&chargeOrder. For example, appId a, waresId
        // 5, exOrderNo x and chargeOrder 0 give "a&5&x&0".
        String result = appId + "&" + waresId + "&" + exOrderNo + "&" + chargeOrder;
        // Only when both keys are present is exOrderNo&resultCode encrypted with
        // DesProxy.encryptWithModulus and sent as the second callback argument. Otherwise that
        // argument is empty and only this branch calls activity.setResult. In both branches the
        // activity finishes before the callback runs.
        if (!TextUtils.isEmpty(privateKey) && !TextUtils.isEmpty(moduleKey)) {
            String resultToEnc = exOrderNo + "&" + resultCode;
            Logger.info("privateKey: ***");
            Logger.info("moduleKey:" + moduleKey);
            String encryptResult = DesProxy.encryptWithModulus(resultToEnc, privateKey, moduleKey);
            activity.finish();

            if (payResultCallback != null) {
                payResultCallback.onPayResult(resultCode, encryptResult, result);
            }
        } else {
            activity.setResult(resultCode);
            activity.finish();

            if (payResultCallback != null) {
                payResultCallback.onPayResult(resultCode, "", result);
            }
        }
    }

    /**
     * 创建Dialog
     */
    public final Dialog createDialog(int dialogId) {
        // Only id 1001 builds content. Any other id returns an empty TransparentDialog that is
        // still made non-cancelable. The 1001 panel is 300dp wide and holds a title bar, an orange
        // message, a no-tip checkbox and a sure button, which are found again later by their
        // resource ids.
        payDialog = new TransparentDialog(this.activity);
        switch (dialogId) {
            case 1001: {
                Activity activity = this.activity;
                LinearLayout layout = new LinearLayout(activity);
                int width = DensityUtils.dip2px(300.0F, activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setBackgroundDrawable(DrawableFactory.createDialogBackground(activity));
                layout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
                FrameLayout titleBar = new FrameLayout(activity);
                ResourceHelper.init(activity);
                titleBar.setId(ResourceHelper.getId("titlebar"));
                titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                titleBar.addView(TitleBarBuilder.build(activity));
                layout.addView(titleBar);
                TextView msgView = new TextView(activity);
                ResourceHelper.init(activity);
                msgView.setId(ResourceHelper.getId("tv_msg"));
                msgView.setTextColor(Color.parseColor("#ff7800"));
                msgView.setTextSize(16.0F);
                int margin = DensityUtils.dip2px(20.0F, activity);
                LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                msgParams.setMargins(margin, margin, margin, 0);
                layout.addView(msgView, msgParams);
                CheckBox tipBox = new CheckBox(activity);
                ResourceHelper.init(activity);
                tipBox.setId(ResourceHelper.getId("rb_tip"));
                tipBox.setTextColor(Color.parseColor("#000000"));
                tipBox.setTextSize(16.0F);
                ResourceHelper.init(activity);
                tipBox.setText(ResourceHelper.getString("pay_no_tip", new Object[0]));
                int tipTopMargin = DensityUtils.dip2px(10.0F, activity);
                LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tipParams.setMargins(margin, tipTopMargin, margin, 0);
                layout.addView(tipBox, tipParams);
                Button sureButton = new Button(activity);
                ResourceHelper.init(activity);
                sureButton.setId(ResourceHelper.getId("btn_sure"));
                sureButton.setBackgroundDrawable(ButtonDrawables.createSureButton(activity));
                sureButton.setTextColor(Color.parseColor("#cc6600"));
                sureButton.setTextSize(20.0F);
                ResourceHelper.init(activity);
                sureButton.setText(ResourceHelper.getString("pay_btn_sure", new Object[0]));
                int padding = DensityUtils.dip2px(7.0F, activity);
                int buttonMargin = DensityUtils.dip2px(15.0F, activity);
                int buttonWidth = DensityUtils.dip2px(150.0F, activity);
                int buttonHeight = DensityUtils.dip2px(40.0F, activity);
                sureButton.setPadding(padding, padding, padding, padding);
                sureButton.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
                buttonParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
                // 17 is Gravity.CENTER, so the button is centred inside the vertical panel.
                buttonParams.gravity = 17;
                layout.addView(sureButton, buttonParams);
                ((TextView) layout.findViewById(ResIds.getId("titlebar"))
                        .findViewById(ResIds.getId("t_title"))).setText("提示");
                ResourceHelper.init(this.activity);
                TextView textView = (TextView) layout.findViewById(ResourceHelper.getId("tv_msg"));

                // 有效期格式化为 yyyy-MM-dd  HH:mm:ss
                StringBuilder timeBuilder = new StringBuilder();
                String datePart = this.expireTime;
                // A 14-character expireTime is split 4-2-2 here into year-month-day and 2-2-2
                // below into hours, minutes and seconds. The two parts are joined by two spaces to
                // give yyyy-MM-dd  HH:mm:ss. Any other length is appended unchanged in both
                // halves.
                if (datePart != null && !"".equals(datePart) && datePart.length() == 14) {
                    StringBuffer dateBuffer = new StringBuffer();
                    dateBuffer.append(datePart.substring(0, 4)).append("-").append(datePart.substring(4, 6)).append("-")
                            .append(datePart.substring(6, 8));
                    datePart = dateBuffer.toString();
                }
                StringBuilder withDate = timeBuilder.append(datePart).append("  ");
                String timePart = this.expireTime;
                if (timePart != null && !"".equals(timePart) && timePart.length() == 14) {
                    StringBuffer timeBuffer = new StringBuffer();
                    timeBuffer.append(timePart.substring(8, 10)).append(":").append(timePart.substring(10, 12)).append(":")
                            .append(timePart.substring(12, 14));
                    timePart = timeBuffer.toString();
                }
                String expireText = withDate.append(timePart).toString();

                String message;
                // Only types 3, 4, 5, 6, 8, 100 and 101 have text. Types 3 and 101 add the
                // formatted expiry, and 6 and 100 add remainingCount.
                switch (packageType) {
                    case 0:
                        message = "";
                        break;
                    case 1:
                        message = "";
                        break;
                    case 2:
                        message = "";
                        break;
                    case 3:
                        message = "您已经订购了包时长业务，本次消费无需再支付。\n\n您可以使用到" + expireText;
                        break;
                    case 4:
                        message = "您已经订购了包帐期业务，本次消费无需再支付。";
                        break;
                    case 5:
                        message = "您已经买断该业务，本次消费无需再支付！";
                        break;
                    case 6:
                        message = "您已经订购了包次数业务，本次消费无需再支付。\n\n您还可以使用" + this.remainingCount + "次。";
                        break;
                    case 7:
                        message = "";
                        break;
                    case 8:
                        message = "您已经订购了包时长业务，本次消费无需再支付！";
                        break;
                    case 100:
                        message = "您正在使用免费试用业务，本次消费无需支付。\n\n您还可以免费试用" + this.remainingCount + "次。";
                        break;
                    case 101:
                        message = "您正在使用免费试用业务，本次消费无需支付。\n\n您可以免费试用到" + expireText;
                        break;
                    default:
                        message = "";
                        break;
                }
                // An empty message ends the session as a success at once; the dialog is still
                // finished and returned afterwards.
                if ("".equals(message)) {
                    // 没有提醒消息
                    this.finishWithResult(1001);
                }
                textView.setText(message);

                payDialog.setCustomView(layout);
                ResourceHelper.init(this.activity);
                View sureView = layout.findViewById(ResourceHelper.getId("btn_sure"));
                ResourceHelper.init(this.activity);
                CheckBox noTipBox = (CheckBox) layout.findViewById(ResourceHelper.getId("rb_tip"));
                // The checkbox is passed along with this controller to TipCheckListener, which
                // handles the sure button.
                sureView.setOnClickListener(new TipCheckListener(this, noTipBox));
                break;
            }
            default:
                break;
        }
        // With cancel and outside-touch cancel both off, neither the back key nor a tap outside
        // closes the dialog; only its button does.
        if (payDialog != null) {
            payDialog.setCancelable(false);
            payDialog.setCanceledOnTouchOutside(false);
        }

        return payDialog;
    }

    public final String formatItemLabel(PayAccountInfo item) {
        // Example with the default preferences: an item amount of 240 and rate 10 give 24.0 coins,
        // formatted with the decimal setting and followed by the unit, 币 by default.
        return this.formatYingyongdou(this.getItemAmount(item)) + this.getYingyongdouUnit();
    }

    /**
     * 查询充值用的Item
     */
    public final ArrayList filterChargeItems() {
        // Walks the stored items in order. It keeps each item that passes its type's checks, which
        // use calcItemRate, the SIM state and PayConfigHelper limits. It then drops duplicates
        // between types 1 and 20 and between 9 and 21, and finally keeps only types that
        // PayAccountInfo.isValidPayType accepts. The stored list itself is not changed.
        ArrayList result = new ArrayList<>();
        this.aliCount = 0;
        this.gameCardCount = 0;
        ArrayList storedItems = this.itemStore.getItems();
        Iterator iterator = storedItems.iterator();

        while (iterator.hasNext()) {
            PayAccountInfo chargeItem = (PayAccountInfo) iterator.next();
            int rate = this.calcItemRate(chargeItem);
            int amount = chargeItem.getDiscount();
            // isSplit starts from ifSplit == 1 and is forced to false when the discount is above
            // 100.
            boolean isSplit = chargeItem.ifSplit == 1;
            if (amount > 100) {
                isSplit = false;
            }

            // Types 4 and 5 need a ready SIM. A split item then needs hasChannelAtLeast for the
            // rate, and an unsplit item needs hasChannelExact.
            boolean isProviderItem = chargeItem.getPayAccount() == 5 || chargeItem.getPayAccount() == 4;
            if (isProviderItem) {
                if (!AppInstallChecker.isSimReady(activity)) {
                    continue;
                }

                boolean splitAllowed = PayConfigHelper.getInstance((Context) this.activity).hasChannelAtLeast(this.activity, rate);
                boolean wholeAllowed = PayConfigHelper.getInstance((Context) this.activity).hasChannelExact(this.activity, rate);
                if (!splitAllowed && isSplit) {
                    continue;
                }

                if (!isSplit && !wholeAllowed) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 13) {
                if (!AppInstallChecker.isSimReady(activity)) {
                    continue;
                }

                if (!AppInstallChecker.isUnicomPayAvailable()) {
                    continue;
                }

                boolean splitAllowed = PayConfigHelper.getInstance((Context) this.activity).hasWiPayChannelAtLeast(rate);
                boolean wholeAllowed = PayConfigHelper.getInstance((Context) this.activity).hasWiPayChannelExact(rate);

                if (!splitAllowed && isSplit) {
                    continue;
                }

                if (!isSplit && !wholeAllowed) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 14) {
                if (!AppInstallChecker.isSimReady(activity)) {
                    continue;
                }

                if (!AppInstallChecker.isTelecomPayAvailable()) {
                    continue;
                }

                if (rate < 100) {
                    continue;
                }

                int upLimit = PayConfigHelper.getInstance((Context) this.activity).getMaxBillPrice();
                if (rate > upLimit) {
                    continue;
                }

                boolean amountAllowed = PayConfigHelper.getInstance((Context) this.activity).hasBillPriceAtLeast(rate);
                if (!amountAllowed) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 2) {
                if (rate < 100 || rate > PayConfigHelper.getInstance((Context) this.activity).getShenZhouFuMaxPrice()) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 11) {
                if (rate < 100 || rate > PayConfigHelper.getInstance((Context) this.activity).getGaoyangMaxDenomination()) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 8) {
                if (rate < 100 || rate > 100000) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 15) {
                if (rate < PayConfigHelper.getInstance((Context) this.activity).getFastPayMinFee()) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 22) {
                int feeValue;
                if (this.priceConfig.getFeeType() == 0) {
                    feeValue = (int) (this.price * amount / 100.0F);
                } else {
                    feeValue = (int) (this.priceConfig.getPrice() * amount / 100.0F);
                }
                if (feeValue < chargeItem.getMinPayFee()) {
                    continue;
                }
            } else if (chargeItem.getPayAccount() == 12) {
                continue;
            }

            // 类型1与20只保留先出现的一个
            if (chargeItem.getPayAccount() == 1 || chargeItem.getPayAccount() == 20) {
                // The running sum shows which type came first. A first 1 makes the sum 1 and is
                // kept, and a later 20 makes it 21 and is dropped. A repeated 1 makes 2 and is
                // also dropped.
                this.aliCount += chargeItem.getPayAccount();
                if (this.aliCount != 1 && this.aliCount != 20) {
                    continue;
                }
            }

            // 类型9与21只保留先出现的一个
            if (chargeItem.getPayAccount() == 9 || chargeItem.getPayAccount() == 21) {
                // Same scheme for 9 and 21: a sum of 9 or 21 means the first one seen, and sums of
                // 18, 30 or 42 mean a repeat.
                this.gameCardCount += chargeItem.getPayAccount();
                if (this.gameCardCount != 9 && this.gameCardCount != 21) {
                    continue;
                }
            }

            if (PayAccountInfo.isValidPayType(chargeItem.getPayAccount())) {
                result.add(chargeItem);
            }
        }

        return result;
    }

    public final int calcItemRate(final PayAccountInfo item) {
        // Starts from 1 as a floor. For a discount above 100 the result is the base amount (at
        // least 1) plus the extra part, and an extra of 0 or less counts as 1. Otherwise it is the
        // discounted amount, or 1 when that is 0 or less. Example: price 600, quantity 2 and
        // discount 120 give 1200 + 240 = 1440, and discount 50 gives 600.
        int rate = 1;

        if (item.getDiscount() > 100) {
            int baseAmount = calcAmountForRate(100);
            int extraAmount = calcAmountForRate(item.getDiscount() - 100);
            if (baseAmount <= 0) {
                baseAmount = 1;
            }
            if (extraAmount > 0) {
                rate = extraAmount;
            }
            rate += baseAmount;
        } else {
            int itemAmount = calcAmountForRate(item.getDiscount());
            if (itemAmount > 0) {
                rate = itemAmount;
            }
        }

        return rate;
    }

    /**
     * 检查本地计费策略的用户是否未变; 用户变更时清空缓存并返回false
     */
    public final boolean checkLocalFeeStrategy() {
        Logger.info("检查本地计费策略");
        // The feePrefs entry keyed by the user id stores the id itself, so getting the same text
        // back proves the cache was written for this user. A missing user id uses the key "nul".
        String feeUserKey = UserInfoManager.getInstance().mIAppUserID;

        if (TextUtils.isEmpty(UserInfoManager.getInstance().mIAppUserID)) {
            feeUserKey = "nul";
        }

        Logger.info("本地计费策略用户key: " + feeUserKey);
        String cachedFeeUser = this.feePrefs.getSecure(feeUserKey, "");
        Logger.info("本地计费策略用户value: " + cachedFeeUser);

        boolean sameUser;
        if (!feeUserKey.equals(cachedFeeUser)) {
            Logger.info("用户已经换了, 清空");
            // On a change, the whole file is cleared before the marker and the new user's entry
            // are written, so no entry from the previous user remains.
            this.feePrefs.clear();
            this.feePrefs.putSecure("local_cache_flag", "local_cache_flag");
            this.feePrefs.putSecure(feeUserKey, feeUserKey);
            Logger.info("复位标志位,复位用户");
            sameUser = false;
        } else {
            sameUser = true;
        }
        return sameUser;
    }

    /**
     * 检查应用汇币余额并提示确认支付
     */
    public final void showYingyongdouTip() {
        // Offers to pay from the balance only when it is positive and covers payAmount; the sure
        // button runs PayBalanceAction and cancel runs PayTimeoutAction. Otherwise a dialog with a
        // single go button runs PayCancelAction.
        if (UserInfoManager.getInstance().balance > 0 && payAmount <= UserInfoManager.getInstance().balance) {
            String balanceStr = this.formatYingyongdou(payAmount);
            // amountStr is the coin value of 100, which is 10 with the default rate, and fills the
            // last placeholder of the tip.
            String amountStr = this.formatYingyongdou(100) + this.getYingyongdouUnit();
            ResourceHelper.init(activity);
            String tip = ResourceHelper.getString("pay_yingyongdou_paytip", ResIds.getString("pay_v_name"),
                    balanceStr, this.getYingyongdouUnit(), amountStr);

            // An item with a discount above 100 switches to the charge template, which also shows
            // getItemAmount for that item in coins.
            if (this.selectedItem != null && this.selectedItem.discount > 100) {
                int itemAmount = this.getItemAmount(this.selectedItem);
                ResourceHelper.init(activity);
                tip = ResourceHelper.getString("pay_yingyongdou_paytip4charge", ResIds.getString("pay_v_name"),
                        balanceStr, this.getYingyongdouUnit(), this.formatYingyongdou(itemAmount) + this.getYingyongdouUnit(),
                        amountStr);
            }
            new MessageDialogBuilder(activity).setMessage(tip)
                    .makeNotCancelable().disableOutsideTouchCancel().setSureButton(new PayBalanceAction(this))
                    .setCancelButton(new PayTimeoutAction(this)).show();
        } else {
            ResourceHelper.init(activity);
            String noChange = ResourceHelper.getString("pay_no_engouth_tip", ResIds.getString("pay_v_name"));

            MessageDialogBuilder dialog = new MessageDialogBuilder(activity).disableOutsideTouchCancel()
                    .makeNotCancelable().setMessage(noChange);
            ResourceHelper.init(activity);
            dialog.setSureButton(ResourceHelper.getString("pay_go", new Object[0]), new PayCancelAction(this)).show();
        }
    }

    /**
     * 应用汇币的单位
     */
    public final String getYingyongdouUnit() {
        // Falls back to 币 when the preference is missing.
        return this.prefs.getString("yingyongdou_unit", "币");
    }

    public final void showChargeView() {
        // Replaces everything in the root layout with a new CashierPage and sets exitState to 0,
        // so onKeyDown asks the page first from now on. PayHandler calls it for a what-1 message.
        this.rootLayout.removeAllViews();
        this.exitState = 0;
        this.chargeView = new CashierPage(this, this.rootLayout);
        this.chargeView.show();
    }

    public final void handleLeadRegistration() {
        // Sets strategyActive, then checks whether priceConfig.feeType, as text, is in
        // feeStrategies. If the user is not active and either that matched or the balance is
        // positive, it stores today's date under lead_reg_time and shows a registration prompt.
        // Otherwise it finishes through notifyPayResult. loadFeeStrategies should run first, or
        // the list may be empty and only the balance decides.
        this.strategyActive = true;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Logger.info("该计费策略 " + this.priceConfig.feeType
                + " 激活状态  " + UserInfoManager.getInstance().ifActive);
        Iterator iterator = this.feeStrategies.iterator();
        int matched;
        while (true) {
            if (!iterator.hasNext()) {
                matched = 0;
                break;
            }
            String strategy = (String) iterator.next();
            Logger.info("配置的计费策略 " + strategy);
            if (("" + this.priceConfig.feeType).equals(strategy)) {
                Logger.info(strategy + " 属于需引导计费策略");
                matched = 1;
                break;
            }
        }
        if (!UserInfoManager.getInstance().ifActive && (matched != 0 || UserInfoManager.getInstance().balance > 0)) {
            Logger.info("需要引导注册");
            this.prefs.putString("lead_reg_time", today);
            // is_must_lead_reg defaults to "true". When it is true the cancel button is hidden, so
            // ReloadAction is the only way forward.
            String mustReg = this.prefs.getString("is_must_lead_reg", "true");
            Logger.info("ismustreg " + mustReg);
            if ("true".equalsIgnoreCase(mustReg)) {
                this.mustRegister = true;
            } else {
                this.mustRegister = false;
            }
            String message;
            // A positive balance uses lead_reg_1. Otherwise lead_reg_2 gets priceConfig.feeUrl as
            // its argument.
            if (UserInfoManager.getInstance().balance > 0) {
                ResourceHelper.init(activity);
                message = ResourceHelper.getString("lead_reg_1", new Object[0]);
            } else {
                ResourceHelper.init(activity);
                message = ResourceHelper.getString("lead_reg_2", this.priceConfig.feeUrl);
            }
            MessageDialogBuilder dialog = new MessageDialogBuilder(activity);
            dialog.setMessage(message);
            dialog.makeNotCancelable();
            dialog.setSureButton(ResIds.getText("lead_reg_sure"), new ReloadAction(this));
            if (this.mustRegister) {
                dialog.cancelButton.setVisibility(View.GONE);
                dialog.disableOutsideTouchCancel().makeNotCancelable();
            } else {
                dialog.cancelButton.setVisibility(View.VISIBLE);
                dialog.makeNotCancelable();
                dialog.disableOutsideTouchCancel();
                dialog.setCancelButton(ResIds.getText("lead_reg_cancel"), new BackAction(this));
            }
            dialog.setSureButton(new ReloadAction(this));
            dialog.show();
        } else {
            notifyPayResult();
        }
    }

    public final void loginFast() {
        // Same as loginFromApp, but it passes true as the flag and sends the outcome to
        // LoginResultHandler.
        LenovoAccountManger accountManager = LenovoAccountManger.getInstance();
        Activity activity = this.activity;
        LoginResultHandler callBack = new LoginResultHandler(this);

        accountManager.longinFast(activity, true, callBack);
    }

    public final void showSubmittedToast() {
        // Ends the session as a success right after the toast, without waiting for a later payment
        // result.
        Toast.makeText(this.activity, "支付请求已提交", Toast.LENGTH_SHORT).show();

        finishWithResult(1001);
    }

    public final Map buildPayItemMap() {
        // Maps payAccount to item for the order items that come before the first one with
        // ifPrimary 1; that item becomes defaultItem and the walk stops there. A later item of the
        // same type overwrites an earlier one. defaultItem keeps its old value when no primary
        // item exists.
        Map map = new HashMap<>();
        for (PayAccountInfo item : (ArrayList<PayAccountInfo>) this.orderItems) {
            if (item.ifPrimary == 1) {
                this.defaultItem = item;
                break;
            }
            map.put(item.payAccount, item);
        }
        return map;
    }

    private static String partValue(String part) {
        // Returns the text after the first equals sign: "type=2" gives "2", and "key=" or "key"
        // gives "" because split drops the trailing empty part.
        String[] kv = part.split("=");
        return kv.length > 1 ? kv[1] : "";
    }

    /**
     * 隐藏进度框并以失败结束
     */
    public final void showFailureAndFinish() {
        // The progress dialog from start is dismissed and cleared before the failure toast and
        // result 1002.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

        Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
        finishWithResult(1002);
    }

    /**
     * Activity销毁时调用
     * 向PayRecorder记录一条Log
     */
    public final void onDestroyCleanup() {
        String cardInfo = null;
        // Drops the cached charge list and ends the loader session, then builds a PayRecord. The
        // record's sign is DesProxy.makeSign over waresId, appUseSeq and transFlag joined without
        // separators, and the same sign is later given to the analytics tracker.
        PayTracker.sendPayCallback();

        this.chargeList = null;

        if (payLoader != null) {
            payLoader.endSession2();
        }
        Logger.trace("PayActivity", "onDestroy()", "");
        int resultCode = this.lastResultCode;
        PayRecord record = new PayRecord();

        record.transFlag = AppInstallChecker.getMetaValue((Context) activity, "trans_flag");
        record.appUseSeq = this.appUseSeq;
        record.appId = this.appId;
        record.waresId = this.waresId;
        record.acid = this.acid;

        StringBuilder signSource = new StringBuilder();
        signSource.append(record.waresId);
        signSource.append(record.appUseSeq);
        signSource.append(record.transFlag);
        record.sign = DesProxy.makeSign(signSource.toString());
        this.transSign = record.sign;

        if (resultCode == 1001) {
            // SUCCESS
            record.status = "0";
        } else {
            // FAIL
            record.status = "1";
        }

        // Without a session, the record gets the bound card info if itemStore has any. bindFlag is
        // then 1, and the fee type, payAmount and last pay type are copied as well.
        if (this.hasSession) {
            record.hasSession = 1;
        } else {
            record.hasSession = 0;
            if (this.itemStore != null) {
                cardInfo = this.itemStore.getCardInfo();
            }
            if (!TextUtils.isEmpty(cardInfo)) {
                record.cardInfo = cardInfo;
                record.bindFlag = 1;
                record.feeType = this.priceConfig.feeType;
                record.payAmount = this.payAmount;
                record.payType = this.lastPayType;

                // Only successful payments update saved preferences: last_pay_type for any type
                // except 7, and fastPayType for types 2, 11 and 8, each under its own key.
                if ("0".equals(record.status)) {
                    Logger.info("save last pay type: " + this.lastPayType);
                    if (7 != this.lastPayType) {
                        this.prefs.putInt("last_pay_type", this.lastPayType);
                    }

                    if (this.lastPayType == 2) {
                        this.prefs.putString("shenzhou_fast_pay_type", this.fastPayType);
                    } else if (this.lastPayType == 11) {
                        this.prefs.putString("gaoyang_fast_pay_type", this.fastPayType);
                    } else if (this.lastPayType == 8) {
                        this.prefs.putString("gamecard_fast_pay_type", this.fastPayType);
                    }
                }
            } else {
                record.bindFlag = 0;
            }
        }

        // The record is saved first. Analytics then receives the same sign and appId and is
        // committed last.
        PayRecorder.save(this, record);
        AnalyticsTracker2.getInstance(activity).setSign(this.transSign);
        AnalyticsTracker2.getInstance(activity).setAppId(this.appId);
        AnalyticsTracker2.getInstance(activity).commit();
    }

    public final void loadFeeStrategies() {
        // Reloads from the reg_fee_type preference split on #: "3#5" gives "3" and "5". An empty
        // or missing preference leaves the list empty, because it is cleared first.
        this.feeStrategies.clear();

        String feeStrategy = this.prefs.getString("reg_fee_type", "");

        if (feeStrategy != null && !"".equals(feeStrategy)) {
            String[] strategies = feeStrategy.split("#");
            int index = 0;
            int count = strategies.length;
            while (index < count) {
                this.feeStrategies.add(strategies[index]);
                ++index;
            }
        }
    }

    /** The share of a charge's surplus that is the service fee, in percent. */
    public static final class FeeConfig {
        public int feeRate;
    }

    /**
     * Only a message with what 1 has an effect. handleMessage runs on the looper passed to the
     * constructor, which start takes from its calling thread.
     */
    final class PayHandler extends Handler {
        public PayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    PayFlowController.this.showChargeView();
                    break;
                default:
                    break;
            }
        }
    }
}
