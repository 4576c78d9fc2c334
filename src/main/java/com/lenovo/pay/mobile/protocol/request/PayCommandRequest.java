package com.lenovo.pay.mobile.protocol.request;

/**
 * What the pay command sends: a balance payment or a card charge.
 */
public class PayCommandRequest {
}
