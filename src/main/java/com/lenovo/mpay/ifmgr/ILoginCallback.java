/*
 * Receives a login outcome: one of the three return codes, a message and a time string.
 */
package com.lenovo.mpay.ifmgr;

public interface ILoginCallback {
    public final static int RETCODE_SUCCESS = 0;
    public final static int RETCODE_FAIL = 1;
    public final static int RETCODE_CANCEL = 2;

    public void onCallBack(int retId, String retMsg, String timeString);
}
