/*
 * Checks AliPayResultParser against a sign made with a newly generated RSA key whose public half
 * is stored as ali_alipay_public. A correctly signed client result gives SIGN_OK, a result with a
 * field changed after signing gives SIGN_FAILED, and a 4000 status with an empty result gives
 * INVALID.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class AliPayResultParserTest
{
  @Test
  public void checksTheClientResultAgainstTheConfiguredAlipayKey() throws Exception
  {
    Context context = RuntimeEnvironment.getApplication();
    KeyPair alipay = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    // No Base64 is imported, so this is the Base64 class of this package, not java.util's.
    new ConfigStore(context).putString("ali_alipay_public", Base64.encode(alipay.getPublic().getEncoded()));
    String content = "partner=\"2088\"&out_trade_no=\"T1\"&success=\"true\"";
    Signature signer = Signature.getInstance("SHA1withRSA");
    signer.initSign(alipay.getPrivate());
    signer.update(content.getBytes("utf-8"));
    // The sign covers only the content before sign_type: SHA1withRSA over its UTF-8 bytes,
    // appended in quotes.
    String signed = content + "&sign_type=\"RSA\"&sign=\"" + Base64.encode(signer.sign()) + "\"";

    AliPayResultParser paid = new AliPayResultParser("resultStatus={9000};memo={};result={" + signed + "}", context);
    assertEquals(AliPayResultParser.SIGN_OK, paid.check());
    assertEquals("9000", paid.resultStatus);

    // Changing T1 to T2 after signing leaves the old sign in place, so it no longer matches the
    // content.
    String forged = signed.replace("T1", "T2");
    assertEquals(AliPayResultParser.SIGN_FAILED,
        new AliPayResultParser("resultStatus={9000};memo={};result={" + forged + "}", context).check());
    // what PaymentTask reports when the client cannot be reached
    assertEquals(AliPayResultParser.INVALID,
        new AliPayResultParser("resultStatus={4000};memo={Alipay client unavailable};result={}", context).check());
  }
}
