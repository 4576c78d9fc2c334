/*
 * Parses an XML stream with SAX into a new instance of the requested class. The instance's fields
 * are filled with the text of elements whose tag equals a field name. getByParseXml runs the parse
 * through the private handler, closes the stream and returns whatever object the handler finished.
 * The handler creates the object when the root tag opens, copies that tag's application attribute,
 * assigns text as each element ends and publishes the object when the root closes. Only
 * MERCHANT_OBJECT yields a result; any other code gives null.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.parse;

import android.util.Log;

import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.object.MerchantObject;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MerchantXmlParseService extends XmlParseService {

	/**
	 * Type code for the MerchantObject mode; every switch in the handler acts only on this value.
	 */
	public static final int MERCHANT_OBJECT = 1;

	/**
	 * Sax解析Xml文件
	 */
	@Override
	public Object getByParseXml(InputStream in, Class<?> clazz, int classType)
			throws Exception {
		// 实例化SAXParserFactory
		SAXParser p = SAXParserFactory.newInstance().newSAXParser();
		// 实例化DefaultHandler
		SaxHandler h = new SaxHandler(clazz, classType);

		// 调用parse解析输入流
		p.parse(in, h);
		in.close();
		// 获取Xml解析的数据
		return h.getData();
	}

	/**
	 * 自定义SaxHandler类，继承自DefaultHandler
	 */
	private static class SaxHandler extends DefaultHandler {

		private static final String TAG = "PandaPaySaxHandler";

		// 标签根节点名称
		private static final String ROOT_TAG = "pomp";

		private Class<?> classObject = null;

		private int classType = MERCHANT_OBJECT;

		/**
		 * merchantTempObj is filled between the root's start and end tags and is then moved to
		 * merchantResultObj, which getData returns; merchantResultObj stays null if the root never
		 * closes.
		 */
		private MerchantObject merchantResultObj;
		private MerchantObject merchantTempObj;

		private String currentTag; // 当前正在处理的标签名字
		private StringBuffer currentValue = new StringBuffer(); // 存储字段的值

		public SaxHandler(Class<?> classObject, int classType) {
			this.classObject = classObject;
			this.classType = classType;
		}

		private Object getData() {
			switch (classType) {
			case MERCHANT_OBJECT:
				return merchantResultObj;
			}
			return null;
		}

		// 不加载外部实体
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {

			// currentTag is nulled at every end tag, so text between an end tag and the next start
			// tag is not collected.
			if (currentTag != null) {
				String value = new String(ch, start, length);
				currentValue.append(value);
			}
		}

		@Override
		public void endDocument() throws SAXException {

			super.endDocument();

		}

		@Override
		public void endElement(String uri, String localName, String name) {

			String str = currentValue.toString().trim();
			Log.i("===currentValue======", str + "  " + currentTag);
			if (str != null && !str.equals("\n\t\t\t")) {
				// Only fields declared on classObject itself are searched, not inherited ones. The
				// reflective set throws, and the error is logged and skipped, when a field cannot
				// hold a String or when a matching tag arrives while merchantTempObj is null.
				Field[] fields = classObject.getDeclaredFields();
				for (Field f : fields) {
					f.setAccessible(true);

					if (f.getName().equals(currentTag)) {
						try {
							switch (classType) {
							case MERCHANT_OBJECT:
								f.set(merchantTempObj, str);
								break;

							default:
								break;
							}
							currentTag = null; // 解析后，置空
							break;
						} catch (Exception e) {
							Log.i(TAG, "xml analysis fail");
							e.printStackTrace();
							break;
						}
					}
				}
			}

			if (ROOT_TAG.equals(name)) {
				switch (classType) {
				case MERCHANT_OBJECT:
					merchantResultObj = merchantTempObj;
					merchantTempObj = null;
					break;
				default:
					break;
				}
			}

			currentTag = null;
		}

		@Override
		public void startDocument() throws SAXException {
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {

			// Text restarts at each start tag, so only the innermost element's text reaches
			// endElement.
			currentValue.delete(0, currentValue.length());

			if (ROOT_TAG.equals(name)) {
				try {
					switch (classType) {
					case MERCHANT_OBJECT:
						merchantTempObj = (MerchantObject) classObject
								.newInstance();

						String application = attributes
								.getValue("application"); // 获取属性
						if (application != null) {
							Field applicationField = classObject
									.getDeclaredField("application");
							applicationField.setAccessible(true);
							applicationField.set(merchantTempObj, application);
						}
						break;
					default:
						break;
					}
				} catch (Exception e) {
					Log.i(TAG, "xml analysis fail");
					e.printStackTrace();
				}

			} // end if

			currentTag = name;
		}

	}
}
