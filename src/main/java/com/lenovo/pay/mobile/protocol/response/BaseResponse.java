package com.lenovo.pay.mobile.protocol.response;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.pay.exception.DataParseException;

/**
 * The common part of every pay server reply: the result code, the error code, the message and
 * the session token. Callers read the result code under several names; they are one value.
 */
public class BaseResponse {

	public int retCode;

	public int errorCode;

	public String message;

	public String tokenId;

	public BaseResponse() {
	}

	public int getRetCode() {
		return retCode;
	}

	public int getResultCode() {
		return retCode;
	}

	public int getCode() {
		return retCode;
	}

	public int getStatus() {
		return retCode;
	}

	public void setResultCode(int code) {
		retCode = code;
	}

	public String getMessage() {
		return message;
	}

	public String getTokenId() {
		return tokenId;
	}

	/**
	 * Fills the public instance fields of this reply from the server's JSON. Replies with lists
	 * override this and call it first.
	 */
	public void parse(JSONObject json) throws JSONException, DataParseException {
		readFields(this, json);
	}

	/**
	 * Sets each public instance field of the target from the key named as the field with a
	 * capital first letter ("retCode" from "RetCode"). Keys that are missing or null leave the
	 * field as it is.
	 */
	public static void readFields(Object target, JSONObject json)
			throws JSONException, DataParseException {
		// A null object counts as a parse failure, not as an empty reply.
		if (json == null) {
			throw new DataParseException("JSONObject is null");
		}
		// getFields lists the public fields, inherited ones included, so subclass fields are
		// filled as well. Fields that are not public are never touched.
		for (Field field : target.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String name = field.getName();
			// The key is the field name with its first letter upper-cased; for example, tokenId is
			// read from TokenId.
			String key = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			// isNull is true both for a missing key and for JSON null, so either case keeps the
			// field's current value.
			if (json.isNull(key)) {
				continue;
			}
			try {
				Class<?> type = field.getType();
				// Only int, long, double, boolean and String fields are set. Lists, maps and
				// objects are left to a subclass's parse.
				if (type == int.class) {
					// getInt accepts numbers and numeric strings and truncates decimals; any other
					// value throws JSONException.
					field.setInt(target, json.getInt(key));
				} else if (type == long.class) {
					field.setLong(target, json.getLong(key));
				} else if (type == double.class) {
					field.setDouble(target, json.getDouble(key));
				} else if (type == boolean.class) {
					field.setBoolean(target, json.getBoolean(key));
				} else if (type == String.class) {
					// getString coerces a number to its text, so a numeric value still fills a
					// String field.
					field.set(target, json.getString(key));
				}
			} catch (IllegalAccessException e) {
				throw new DataParseException(key + ": " + e);
			}
		}
	}

	/** Reads the array under the key as a list of plain field holders of the given type. */
	public static <T> ArrayList<T> readList(JSONObject json, String key, Class<T> type)
			throws JSONException, DataParseException {
		ArrayList<T> list = new ArrayList<T>();
		// A missing key or a value that is not an array gives an empty list.
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			try {
				// The type needs an accessible no-argument constructor; otherwise the failure is
				// rethrown as DataParseException.
				T item = type.newInstance();
				// An element that is not an object throws JSONException and stops the whole list.
				readFields(item, array.getJSONObject(i));
				list.add(item);
			} catch (InstantiationException e) {
				throw new DataParseException(key + ": " + e);
			} catch (IllegalAccessException e) {
				throw new DataParseException(key + ": " + e);
			}
		}
		return list;
	}
}
