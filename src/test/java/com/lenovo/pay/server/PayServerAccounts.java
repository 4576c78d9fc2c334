package com.lenovo.pay.server;

/** Test helper: gives a stand-in account a balance, as a recharge made earlier would have. */
public final class PayServerAccounts {
    public static void credit(PayServer server, String account, int amount) {
        synchronized (server) {
            server.accountUser(account).balance += amount;
        }
    }
}
