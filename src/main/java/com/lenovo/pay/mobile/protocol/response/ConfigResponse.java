/*
 * Reads the config reply: cfgVersion through BaseResponse, then every entry of the Params object
 * into params as text.
 */
package com.lenovo.pay.mobile.protocol.response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.pay.exception.DataParseException;

/**
 * The client config: its version and a map of settings.
 */
public class ConfigResponse extends BaseResponse {

	public String cfgVersion;
	public Map<String, String> params = new HashMap<String, String>();

	public Map getParams() {
		return params;
	}

	@Override
	public void parse(JSONObject json) throws JSONException, DataParseException {
		super.parse(json);
		JSONObject map = json.optJSONObject("Params");
		// params is a Map, a type readFields skips, so only this loop fills it; with no Params
		// object it stays empty.
		if (map != null) {
			for (Iterator<String> keys = map.keys(); keys.hasNext();) {
				String key = keys.next();
				params.put(key, map.getString(key));
			}
		}
	}
}
