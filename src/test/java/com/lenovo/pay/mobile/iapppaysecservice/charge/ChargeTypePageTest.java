/*
 * Drives the SDK's recharge screens in Robolectric. Each test opens the cashier the way a game
 * does, taps the recharge button, and then works one channel against a PayServer on a local port.
 * A LoopbackRedirect sends the SDK's port-6488 traffic to that server. Progress is checked through
 * the server's request log, whose entries read like "account/chargelist -> 0", and through the
 * views, toasts, dialogs and SMS the SDK produces. Views are found by their shown text. Every wait
 * interleaves a real sleep, which lets the server answer, with main-looper time, which lets the
 * SDK handle the answer.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.internal.telephony.ISms;
import com.belnerel.gamesdk.LoopbackRedirect;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.mpay.ifmgr.PayManagerActivity;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.String_List;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.server.PayServer;
import com.lenovo.plat.MyApplication;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The recharge screens, from the cashier's recharge button, against the pay server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTypePageTest {
    // One server for the class: the SDK keeps the keys it exchanged with it between payments
    // (keys from another class's server are dropped first, as the SDK does when they expire).
    static PayServer server;
    /**
     * Kept for the class so that stopServer can remove the redirect after the last test.
     */
    static LoopbackRedirect redirect;
    /**
     * The decor view of the current PayManagerActivity; find and fields search only under it, and
     * openCashier replaces it.
     */
    View root;
    /**
     * Result codes the game callback receives, in order; JUnit builds a new instance per test, so
     * each test starts with an empty list.
     */
    final List<Integer> results = new ArrayList<Integer>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Empties the ActivityTracker singleton before this class opens its first cashier.
        ActivityTracker.getInstance().clear();
        server = new PayServer(0);
        server.start();
        redirect = LoopbackRedirect.install().port(6488, Integer.parseInt(server.url().replaceAll(".*:(\\d+)/", "$1")));
    }

    @AfterClass
    public static void stopServer() {
        redirect.uninstall();
        server.stop();
    }

    @Before
    public void openChannelList() throws Exception {
        // Every test starts on the channel list, so each one also leaves one more chargelist
        // request in the server log.
        openCashier();
        tap(find("充值"));
        settle();
    }

    /** SDKApi.init and startPay as a game calls them; the game's results go to {@link #results}. */
    void openCashier() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Reading the subscriber id and SIM operator needs READ_PHONE_STATE; the telecom test
        // later switches the operator from 46001 to 46003.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSubscriberId("460011234567890");
        shadowOf(phone).setSimOperator("46001");
        PackageInfo service = new PackageInfo(); // the pay service app the phone-bill channels need
        service.packageName = AppInstallChecker.SERVICE_PACKAGE;
        service.versionName = String_List.Version;
        shadowOf(game.getPackageManager()).installPackage(service);
        SDKApi.init(game, 1, "sample.app.id");
        // The price 600 is what the trade record later shows as 6.00元.
        SDKApi.startPay(game, "appid=sample.app.id&waresid=1&quantity=1&exorderno=E1&price=600&notifyurl=http://127.0.0.1/n",
                new IPayResultCallback() {
                    public void onPayResult(int code, String sign, String data) {
                        results.add(code);
                    }
                });
        // The cashier is built from the intent startPay fired at the game, so it gets the same
        // extras a real start would.
        root = Robolectric.buildActivity(PayManagerActivity.class, shadowOf(game).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        settle();
    }

    @Test
    public void rechargeButtonListsTheChannelsOfTheChargeList() throws Exception {
        // The last logged request, right after the recharge tap, must be the successful
        // charge-list fetch that fills the channels.
        assertTrue(server.requests().get(server.requests().size() - 1).equals("account/chargelist -> 0"));
        for (String channel : new String[] {"支付宝充值", "充值卡充值", "财付通充值", "银行卡充值", "游戏卡充值", "高阳卡充值", "联通话费充值"})
            assertNotNull(channel, find(channel));
    }

    @Test
    public void cardRechargeIsPolledAndEndsOnTheCashierWithTheNewBalance() throws Exception {
        rechargeByCard();
        assertNotNull(find("星桥收银台"));
        assertNotNull("50 yuan at 10 V币 a yuan", find("500"));
    }

    @Test
    public void recordTabsLoadTheServersPagesOfTheBalancePaymentAndTheCardRecharge() throws Exception {
        String recharge = rechargeByCard();
        // Waits until the cashier shows the new 500 balance before paying from it.
        find("500");
        String payment = MyApplication.getInstance().getPayActivity().itemStore.getOrderId();
        tap(root.findViewById(21)); // the pay row, bound to the balance (7)
        // Confirms the payment dialog that the pay row opens.
        ShadowDialog.getLatestDialog().findViewById(ResourceHelper.getId("dlg_sure")).performClick();
        for (int i = 0; i < 100 && results.isEmpty(); i++)
            step();
        // The first code the game's callback gets must be 1001.
        assertEquals(Integer.valueOf(1001), results.get(0));

        // Opens a new cashier, and with it a new root, whose record tabs are checked next.
        openCashier();
        tap(find("交易记录"));
        assertTrue(page(521).contains(payment + " 6.00元 已支付"));
        tap(find("充值记录查询"));
        assertTrue(page(528).contains(recharge + " 50.00元 已支付"));
    }

    /** The page the record web view was told to load, fetched from the pay server stand-in. */
    String page(int webViewId) throws Exception {
        String url = shadowOf((WebView) root.findViewById(webViewId)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url()));
        // With "\\A" as the delimiter the whole response is one token, so next() returns the full
        // page.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // Tags become spaces and whitespace runs collapse, so "<td>E1</td><td>6.00元</td>" reads "
        // E1 6.00元 " and a record row can be matched as one string.
        return page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    }

    /** Recharges 50 yuan by card from the channel list; returns the recharge's order id. */
    String rechargeByCard() throws Exception {
        tap(find("充值卡充值"));
        settle();
        List<EditText> fields = fields();
        // Fields come in tree order: the card number first, then the card password.
        fields.get(0).setText("1234567890");
        fields.get(1).setText("12345678");
        // Request count before the tap; the following log entries are checked by index from here.
        int sent = server.requests().size();
        tap(find("充值V币"));
        for (int i = 0; i < 50 && server.requests().size() == sent; i++)
            step();
        assertEquals("account/command -> 0", server.requests().get(sent));
        String recharge = server.lastOrderId();
        // Marks the recharge paid on the server so that the SDK's following balance query reports
        // it.
        server.markPaid(recharge);
        // Waits for the second request after the tap, which must be the balance query.
        for (int i = 0; i < 100 && server.requests().size() < sent + 2; i++)
            step();
        assertEquals("account/balance -> 0", server.requests().get(sent + 1));
        return recharge;
    }

    @Test
    public void amountEntryRechargeSendsTheTypedAmount() throws Exception {
        // no Alipay client on this phone: binding its pay service fails, as on a device without it
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.alipay.android.app.PAY");
        tap(find("支付宝充值"));
        settle();
        EditText amount = fields().get(0);
        amount.requestFocus();
        amount.setText("30");
        // 30 yuan at ten V币 a yuan gives the 300 estimate.
        assertNotNull(find("预计将到账300个V币"));
        int sent = server.requests().size();
        tap(find("充值V币"));
        for (int i = 0; i < 100 && server.requests().size() == sent; i++)
            step();
        // Lets the SDK handle the sign answer before the log is read.
        settle();
        assertEquals("account/sign -> 0", server.requests().get(server.requests().size() - 1));
    }

    @Test
    public void phoneBillRechargeSendsTheSmsThenPollsUntilCredited() throws Exception {
        // the phone's SMS service, which Robolectric lacks; its defaults say subscription 0, no IMS
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // Balance before the recharge, compared once polling has credited it.
        int before = UserInfoManager.getInstance().balance;
        tap(find("联通话费充值"));
        settle();
        assertNotNull(find("预计将到账100个V币"));
        // The amount texts sit two levels below the GridView; item 1 is 20元, which moves the
        // estimate from 100 to 200 V币.
        GridView grid = (GridView) find("20元").getParent().getParent();
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertNotNull(find("预计将到账200个V币"));
        int sent = server.requests().size();
        tap(find("充值V币"));
        View send = null; // the sure button of the SMS notice that the signed order brings
        // Polls up to 100 steps until the latest dialog's sure button is on screen; if it never
        // shows, send stays null or hidden and the click below fails.
        for (int i = 0; i < 100 && (send == null || !send.isShown()); i++) {
            step();
            send = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(ResourceHelper.getId("dlg_sure"));
        }
        send.performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10655", sms.getDestinationAddress());
        assertEquals("2#b#" + server.lastOrderId(), sms.getText());
        // Fires the sent PendingIntent with RESULT_OK, as the radio would after sending; after
        // this the SDK must query the balance.
        sms.getSentIntent().send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 100 && server.requests().size() < sent + 2; i++)
            step();
        assertEquals("account/balance -> 0", server.requests().get(sent + 1));
        // Only now is the order paid, so the balance change can only come from polling after the
        // SMS.
        server.markPaid(server.lastOrderId());
        for (int i = 0; i < 100 && UserInfoManager.getInstance().balance == before; i++)
            step();
        // 20 yuan raises the balance field by 2000, ten times the 200 V币 shown.
        assertEquals(before + 2000, UserInfoManager.getInstance().balance);
        settle();
        MyApplication.getInstance().getPayActivity().chargeView.onBack(); // the channel list back to the cashier
        // The cashier shows the balance divided by ten, e.g. a balance of 2000 shows as "200".
        assertNotNull("20 yuan at 10 V币 a yuan", find(String.valueOf((before + 2000) / 10)));
    }

    @Test
    public void aPhoneBillAmountThatNoChannelOfItsTypeSellsSendsNothing() throws Exception {
        // a telecom SIM: the unicom phone-bill recharge lists the telecom channel's amounts
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimOperator("46003");
        // Saves a telecom channel entry in the SDK's prefs before the channel list opens.
        MyApplication.getInstance().getPayActivity().prefs.putString("huajian_telecom_pay", "3:10659:3000:c");
        tap(find("联通话费充值"));
        settle();
        assertNotNull(find("30元"));
        int sent = server.requests().size();
        tap(find("充值V币"));
        settle();
        assertEquals("nothing was sent", sent, server.requests().size());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                ResourceHelper.getString("pay_deno_no_charge_to_pay")));
    }

    @Test
    public void inputErrorsShowTheCodesOwnMessages() throws Exception {
        int sent = server.requests().size();
        tap(find("充值卡充值"));
        settle();
        tap(find("充值V币"));
        // Tapping with both fields empty warns about the card number first.
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        List<EditText> fields = fields();
        fields.get(0).setText("1234567890");
        // A 4-digit password is under the 8-digit minimum and triggers the length message.
        fields.get(1).setText("1234");
        tap(find("充值V币"));
        assertEquals("卡密长度应最小为8位.", ShadowToast.getTextOfLatestToast());

        // Drains pending main-looper work before leaving the card page.
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.getInstance().getPayActivity().chargeView.onBack();
        settle();
        tap(find("支付宝充值"));
        settle();
        EditText amount = fields().get(0);
        amount.requestFocus();
        // 2000 yuan is above the 1000 yuan cap.
        amount.setText("2000");
        tap(find("充值V币"));
        assertEquals("输入的金额不能超过1000元,请重新输入!", ShadowToast.getTextOfLatestToast());
        // No rejected input may reach the server in this test.
        assertEquals("nothing was sent", sent, server.requests().size());
    }

    /** Finds the shown view with this text, letting the stand-in answer for up to 20 s first. */
    View find(String text) throws InterruptedException {
        // Looks once, then retries for up to 100 steps (10 s of sleep, 20 s of looper time), so
        // null means the view was not shown by then.
        View found = find(root, text);
        for (int i = 0; found == null && i < 100; i++) {
            step();
            found = find(root, text);
        }
        return found;
    }

    /**
     * Searches depth first, and the first shown TextView whose text matches exactly wins; EditText
     * is a TextView, so typed text can match too.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown())
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    List<EditText> fields() {
        List<EditText> out = new ArrayList<EditText>();
        collect(root, out);
        return out;
    }

    static void collect(View v, List<EditText> out) {
        // Only shown fields count, in depth-first order, so fields on hidden pages do not shift
        // the indexes.
        if (v instanceof EditText && v.isShown())
            out.add((EditText) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view, or the nearest parent that listens for taps. */
    static void tap(View v) {
        // Climbs parents until one has a click listener; some ancestor must have one, otherwise
        // the climb reaches a parent that is not a View and the cast fails.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
    }

    /** Lets the stand-in answer and the main looper run what the answers bring. */
    static void settle() throws InterruptedException {
        // 30 steps: 3 s of real sleep and 6 s of looper time.
        for (int i = 0; i < 30; i++)
            step();
    }

    static void step() throws InterruptedException {
        // The sleep gives the server thread real time, and the idle advances the main looper clock
        // by 200 ms, running whatever has come due.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
