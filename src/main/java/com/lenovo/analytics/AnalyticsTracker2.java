package com.lenovo.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Singleton that buffers events in the "event_flag_35" preferences file, one entry per event keyed
 * by its millisecond timestamp, and uploads them in batches on a background thread.
 */
public final class AnalyticsTracker2 
{
	private static AnalyticsTracker2 instance = null;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Context context;
	static boolean enabled = true;
	static int sendCount = 0;
	private static String maxSendTimesKey = "max_event_send_times";
	static String sendTimesKey = "event_send_times";
	private static String eventInfoSwitchKey = "event_info_switch";
	private String eventSource;
	private String eventTag;
	
	private AnalyticsTracker2()
	{
	}

	private AnalyticsTracker2(Context context)
	{
		this.context =  context;
		prefs = context.getSharedPreferences("event_flag_35",
				android.content.Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		initSendSwitch(context);
	}

	/**
	 * The first caller's context is kept for the life of the process. Later calls return the same
	 * instance whatever context they pass.
	 */
	public static synchronized AnalyticsTracker2 getInstance(Context activity)
	{
		if (instance == null)
		{
			instance = new AnalyticsTracker2(activity);
		}

		return instance;
	}

	/**
	 * Sets the static enabled flag. It is off when "event_info_switch" is not "true", or when the
	 * stored upload-attempt count has reached "max_event_send_times" (default 5). The count grows
	 * in EventSendThread, but enabled is only recomputed here.
	 */
	public static void initSendSwitch(Context context)
	{
		enabled = true;
		ConfigStore cs = new ConfigStore(context);
		// initial from config
		String eventSwitch = cs.getValue(eventInfoSwitchKey, "true");
		if ("true".equalsIgnoreCase(eventSwitch))
		{
			String maxSendTimes = cs.getValue(maxSendTimesKey, "5");
			// A non-numeric config or stored value throws NumberFormatException out of this
			// method.
			int maxTimes = Integer.parseInt(maxSendTimes);
			SharedPreferences prefs = context.getSharedPreferences(
					"event_flag_35", android.content.Context.MODE_PRIVATE);
			String flag = prefs.getString(sendTimesKey, "0");
			sendCount = Integer.parseInt(flag);
			if (maxTimes <= sendCount)
			{
				enabled = false;
			}
		}
		else
		{
			enabled = false;
		}
	}

	/**
	 * Gzips the JSON and returns true only on HTTP 200. Any exception, including calling this
	 * before getInstance has set instance, yields false.
	 */
	public static boolean postEvent(JSONObject eventInfo)
	{
		boolean result = false;
		try
		{
			HttpPost request = new HttpPost(DeviceUtils.analyticsUrl(instance.context));
			String content = eventInfo.toString();
			Logger.log("EVENTINFO: " + content);
			byte ret[] = AppInstallChecker.gzip(content);
			ByteArrayEntity entity = new ByteArrayEntity(ret);
			entity.setContentEncoding(HTTP.UTF_8);
			request.setEntity(entity);

			request.addHeader("Content-Encoding", "gzip");

			request.addHeader("Content-Type", "application/x-gzip");

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200)
			{
				Logger.log("EVENTINFO:  success");
				result = true;
			}
			else
			{
				Logger.log("EVENTINFO: fail status: " + statusCode);
				 result = false;
			}

		}
		catch (Exception e)
		{
			Logger.log(e.toString());
			 result = false;
		}

		return result;
	}

    public final String getEventSource() {
        return this.eventSource;
    }
    
	public final void recordEvent(int eventId)
	{
		saveEvent(eventId, "");

	}

	/**
	 * Stored as "<event>_<info>". The sender splits on the first underscore only, so info may
	 * itself contain underscores. Two events in the same millisecond share a key, and the later
	 * one replaces the earlier. Nothing is stored while disabled.
	 */
	public final void saveEvent(int event, String eventInfo)
	{
		if (enabled)
		{
			long ms = new Date().getTime();
			String key = "" + ms;
			prefsEditor.putString(key, event + "_" + eventInfo);
			prefsEditor.commit();
		}
	}
	
    public final void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }
        
	public final String getEventTag() {
		return eventTag;
	}
	
	public final void setEventTag(String eventTag) {
		this.eventTag = eventTag;
	}

	// The names the pay screens call the tracker by.
	public static AnalyticsTracker2 with(Context context) { return getInstance(context); }
	public static AnalyticsTracker2 from(Context context) { return getInstance(context); }
	public final void track(int event) { recordEvent(event); }
	public final void track(int event, String info) { saveEvent(event, info); }
	public final void onEvent(int event) { recordEvent(event); }
	public final void onEvent(int event, String info) { saveEvent(event, info); }
	public final void logEvent(int event) { recordEvent(event); }
	public final void trackEvent(int event) { recordEvent(event); }
	public final void trackEvent(int event, String info) { saveEvent(event, info); }
	public final void trackPage(int event) { recordEvent(event); }
	public final void logEventWithValue(int event, String info) { saveEvent(event, info); }
	public final void trackWithValue(int event, String info) { saveEvent(event, info); }
	public final void setSign(String sign) { setEventTag(sign); }
	public final void setAppId(String appId) { setEventSource(appId); }
	public final void commit() { flushEvents(); }

	/**
	 * Each call starts a new upload thread that reads whatever entries are stored at that moment.
	 */
	public final void flushEvents()
	{
		if (enabled)
		{
			Thread thread = new EventSendThread(this);
			thread.start();
		}
	}

}
