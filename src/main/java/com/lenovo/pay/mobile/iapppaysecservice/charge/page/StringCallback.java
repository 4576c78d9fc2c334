/*
 * Single-method callback that receives one selected string value through onValueSelected.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

public interface StringCallback {
    void onValueSelected(String res);
}
