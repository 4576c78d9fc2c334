/*
 * Runs the whole payment in Robolectric. A test inits SDKApi and calls startPay as a game does,
 * builds PayManagerActivity from the intent that call starts, and waits for the PayFlowController
 * to reach the cashier. Before each test the local PayServer's URL is written into the app's
 * metadata, and the server's credit, offerFees and offerClaim shape what pricing returns. Tests
 * then tap rows and dialog buttons. They check the cashier's texts, the server's request log, and
 * the code, sign and info the game's callback receives. Every wait alternates a short sleep with
 * main-looper time.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.mpay.ifmgr.PayManagerActivity;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.server.PayServer;
import com.lenovo.plat.MyApplication;
import com.lenovo.plat.PayProxy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;

/** The pay flow from SDKApi.startPay through the cashier to the game's callback, against the pay server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowControllerTest {

    /** One stand-in for the class: the client keeps its session keys in statics across tests. */
    private static PayServer server;
    /**
     * The server's base URL, kept together with it across the tests of the class.
     */
    private static String url;
    /**
     * Each callback's code, sign and info, in arrival order.
     */
    private final List<Object[]> results = new ArrayList<Object[]>();
    private PayManagerActivity activity;
    /**
     * The controller MyApplication exposes once the cashier activity is built.
     */
    private PayFlowController flow;

    @Before
    public void pointAtServer() throws Exception {
        // Starts the server once for the class; stopServer nulls it, so a later class starts a new
        // one.
        if (server == null) {
            server = new PayServer(0);
            url = server.start();
        }
        // Robolectric builds a new application for each test, so the metadata is written again
        // every time; a null bundle is replaced first.
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("pay_server_url", url);
        info.metaData.putString("pay_sandbox_url", url); // PayProxy.init: LANDSCAPE (0) is sandbox mode
        // Gives the SDK a subscriber id to read.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSubscriberId("460001234567890");
    }

    /** The client's cached keys and token belong to this stand-in; the next class starts from none. */
    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
        ActivityTracker.getInstance().clear();
        PayManager.getInstance().updateToken("");
    }

    private void startPay(int price) throws Exception {
        // Portrait is the default orientation for these tests.
        startPay(SDKApi.PORTRAIT, price);
    }

    /** SDKApi.init and startPay as a game calls them; waits until the cashier shows. */
    private void startPay(int orientation, int price) throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SDKApi.init(game, orientation, "app1");
        SDKApi.startPay(game, "appid=app1&waresid=1&quantity=1&exorderno=E100&price=" + price + "&signvalue=s",
                new IPayResultCallback() {
                    @Override
                    public void onPayResult(int code, String sign, String info) {
                        results.add(new Object[] {code, sign, info});
                    }
                });
        // startPay starts the cashier through the game; the intent is checked before it is used to
        // build the activity.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PayManagerActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(PayManagerActivity.class, intent).setup().get();
        flow = MyApplication.getInstance().getPayActivity();
        waitFor("the cashier after session and pricing", new Callable<Boolean>() {
            public Boolean call() {
                // chargeView is set only once session and pricing have finished.
                return flow.chargeView != null;
            }
        });
    }

    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        // Up to 400 rounds of 25 ms sleep plus 25 ms of looper time, about 10 s, then asserts with
        // the description so that a timeout names what was awaited.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(what, done.call());
    }

    private void waitForResult() throws Exception {
        waitFor("the game's callback", new Callable<Boolean>() {
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    /**
     * Collects shown TextView texts depth first, each followed by '|', so "10|个V币" means "10" and
     * "个V币" are adjacent, separate texts.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Waits for a dialog showing the message, then clicks its sure or cancel button. */
    private static void answerDialog(final String message, String button) throws Exception {
        waitFor("a dialog: " + message, new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog still showing counts, so an earlier, closed dialog with the same
                // text does not match.
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(message);
            }
        });
        // The button id is resolved by name through ResourceHelper, then the looper runs what the
        // click set off.
        ShadowDialog.getLatestDialog().findViewById(ResourceHelper.getId(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cashier's pay row, bound to the primary pay type (balance, 7) by the stand-in's pricing. */
    private void clickPayRow() {
        activity.findViewById(21).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPayShowsTheCashierFilledFromPricing() throws Exception {
        startPay(100);
        String shown = texts(activity.getWindow().getDecorView());
        // With a price of 100 the cashier must show 1元 and 10 V币, along with the user and ware
        // names from pricing.
        assertTrue(shown, shown.contains("uid-local_player"));
        assertTrue(shown, shown.contains("1元"));
        assertTrue(shown, shown.contains("10|个V币"));
        assertTrue(shown, shown.contains("wares 1|"));
        assertTrue(shown, shown.contains("余额支付"));
        // Pricing must bind the default item to account type 7, the balance.
        assertEquals(7, flow.defaultItem.payAccount);
        assertTrue(shown, shown.contains("更多\n支付"));
    }

    @Test
    public void theFeeShownIsTheEntryBehindItsNameWhenAnUnnamedEntryComesFirst() throws Exception {
        // The first fee entry has no FeeUrl; the fee chosen and shown must be the 200 entry named
        // by its FeeUrl.
        server.offerFees(new JSONArray().put(new JSONObject().put("FeeType", 10).put("Price", 100))
                .put(new JSONObject().put("FeeType", 2).put("Price", 200).put("FeeUrl", "两元档"))
                .put(new JSONObject().put("FeeType", 3).put("Price", 500).put("FeeUrl", "五元档")));
        startPay(100);
        assertEquals(200, flow.priceConfig.getPrice());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("两元档|"));
    }

    @Test
    public void balancePaymentGivesTheGame1001AndTheSignedResult() throws Exception {
        // Crediting 500 covers the price of 100.
        server.credit("uid-local_player", 500);
        startPay(100);
        clickPayRow();
        answerDialog(ResourceHelper.getString("pay_btn_sure"), "dlg_sure");
        waitForResult();

        assertEquals(1001, results.get(0)[0]);
        // The info string joins the app id, the ware id, the order number and a final 0 with '&'.
        assertEquals("app1&1&E100&0", results.get(0)[2]);
        // The sign opens, with the public half of the key pricing handed over, to "exOrderNo&1001".
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The modulus is read back as a decimal string under AppModKey, with public exponent
        // 65537.
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(flow.tmpKeyPrefs.getString("AppModKey", "")), BigInteger.valueOf(65537))));
        // The hex sign becomes bytes; toByteArray adds a leading zero byte when the top bit is
        // set, e.g. 129 bytes for a 128-byte block, and skip drops that byte.
        byte[] sign = new BigInteger((String) results.get(0)[1], 16).toByteArray();
        int skip = sign.length > 128 ? sign.length - 128 : 0;
        assertEquals("E100&1001", new String(rsa.doFinal(sign, skip, sign.length - skip), "UTF-8"));
        // After the callback the cashier activity must be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void aLandscapeInitShowsTheLandscapeCashierWhoseBalancePayGives1001() throws Exception {
        server.credit("uid-local_player", 500);
        startPay(SDKApi.LANDSCAPE, 100);
        // View 8772 must be on screen, which shows the landscape layout was used.
        assertTrue(activity.findViewById(8772).isShown()); // RecordPanelFactory's landscape page
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("uid-local_player|"));
        assertTrue(shown, shown.contains("wares 1|"));
        assertTrue(shown, shown.contains("1元|"));
        assertTrue(shown, shown.contains("余额支付"));

        activity.findViewById(20).performClick(); // the landscape pay row
        shadowOf(Looper.getMainLooper()).idle();
        answerDialog(ResourceHelper.getString("pay_btn_sure"), "dlg_sure");
        waitForResult();
        assertEquals(1001, results.get(0)[0]);
    }

    @Test
    public void aBalanceTooLowOpensTheRechargeList() throws Exception {
        // 100000 is far above the 500 any test here credits, so paying must ask to recharge with
        // the pay_go dialog.
        startPay(100000);
        clickPayRow();
        answerDialog(ResourceHelper.getString("pay_go"), "dlg_sure");
        waitFor("the recharge list", new Callable<Boolean>() {
            public Boolean call() {
                // 2301 is the statId the recharge-list page carries.
                return flow.chargeView.currentPage.statId == 2301;
            }
        });
        assertTrue(server.requests().toString(), server.requests().contains("account/chargelist -> 0"));
        // The recharge page's view must be what the container shows.
        assertEquals(flow.chargeView.currentPage.view, flow.chargeView.container.getChildAt(0));

        // Back from the recharge list returns to the cashier's own page, not to the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After back, the current page must be the cashier view itself, with its view back in the
        // container.
        assertEquals(flow.chargeView, flow.chargeView.currentPage.page);
        assertEquals(flow.chargeView.currentPage.view, flow.chargeView.container.getChildAt(0));
    }

    @Test
    public void anUnpaidOrderIsPolledThenReportedAsTimedOut() throws Exception {
        startPay(100);
        String orderId = flow.itemStore.getOrderId();
        // Starts result polling for the order directly, without paying it.
        new PayQueryController(flow).queryPayResult2(1, orderId, null);
        answerDialog(ResourceHelper.getString("pay_query_payresult_time_out"), "dlg_cancel");

        int polls = 0;
        for (String request : server.requests()) {
            polls += request.equals("pay/result -> 0") ? 1 : 0;
        }
        // An unpaid order is polled exactly four times before the time-out dialog, which is
        // answered with cancel.
        assertEquals(4, polls);
        assertEquals(orderId, PayQueryController.lastOrderId);
        // A time-out gives the game no callback.
        assertTrue(results.isEmpty());
    }

    @Test
    public void aPricingWithClaimsBringsTheRewardDialog() throws Exception {
        server.credit("uid-local_player", 150);
        server.offerClaim("uid-local_player", "first charge gift", 300);
        server.offerClaim("uid-local_player", "second gift", 150);
        startPay(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        // The 300 claim shows as 30个V币, one V币 per ten balance units.
        assertTrue(shown, shown.contains("first charge gift|30个V币"));
        // The expected display after claiming: the current balance plus 300, formatted the way the
        // cashier formats it.
        final String held = flow.formatYingyongdou(UserInfoManager.getInstance().balance + 300);

        final Dialog claimed = dialog;
        // 816 << 4 | 5 is 13061, the claim button; the close button below is 816 << 4, which is
        // 13056.
        dialog.findViewById(816 << 4 | 5).performClick();
        waitFor("the claimed reward", new Callable<Boolean>() {
            public Boolean call() {
                return texts(claimed.getWindow().getDecorView()).contains("我已领取");
            }
        });
        assertTrue(server.requests().contains("account/claim -> 0"));
        dialog.findViewById(816 << 4).performClick(); // close
        // Closing the reward dialog must refresh the cashier balance to the server's, which now
        // includes the claimed 300.
        waitFor("the cashier showing the server's balance " + held, new Callable<Boolean>() {
            public Boolean call() {
                return flow.chargeView.balanceValue.getText().toString().equals(held);
            }
        });
        // A second cashier must start from the same refreshed balance.
        startPay(100);
        assertEquals(held, flow.chargeView.balanceValue.getText().toString());
    }

    @Test
    public void aPayActivityTheSystemRecreatesInAFreshProcessCloses() throws Exception {
        // a fresh process: SDKApi's statics are unset and the game has not run init
        SDKApi.mParamUrl = null;
        SDKApi.m_iAppCallbackListener = null;
        java.lang.reflect.Field initialized = PayProxy.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayManagerActivity.class)
                .putExtra("input_param", "appid=app1&waresid=1&quantity=1&exorderno=E100&price=100&signvalue=s");
        // Passing a saved-state Bundle makes setup act as a system recreation; with no init, the
        // activity must finish itself.
        activity = Robolectric.buildActivity(PayManagerActivity.class, intent).setup(new Bundle()).get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backThenStoppingThePaymentGivesTheGame1003() throws Exception {
        startPay(100);
        // Back opens the exit dialog, and its sure button stops the payment, which must give the
        // game 1003.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerDialog(ResourceHelper.getString("pay_is_exit"), "dlg_sure");
        waitForResult();

        assertEquals(1003, results.get(0)[0]);
        assertTrue(activity.isFinishing());
    }
}
