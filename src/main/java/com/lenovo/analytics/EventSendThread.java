package com.lenovo.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Turns every stored preference entry into an event with count 1 and posts them as one batch of
 * message type 4.
 */
final class EventSendThread extends Thread
{
	final AnalyticsTracker2 owner;

	EventSendThread(AnalyticsTracker2 owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		ArrayList<EventRecord> eventList = null;
		EventBatchMessage eventBatchMsg = new EventBatchMessage();
		eventBatchMsg.msgType = 4;
		eventBatchMsg.terminalId = AppInstallChecker.getTerminalId(owner.context);
		eventBatchMsg.transSeq = owner.getEventTag();
		eventBatchMsg.waresId = owner.getEventSource();
		eventList = new ArrayList<EventRecord>();

		Map<String, ?> map = owner.prefs.getAll();
		Set<String> keys = map.keySet();

		for (String key : keys)
		{
			// Skips the attempt counter, which lives in the same file as the events.
			if (key.startsWith(AnalyticsTracker2.sendTimesKey))
			{
				continue;
			}
			EventRecord eventRecord = new EventRecord();
			eventRecord.time = key;
			// Every other entry must be a string starting with a numeric id; a non-numeric id
			// throws out of run.
			String value = (String) map.get(key);
			String[] values = value.split("_", 2);
			eventRecord.eventId = Integer.parseInt(values[0]);

			if (values.length == 2 && values[1].length() > 0)
			{
				eventRecord.info = values[1];
			}
			eventRecord.count = 1;
			eventList.add(eventRecord);

		}
		eventBatchMsg.eventNum = eventList.size();
		eventBatchMsg.events = eventList;
		if (eventBatchMsg.eventNum <= 0)
		{
			return;

		}

		if (eventBatchMsg.events != null && !eventBatchMsg.events.isEmpty())
		{

			try
			{
				boolean upload = AnalyticsTracker2.postEvent(eventBatchMsg.toJson());
				// On success everything is cleared, the counter included, so the counter is
				// written back right after. On failure the events stay for the next flush. Either
				// way the attempt counts toward the maximum.
				if (upload)
				{
					if (AnalyticsTracker2.enabled)
					{
						owner.prefsEditor.clear();
						owner.prefsEditor.commit();
						AnalyticsTracker2.sendCount++;
						owner.prefsEditor.putString(AnalyticsTracker2.sendTimesKey,
								"" + AnalyticsTracker2.sendCount);
						owner.prefsEditor.commit();
					}
				}
				else
				{
					if (AnalyticsTracker2.enabled)
					{
						AnalyticsTracker2.sendCount++;
						owner.prefsEditor.putString(AnalyticsTracker2.sendTimesKey,
								"" + AnalyticsTracker2.sendCount);
						owner.prefsEditor.commit();
					}
				}

			}
			catch (JSONException e)
			{
				Logger.log(e.toString());
				return;
			}
		}
	}
}
