/*
 * Contract for turning an XML stream into an object of a caller-given class, with an optional
 * integer that selects the parsing mode.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.parse;

import java.io.InputStream;

public interface IXmlParseService {

	/**
	 * @param classType
	 * 			: 1表示商户信息
	 */
	public abstract Object getByParseXml(InputStream in, Class<?> clazz,
			int classType) throws Exception;

	public abstract Object getByParseXml(InputStream in, Class<?> clazz)
			throws Exception;

}
