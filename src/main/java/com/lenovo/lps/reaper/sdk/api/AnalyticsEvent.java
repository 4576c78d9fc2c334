package com.lenovo.lps.reaper.sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event as it is uploaded: category, action, label, a value and its parameters.
 */
public final class AnalyticsEvent {
	private final String category;
	private final String action;
	private final String label;
	private final int value;
	/**
	 * Not final, because setParamMap may replace the parameters after construction.
	 */
	private ParamMap paramMap;

	public AnalyticsEvent(String category, String action, String label, int value, ParamMap paramMap) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
		this.paramMap = paramMap;
	}

	public String getCategory() {
		return category;
	}

	public String getAction() {
		return action;
	}

	public ParamMap getParamMap() {
		return paramMap;
	}

	public void setParamMap(ParamMap paramMap) {
		this.paramMap = paramMap;
	}

	/** The upload body: {category, action, label, value, params:{slot:{name,value}}, extras}. */
	public JSONObject toJson() throws JSONException {
		// The params and extras object comes first, and the four top-level keys are put onto it.
		JSONObject json = paramMap == null ? new JSONObject() : paramMap.toJson();
		return json.put("category", category).put("action", action)
				.put("label", label == null ? "" : label).put("value", value);
	}
}
