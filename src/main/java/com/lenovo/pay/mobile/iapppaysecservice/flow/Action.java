/*
 * Command interface whose run method starts one payment choice's handling.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

public interface Action {
    public abstract void run();

}
