package com.lenovo.lps.reaper.sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parameters of one analytics event: up to five numbered slots, each a name and a value, plus
 * free-form extras.
 */
public final class ParamMap {
	/**
	 * TreeMap keeps the slots in numeric order. put accepts any int, and each key is written as
	 * its decimal text.
	 */
	private final Map<Integer, String[]> slots = new TreeMap<Integer, String[]>();
	/**
	 * Raw map; toJson hands it as it is to new JSONObject(Map).
	 */
	private final Map extras = new HashMap();

	/** Sets slot 1..5; a later put to the same slot replaces the earlier one. */
	public void put(int slot, String name, String value) {
		slots.put(slot, new String[] { name, value });
	}

	public void putExtra(String name, String value) {
		extras.put(name, value);
	}

	public void putExtras(Map more) {
		extras.putAll(more);
	}

	/** The live extras map (String to String). */
	public Map getExtraParams() {
		return extras;
	}

	JSONObject toJson() throws JSONException {
		JSONObject params = new JSONObject();
		for (Map.Entry<Integer, String[]> e : slots.entrySet()) {
			// Slot 3 becomes "3":{"name":...,"value":...}.
			params.put(String.valueOf(e.getKey()),
					new JSONObject().put("name", e.getValue()[0]).put("value", e.getValue()[1]));
		}
		// Holds only "params" and "extras"; AnalyticsEvent adds its own fields on top.
		return new JSONObject().put("params", params).put("extras", new JSONObject(extras));
	}
}
