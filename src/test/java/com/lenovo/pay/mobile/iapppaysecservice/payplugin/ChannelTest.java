/*
 * Drives each pay channel end to end through Cashier: a pay type is chosen on the cashier, the
 * plug-in gets a sign or an order from the test's PayServer, the outside client, screen, SMS or
 * web page answers, and the test checks what the game's callback receives. Most tests run the
 * channel twice. The first run has no paid answer, so the game must get nothing and the order id
 * must still reach PayQueryController. The second run has the next payment answered and, where the
 * server confirms, the order marked paid, and the game gets 1001.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.android.app.PayService;
import com.android.internal.telephony.ISms;
import com.fastpay.sdk.activity.FastPay;
import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.Id_List;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.payeco.android.plugin.PayecoPluginLoadingActivity;
import com.tenpay.android.service.TenpayServiceHelper;

import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Each channel from its pay type on the cashier, through its plug-in and outside SDK, to the game's result. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest
{
  /**
   * Built fresh in setUp for each test, so every test has its own PayServer, activity and pay
   * flow.
   */
  private Cashier cashier;

  /**
   * Cashier's constructor starts the server, points the pay_server_url metadata at it, starts the
   * flow and idles until chargeView exists, so each test begins on the cashier.
   */
  @Before
  public void setUp() throws Exception
  {
    cashier = new Cashier();
  }

  /**
   * Runs after a failed test too, so the server started in setUp is always stopped.
   */
  @After
  public void tearDown()
  {
    cashier.stop();
  }

  /**
   * Only a PackageInfo with a package name is registered, so the client app counts as installed
   * but brings no activity or service with it.
   */
  private void install(String packageName)
  {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(cashier.activity.getPackageManager()).installPackage(info);
  }

  /**
   * First run: the Tenpay client is installed but given no answer, so after the sign no
   * "pay/result -> 0" is logged and the game gets nothing. Second run: the client answers "0" and
   * the server marks the order paid, and only then does the game get 1001.
   */
  @Test
  public void tenpayClientPaysOnlyWhenTheClientSaysPaidAndTheServerConfirms() throws Exception
  {
    cashier.flow.prefs.putString("bargainor_id", "1900000109");
    install(TenpayServiceHelper.SERVICE_PACKAGE);

    cashier.choose(9);
    cashier.awaitResultOr("account/sign -> 0");
    // One more idle after the sign lets the client's reply be handled before the test checks that
    // nothing reached the game.
    cashier.idle();
    assertNull(cashier.gameResult);
    assertFalse(cashier.server.requests().contains("pay/result -> 0"));
    // The unpaid order's id still reaches PayQueryController and matches the last order the server
    // issued.
    assertEquals(cashier.server.lastOrderId(), PayQueryController.lastOrderId);

    TenpayServiceHelper.answerNextPayment("0");
    // The requests logged so far are counted, so awaitRequest looks only at this second run's sign
    // and not the first one.
    int signs = cashier.server.requests().size();
    cashier.choose(9);
    cashier.awaitRequest("account/sign -> 0", signs);
    // Waiting for the second sign first means lastOrderId is read after this run's request was
    // logged.
    cashier.server.markPaid(cashier.server.lastOrderId());
    // Polls, at most 500 Cashier idles, until gameResult is set; null is passed as the request to
    // watch.
    cashier.awaitResultOr(null);
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }

  /** Runs the outside SDK screen the plug-in started for a result and hands its answer back. */
  private <T extends Activity> void answerStartedScreen(Class<T> screenClass) throws InterruptedException
  {
    // the server logs the sign before its reply reaches the main looper, which starts the screen
    for (int i = 0; i < 500 && shadowOf(cashier.activity).peekNextStartedActivityForResult() == null; i++)
      cashier.idle();
    // Takes the intent the plug-in started for a result off the shadow's queue, so a later call
    // sees the next one.
    ShadowActivity.IntentForResult started = shadowOf(cashier.activity).getNextStartedActivityForResult();
    // Fails at once if the plug-in started some other screen.
    assertEquals(screenClass.getName(), started.intent.getComponent().getClassName());
    // Builds and sets up the SDK screen from that intent; the result it sets while doing so is
    // what gets handed back.
    Activity screen = Robolectric.buildActivity(screenClass, started.intent).setup().get();
    // Passes the screen's result code and intent to the flow, with the request code the plug-in
    // used, as Android would through onActivityResult.
    cashier.flow.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    // Lets work posted while handling the result run before the caller asserts.
    cashier.idle();
  }

  /**
   * Same two-run pattern with no server confirmation step: the game gets 1001 right after the
   * second FastPay screen returns, with no markPaid call.
   */
  @Test
  public void fastPayPaysOnlyWhenTheFastPayScreenSaysPaid() throws Exception
  {
    cashier.flow.prefs.putString("fast_pay_cpid", "1001");
    cashier.flow.prefs.putString("fast_pay_key", "k1");

    cashier.choose(15);
    cashier.awaitResultOr("account/sign -> 0");
    answerStartedScreen(FastPay.class);
    assertNull(cashier.gameResult);
    assertEquals(cashier.server.lastOrderId(), PayQueryController.lastOrderId);

    // Only the next screen is set to answer RESULT_PAID, so the first run above saw no paid
    // answer.
    FastPay.answerNextPayment(FastPay.RESULT_PAID, null);
    int before = cashier.server.requests().size();
    cashier.choose(15);
    cashier.awaitRequest("account/sign -> 0", before);
    answerStartedScreen(FastPay.class);
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }

  /**
   * Same two-run pattern as Tenpay, but the client is reached through a bound service rather than
   * a screen started for a result.
   */
  @Test
  public void alipayClientPaysOnlyWhenTheClientSaysPaidAndTheServerConfirms() throws Exception
  {
    // the client is another app: installed, and its pay service given to the bind
    install("com.alipay.android.app");
    // Maps the explicit PAY intent to a PayService binder. The plug-in's bindService connects to
    // PayService in this process, and setupService runs onCreate before onBind.
    shadowOf(cashier.activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.alipay.android.app.PAY").setPackage("com.alipay.android.app"),
        new ComponentName("com.alipay.android.app", PayService.class.getName()),
        Robolectric.setupService(PayService.class).onBind(null));

    cashier.choose(1);
    cashier.awaitResultOr("account/sign -> 0");
    cashier.idle();
    assertNull(cashier.gameResult);
    assertFalse(cashier.server.requests().contains("pay/result -> 0"));
    assertEquals(cashier.server.lastOrderId(), PayQueryController.lastOrderId);

    // Only the next payment is answered true; the first run got no paid answer.
    PayService.answerNextPayment(true);
    int signs = cashier.server.requests().size();
    cashier.choose(1);
    cashier.awaitRequest("account/sign -> 0", signs);
    cashier.server.markPaid(cashier.server.lastOrderId());
    cashier.awaitResultOr(null);
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }

  /**
   * The card panel checks face value, number length and password length on the device, with a
   * toast for each problem and no account/order request, before it pays through the server.
   */
  @Test
  public void cardPanelChecksTheCardThenPaysThroughTheServer() throws Exception
  {
    // The face values are #-separated and use the same unit as the order's price of 600. Before
    // any pick the first one, 300 (a 3元 card), is in effect, which is why the first click is
    // refused.
    cashier.flow.prefs.putString("shenzhoufu_pay_szx", "300#600#1000");
    cashier.choose(2);
    View page = cashier.flow.chargeView.currentPage.view;
    // The order's price of 600 is shown as 6元.
    assertEquals("我需支付 6元", ((TextView) page.findViewById(Id_List.pay_tip)).getText().toString());
    // Each field is a compound view; its text box is the child with id et.
    EditText number = (EditText) page.findViewById(Id_List.card_num).findViewById(Id_List.et);
    EditText password = (EditText) page.findViewById(Id_List.card_pwd).findViewById(Id_List.et);

    // a 3元 card is smaller than the 6元 order: refused; then the 6元 card is picked
    number.setText("1234567890");
    password.setText("12345678");
    page.findViewById(Id_List.pay_btn).performClick();
    assertEquals("所选面额小于支付金额.", ShadowToast.getTextOfLatestToast());
    // Opens the face value spinner, whose list comes up as an alert dialog; item 1 is 600, the
    // value that matches the price.
    page.findViewById(Id_List.card_deno).findViewById(Id_List.spr).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

    // With the face value right, a 5-digit number is refused for its length; after that, an
    // 18-character password is refused while 8 characters pass.
    number.setText("12345");
    password.setText("12345678");
    page.findViewById(Id_List.pay_btn).performClick();
    assertEquals("卡号长度错误,请重新输入！", ShadowToast.getTextOfLatestToast());
    number.setText("1234567890");
    password.setText("123456789012345678");
    page.findViewById(Id_List.pay_btn).performClick();
    assertEquals("卡号对应的密码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
    // None of the refused clicks reached the server.
    assertFalse(cashier.server.requests().contains("account/order -> 0"));

    password.setText("12345678");
    page.findViewById(Id_List.pay_btn).performClick();
    // The valid card places an order; the server marks it paid and the game gets 1001.
    cashier.awaitResultOr("account/order -> 0");
    cashier.server.markPaid(cashier.server.lastOrderId());
    cashier.awaitResultOr(null);
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }

  /** Clicks the sure button of the dialog on top. */
  private void confirmDialog() throws InterruptedException
  {
    // Takes the last dialog shown and clicks the button whose name ResourceHelper resolves as
    // dlg_sure.
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(ResourceHelper.getId("dlg_sure")).performClick();
    cashier.idle();
  }

  /**
   * The SMS channel sends only after the confirm dialog. It queries the order only once the send's
   * sent intent fires, so marking the order paid is not enough by itself.
   */
  @Test
  public void carrierSmsWaitsForTheSentStatusThenQueriesTheOrder() throws Exception
  {
    // the phone's SMS service, which Robolectric lacks; its defaults say subscription 0, no IMS
    ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default()
    {
      @Override
      public IBinder asBinder()
      {
        // AIDL Default classes return null from asBinder, so a plain Binder is returned for the
        // service registration to hold.
        return new Binder();
      }
    });
    // SmsManager needs SEND_SMS for a send, so the permission is granted before the channel runs.
    shadowOf(cashier.activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    // The config has four colon-separated parts. The second part is checked as the destination,
    // and the text is built from the first and fourth parts plus the order id: "PAY#S1#" followed
    // by that id.
    cashier.flow.prefs.putString("huajian_unicom_pay", "PAY:10655:600:S1");

    cashier.choose(4);
    cashier.awaitResultOr("account/sign -> 0");
    cashier.idle();
    // The message is checked only after the sure button is clicked.
    confirmDialog();
    ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    assertEquals("10655", sent.getDestinationAddress());
    assertEquals("PAY#S1#" + cashier.server.lastOrderId(), sent.getText());

    // Another idle after sending shows that, without the sent status, no order query goes out and
    // the game gets nothing.
    cashier.idle();
    assertFalse(cashier.server.requests().contains("pay/result -> 0"));
    assertNull(cashier.gameResult);

    cashier.server.markPaid(cashier.server.lastOrderId());
    // Fires the sent PendingIntent with RESULT_OK, as the radio would once the SMS left. The order
    // is already marked paid, so the query that follows finds it paid.
    sent.getSentIntent().send(cashier.activity, Activity.RESULT_OK, new Intent());
    cashier.awaitResultOr(null);
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }

  /** Runs the Payeco plug-in screen the route started; it answers with its backAction broadcast. */
  private void answerPayecoScreen() throws InterruptedException
  {
    // The route starts the Payeco screen with plain startActivity, not for a result, so the plain
    // started-activity queue is read.
    Intent started = shadowOf(cashier.activity).getNextStartedActivity();
    assertEquals(PayecoPluginLoadingActivity.class.getName(), started.getComponent().getClassName());
    // Only setup is run here; nothing is handed to the flow's onActivityResult.
    Robolectric.buildActivity(PayecoPluginLoadingActivity.class, started).setup();
    // Lets the broadcast be delivered and handled on the main looper.
    cashier.idle();
  }

  /**
   * With no answer set, the plug-in's reply ends in a 取消支付 toast and no result. After
   * answerNextPayment("0000"), the second run gives 1001.
   */
  @Test
  public void payecoPaysOnlyWhenThePluginAnswersPaid() throws Exception
  {
    cashier.choose(22);
    cashier.awaitResultOr("account/sign -> 0");
    cashier.idle();
    answerPayecoScreen();
    assertNull(cashier.gameResult);
    assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    assertEquals(cashier.server.lastOrderId(), PayQueryController.lastOrderId);

    PayecoPluginLoadingActivity.answerNextPayment("0000");
    int before = cashier.server.requests().size();
    cashier.choose(22);
    cashier.awaitRequest("account/sign -> 0", before);
    answerPayecoScreen();
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }

  /** The WebView of the web pay dialog on top. */
  private static WebView webView(View view)
  {
    // Depth-first search: children are searched before the view itself, and the first WebView
    // found at any depth wins.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
    {
      WebView found = webView(((ViewGroup) view).getChildAt(i));
      if (found != null)
        return found;
    }
    // Returns null when neither the view nor anything under it is a WebView.
    return view instanceof WebView ? (WebView) view : null;
  }

  /**
   * For pay types 20 and 21, the dialog's cancel button picks web pay and a page loads under the
   * server's url. Backing out and confirming then sends a pay/result query, while the game still
   * gets no result.
   */
  @Test
  public void wapPagesLoadFromThePayServerAndLeaveTheOrderUnpaid() throws Exception
  {
    cashier.flow.prefs.putString("bargainor_id", "1900000109");
    // A new 1024-bit RSA private key, in its PKCS#8 encoding as Base64 text, is stored as
    // ali_rsa_private for the Alipay web route.
    KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
    keys.initialize(1024);
    cashier.flow.prefs.putString("ali_rsa_private", Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded()));
    // Each row pairs a pay type with the url prefix, after the server's url, that its page must
    // load from.
    String[][] pages = {{"20", "wap/alipay?"}, {"21", "wap/tenpay?token_id=R"}};
    for (String[] page : pages)
    {
      // Counted per round, so each round's waits and checks ignore the earlier round's requests.
      int before = cashier.server.requests().size();
      cashier.choose(Integer.parseInt(page[0]));
      Dialog choice = ShadowDialog.getLatestDialog();
      choice.findViewById(ResourceHelper.getId("dlg_cancel")).performClick(); // web pay
      cashier.awaitRequest("account/sign -> 0", before);
      Dialog web = ShadowDialog.getLatestDialog();
      // Reads the last url loaded into the WebView found under the dialog's decor view.
      String url = shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
      // The url is also the assert message, so a failure shows what was loaded.
      assertTrue(url, url.startsWith(cashier.server.url() + page[1]));
      // The back key goes straight to the dialog's onKeyDown.
      web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      cashier.idle();
      confirmDialog(); // "paid already" on the cancelled-pay dialog queries the order
      cashier.awaitRequest("pay/result -> 0", before);
      // Only this round's requests are searched, so the first page's query cannot satisfy the
      // second round.
      assertTrue(cashier.server.requests().subList(before, cashier.server.requests().size()).contains("pay/result -> 0"));
      assertNull(cashier.gameResult);
    }
  }
}
