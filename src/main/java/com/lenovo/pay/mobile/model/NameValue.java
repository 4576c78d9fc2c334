/*
 * Serializable parameter name and value pair; toString prints both, with null shown as "null".
 */
package com.lenovo.pay.mobile.model;

import java.io.Serializable;

/**
 * 参数的名称与值
 */
public final class NameValue implements Serializable {

	public String paramName;
	public String paramValue;

	public final String toString() {
		return "ParamName:" + paramName + " ParamValue:" + paramValue;

	}
}
