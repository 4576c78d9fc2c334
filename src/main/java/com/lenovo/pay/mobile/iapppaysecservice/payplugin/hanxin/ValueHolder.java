/*
 * Mutable holder for a single string, which stays null until setValue is called.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.hanxin;

public final class ValueHolder {
	private String value;

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
