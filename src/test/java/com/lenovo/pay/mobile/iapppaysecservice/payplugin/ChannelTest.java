package com.lenovo.pay.mobile.iapppaysecservice.payplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.lenovo.pay.mobile.iapppaysecservice.payflow.PayQueryController;
import com.lenovo.pay.server.PayServerOrders;
import com.tenpay.android.service.TenpayServiceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each channel from its pay type on the cashier, through its plug-in and outside SDK, to the game's result. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest
{
  private Cashier cashier;

  @Before
  public void setUp() throws Exception
  {
    cashier = new Cashier();
  }

  @After
  public void tearDown()
  {
    cashier.stop();
  }

  private void install(String packageName)
  {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(cashier.activity.getPackageManager()).installPackage(info);
  }

  @Test
  public void tenpayClientPaysOnlyWhenTheClientSaysPaidAndTheServerConfirms() throws Exception
  {
    cashier.flow.prefs.putString("bargainor_id", "1900000109");
    install(TenpayServiceHelper.SERVICE_PACKAGE);

    cashier.choose(9);
    cashier.awaitResultOr("account/sign -> 0");
    cashier.idle();
    assertNull(cashier.gameResult);
    assertFalse(cashier.server.requests().contains("pay/result -> 0"));
    assertEquals(PayServerOrders.latest(cashier.server), PayQueryController.lastOrderId);

    TenpayServiceHelper.answerNextPayment("0");
    int signs = cashier.server.requests().size();
    cashier.choose(9);
    cashier.awaitRequest("account/sign -> 0", signs);
    cashier.server.markPaid(PayServerOrders.latest(cashier.server));
    cashier.awaitResultOr(null);
    assertEquals(Integer.valueOf(1001), cashier.gameResult);
  }
}
