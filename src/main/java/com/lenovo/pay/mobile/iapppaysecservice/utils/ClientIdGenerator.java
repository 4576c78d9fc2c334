package com.lenovo.pay.mobile.iapppaysecservice.utils;

/** Makes the client's session key: a fresh random DES key for each session. */
public final class ClientIdGenerator {

    private ClientIdGenerator() {
    }

    public static String generate() {
        return DesProxy.newKey();
    }
}
