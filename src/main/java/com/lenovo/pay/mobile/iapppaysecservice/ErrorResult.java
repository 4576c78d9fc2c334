/*
 * A BaseResponse that only records the SessionCallback that created it, used to carry failure
 * codes.
 */
package com.lenovo.pay.mobile.iapppaysecservice;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;

final class ErrorResult extends BaseResponse {
	final SessionCallback owner;

	ErrorResult(SessionCallback sessionCallback) {
		super();
		owner = sessionCallback;
	}
}
