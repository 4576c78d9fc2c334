/*
 * Receives an account operation's outcome: one of the three return codes, a message and a user
 * result string.
 */
package com.lenovo.mpay.ifmgr;

public interface IAccountCallback {
    public final static int RETCODE_SUCCESS = 0;
    public final static int RETCODE_FAIL = 1;
    public final static int RETCODE_CANCEL = 2;

    public void onCallBackForApp(int retId, String retMsg, String userResult);
}
