package com.lenovo.pay.mobile.iapppaysecservice.payplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.openid.UserInfoManager;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.flow.PayRouter;
import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ActivityTracker;
import com.lenovo.pay.mobile.model.PayAccountInfo;
import com.lenovo.pay.server.PayServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: a game's pay call against the pay server stand-in, up to the cashier, then a pay
 * type chosen on it; records the result the game gets.
 */
final class Cashier
{
  final PayServer server;
  final Activity activity;
  final PayFlowController flow = new PayFlowController();
  Integer gameResult;

  Cashier() throws Exception
  {
    // PayServer is constructed here but only started below, because start() is what gives the
    // address the pay code must read.
    server = new PayServer(0);
    Application application = RuntimeEnvironment.getApplication();
    // The pay code reads its server address from the application meta-data, so this must be set
    // before flow.start runs.
    shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
        .applicationInfo.metaData.putString("pay_server_url", server.start());
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // These singletons keep their state from one test to the next, so each cashier starts with a
    // cleared tracker, an empty token and no session.
    ActivityTracker.getInstance().clear();
    PayManager.getInstance().updateToken("");
    UserInfoManager.getInstance().mSt = null;
    LenovoIDApi.setAccount("player1");
    Map<String, String> params = new HashMap<String, String>();
    params.put("appid", "app1");
    params.put("waresid", "1");
    params.put("quantity", "1");
    params.put("exorderno", "EX1");
    params.put("price", "600");
    params.put("signvalue", "");
    flow.start(activity, params, new IPayResultCallback()
    {
      @Override
      public void onPayResult(int resultCode, String signValue, String resultInfo)
      {
        gameResult = resultCode;
      }
    });
    // This waits at most 500 rounds, about 50 s of fake time and 10 s of real time, and stops once
    // the cashier view exists. If that never happens the constructor still returns, and the next
    // step fails.
    for (int i = 0; i < 500 && flow.chargeView == null; i++)
      idle();
  }

  void idle() throws InterruptedException
  {
    // the fake clock moves on too, so the result polls and status polls come due
    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    // The real sleep gives work on other threads, such as the pay server's replies, time to reach
    // the main looper.
    Thread.sleep(20);
  }

  /** The pay type picked on the cashier, as its click listeners hand it to the router. */
  void choose(int payAccount) throws InterruptedException
  {
    PayAccountInfo info = new PayAccountInfo();
    info.payAccount = payAccount;
    info.discount = 100;
    info.ifSplit = 1;
    info.payAccountDesc = "type " + payAccount;
    PayRouter.route((PayContext) flow.chargeView, info, null);
    idle();
  }

  /** Polls until the game got a result or the pay server saw the given request. */
  void awaitResultOr(String request) throws InterruptedException
  {
    // With a null request the list never matches, so awaitResultOr(null) waits only for the game's
    // result.
    for (int i = 0; i < 500 && gameResult == null && !server.requests().contains(request); i++)
      idle();
  }

  /** Polls until the pay server got the given request after the first {@code from} ones. */
  void awaitRequest(String request, int from) throws InterruptedException
  {
    // Only requests after the first from count, so the same request left over from an earlier
    // choose does not end the wait.
    for (int i = 0; i < 500 && !server.requests().subList(from, server.requests().size()).contains(request); i++)
      idle();
    // One more round lets the reply to the request just seen be handled on the main looper.
    idle();
  }

  void stop()
  {
    server.stop();
  }
}
