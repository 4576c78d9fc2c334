/*
 * Command interface with a single run method, taking no arguments.
 */
package com.lenovo.pay.mobile.iapppaysecservice.flow;

public interface Task {
    public abstract void run();

}
