package com.lenovo.analytics;

import android.content.Context;

import org.json.JSONException;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Posts the usage record, then starts ForegroundMonitor whether or not the post succeeded, since
 * only the JSON error is caught.
 */
final class AppInfoThread extends Thread
{
	final PayInitializer owner;
	final UsageEvent info;
	final Context context;

	AppInfoThread(PayInitializer owner, UsageEvent info, Context context)
	{
		super();
		this.owner = owner;
		this.info = info;
		this.context = context;
	}

	public final void run()
	{
		try
		{
			PayInitializer.postInfo(info.toJson(), "APPINFO:");
		}
		catch (JSONException e)
		{
			Logger.log(e.toString());
		}

		ForegroundMonitor monitor = ForegroundMonitor.getInstance();
		monitor.start(context);
	}
}
