/*
 * Default IXmlParseService whose two parse methods both return null; subclasses override the
 * overloads they support.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.parse;

import java.io.InputStream;

public class XmlParseService implements IXmlParseService {
	public XmlParseService() {
	}

	@Override
	public Object getByParseXml(InputStream in, Class<?> clazz)
			throws Exception {

		return null;
	}

	@Override
	public Object getByParseXml(InputStream in, Class<?> clazz, int classType)
			throws Exception {

		return null;
	}
}
