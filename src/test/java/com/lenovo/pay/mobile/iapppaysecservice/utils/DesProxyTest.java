/*
 * Exercises DesProxy three ways: a DES round trip under a ClientIdGenerator key, a session key
 * sent under a pair from createKeyPair, and RSA with a raw modulus and exponent given as decimal
 * strings, opened here with BigInteger.modPow.
 */
package com.lenovo.pay.mobile.iapppaysecservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesProxyTest {

    @Test
    public void desRoundTripWithTheSessionKeyAndWrongKeyGivesNoPlainText() {
        String key = ClientIdGenerator.generate();
        String secret = "6228480402564890018";
        String encrypted = DesProxy.encrypt(secret, key);

        assertNotEquals(secret, encrypted);
        assertEquals(secret, DesProxy.decrypt(encrypted, key));
        // A wrong key gives something other than the secret.
        assertNotEquals(secret, DesProxy.decrypt(encrypted, "wrongkey"));
        // Input that is not hex decrypts to an empty string rather than throwing.
        assertEquals("", DesProxy.decrypt("not hex", key));
    }

    @Test
    public void sessionKeyTravelsUnderTheKeyPairSentAtInit() {
        DesProxy.KeyPair pair = DesProxy.createKeyPair();
        String sessionKey = ClientIdGenerator.generate();
        // Encrypted with keys A and B and read back with the public key and B; passing B and A
        // instead does not give the session key.
        String sent = DesProxy.encrypt(sessionKey, pair.getKeyA(), pair.getKeyB());

        assertEquals(sessionKey, DesProxy.decrypt(sent, pair.getPublicKey(), pair.getKeyB()));
        assertNotEquals(sessionKey, DesProxy.decrypt(sent, pair.getKeyB(), pair.getKeyA()));
    }

    @Test
    public void payResultIsSignedWithTheAppsPrivateKeyAndOpensWithItsPublicKey() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        java.security.KeyPair rsa = gen.generateKeyPair();
        BigInteger modulus = ((RSAPublicKey) rsa.getPublic()).getModulus();
        // The private exponent and the modulus are passed as decimal strings through toString().
        BigInteger exponent = ((RSAPrivateKey) rsa.getPrivate()).getPrivateExponent();

        String hex = DesProxy.encryptWithModulus("order42&0", exponent.toString(), modulus.toString());
        // Opening with the public exponent gives the PKCS#1 block, which ends with the text.
        BigInteger publicExponent = ((RSAPublicKey) rsa.getPublic()).getPublicExponent();
        // BigInteger.toByteArray drops the block's leading zero byte, and ISO-8859-1 maps each
        // byte to one char, so the tail can be compared as text.
        byte[] block = new BigInteger(hex, 16).modPow(publicExponent, modulus).toByteArray();
        assertTrue(new String(block, "ISO-8859-1").endsWith("\0order42&0"));
        // Key parts that are not numbers give an empty result rather than an exception.
        assertTrue(DesProxy.encryptWithModulus("x", "bad", "key").isEmpty());
    }
}
