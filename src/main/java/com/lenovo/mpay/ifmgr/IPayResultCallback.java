/*
 * Receives a payment's result code, a signature value and result text.
 */
package com.lenovo.mpay.ifmgr;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
