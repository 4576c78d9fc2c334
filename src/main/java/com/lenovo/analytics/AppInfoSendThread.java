package com.lenovo.analytics;

import org.json.JSONException;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Posts one earlier session's usage record off the main thread. A JSON error is only logged and
 * nothing is retried.
 */
final class AppInfoSendThread extends Thread
{
	final PayInitializer owner;
	final UsageEvent info;

	AppInfoSendThread(PayInitializer owner, UsageEvent info)
	{
		super();
		this.owner = owner;
		this.info = info;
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
	}
}
