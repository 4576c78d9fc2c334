package com.lenovo.analytics;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * One buffered event. time holds the epoch-millisecond preference key as text.
 */
public final class EventRecord
{
	public String time;
	public int eventId;
	public String info = null;
	public int count;

	EventRecord()
	{

	}

	/**
	 * Formats in the device's default time zone. A non-numeric time gives "".
	 */
	private String formatTime()
	{
		String formatedTime = "";
		try
		{
			Long ms = Long.parseLong(time);
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date(ms);
			formatedTime = sf.format(date);
		}
		catch (Exception e)
		{
			Logger.log(e.toString());
		}
		
		return formatedTime;
	}

	/**
	 * eventid and count are always written; optime and eventinfo only when set.
	 */
	final JSONObject toJson() throws JSONException
	{
		JSONObject jo = new JSONObject();

		jo.put("eventid", eventId);
		jo.put("count", count);
		if (time != null)
		{
			String optime = formatTime();
			jo.put("optime", optime);
		}
		if (info != null)
		{
			jo.put("eventinfo", info);
		}
		
		return jo;
	}
}
