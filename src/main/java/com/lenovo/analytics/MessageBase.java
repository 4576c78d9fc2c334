/*
 * Common header for serializable messages: a numeric type and a terminal id.
 */
package com.lenovo.analytics;

import java.io.Serializable;

public abstract class MessageBase implements Serializable {

    public int msgType;
    public String terminalId;
}
