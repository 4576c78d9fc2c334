package com.lenovo.pay.mobile.protocol.request;

/**
 * Ends the session; the token goes with every request.
 */
public class EndSessionRequest {
}
