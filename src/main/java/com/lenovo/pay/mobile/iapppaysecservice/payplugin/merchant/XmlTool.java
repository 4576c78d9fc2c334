/*
 * Converts the plugin's request and response objects to and from XML. fromXml delegates to
 * MerchantXmlParseService with parse type 1 and returns null when the input is null or parsing
 * throws. toXml uses reflection to write a "pomp" root element. Its application and optional
 * version attributes come from fields of those names, followed by one CDATA child element per
 * remaining non-null declared field, named after that field.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant;

import android.util.Log;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.object.MerchantObject;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.parse.MerchantXmlParseService;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public final class XmlTool {

	@SuppressWarnings("unchecked")
	public static Object fromXml(String xml, @SuppressWarnings("rawtypes") Class targetClass) {
		Object result = null;
		if (xml != null) {
			try {
				// getBytes uses the platform default charset to produce the bytes the parser
				// reads.
				byte[] bytes = xml.getBytes();
				ByteArrayInputStream inputStream = new ByteArrayInputStream(
						bytes);
				MerchantXmlParseService parseService = new MerchantXmlParseService();
				int parseType = 1;
				result = parseService.getByParseXml(inputStream,
						targetClass, parseType);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("异常3：" + e.getMessage());
			}
		}
		return result;
	}

	public static String toXml(MerchantObject basicObj) {
		Logger.debug("basicObj:"+basicObj.toString());
		String tag = "XmlTool";
		StringWriter stringWriter = new StringWriter();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlSerializer xmlSerializer = factory.newSerializer();
			xmlSerializer.setOutput(stringWriter);
			xmlSerializer.startDocument("UTF-8", false);
			Class<? extends MerchantObject> dataClass = basicObj.getClass();
			Logger.debug("dataClass:" + dataClass.toString());
			// Only fields declared on the object's own class are written, not inherited ones, and
			// getDeclaredFields does not guarantee their order.
			Field[] fields = dataClass.getDeclaredFields();
			Logger.debug("fields:" + fields.toString());
			xmlSerializer.startTag("", "pomp");

			// An object without an "application" field throws here, and the outer catch then
			// returns only what was written so far.
			Field appliField = dataClass.getDeclaredField("application");
			appliField.setAccessible(true);
			xmlSerializer.attribute(null, "application",
					String.valueOf(appliField.get(basicObj)));

			// A missing version field is tolerated, and the attribute is simply left out.
			try {
				Field versionField = dataClass.getDeclaredField("version");
				versionField.setAccessible(true);
				xmlSerializer.attribute(null, "version",
						String.valueOf(versionField.get(basicObj)));
			} catch (NoSuchFieldException e) {
				Log.i(tag, "no such version field");
				Logger.debug("异常1：no such version field");
			}

			for (Field field : fields) {
				field.setAccessible(true);
				String fieldName = field.getName();
				Logger.debug("fieldName:" +fieldName);
				if (fieldName.equals("application")||fieldName.equals("version"))
					continue;
				Object fieldValue = field.get(basicObj);
				Logger.debug("fieldValue:"+fieldValue);
				// Null fields produce no element, while a field x holding "01" becomes
				// <x><![CDATA[01]]></x>.
				if (fieldValue != null) {
					String value = String.valueOf(fieldValue);
					Logger.debug("value:" +value);
					xmlSerializer.startTag("", fieldName);
					xmlSerializer.cdsect(value);

					xmlSerializer.endTag("", fieldName);
				}
			}
			xmlSerializer.endTag("", "pomp");
			xmlSerializer.endDocument();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// After any exception this still returns the partial XML rather than signalling an error.
		return stringWriter.toString();
	}
}
