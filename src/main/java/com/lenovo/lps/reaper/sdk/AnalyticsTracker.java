/*
 * Keeps one process-wide tracker whose queue is drained by a single sender thread, one event at a
 * time in tracking order. trackEvent appends an event and schedules a flush. upload peeks at the
 * head, posts it, and removes it only after an HTTP 200, so a failing head holds back every event
 * behind it until a later flush runs. NetworkMonitor's wifi receiver also calls flush. initialize
 * must come first, because post and upload read the URL and context that LocalConfig loads there.
 */
package com.lenovo.lps.reaper.sdk;

import android.content.Context;

import com.lenovo.lps.reaper.sdk.api.AnalyticsEvent;
import com.lenovo.lps.reaper.sdk.api.ParamMap;
import com.lenovo.lps.reaper.sdk.localconfig.LocalConfig;
import com.lenovo.lps.reaper.sdk.util.Logger;
import com.lenovo.lps.reaper.sdk.util.NetworkMonitor;
import com.lenovo.lps.reaper.sdk.util.TrafficCounter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Client of the analytics service. Each tracked event is completed by TrafficCounter.enrichEvent,
 * queued, and uploaded on a background thread as one JSON POST to the upload URL of LocalConfig.
 * An event the server does not take (no answer or not HTTP 200) stays queued for the next upload
 * or until wifi comes on.
 */
public final class AnalyticsTracker {
	private static final AnalyticsTracker instance = new AnalyticsTracker();

	private final LinkedList<AnalyticsEvent> queue = new LinkedList<AnalyticsEvent>();
	/**
	 * Having one worker means flushes run one after another, so two uploads never post the same
	 * head at the same time; a flush queued behind another simply finds the queue empty.
	 */
	private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "analytics-upload");
			t.setDaemon(true);
			return t;
		}
	});
	/**
	 * This is volatile so that a trackEvent call on any thread sees the write made by initialize.
	 */
	private volatile boolean initialized;

	private AnalyticsTracker() {
	}

	public static AnalyticsTracker getInstance() {
		return instance;
	}

	public boolean isTrackerInitialized() {
		return initialized;
	}

	public void initialize(Context context) {
		LocalConfig.getInstance().init(context);
		initialized = true;
	}

	public void trackEvent(String category, String action, String label, int value) {
		trackEvent(category, action, label, value, null);
	}

	/** Events tracked before initialize are dropped. */
	public void trackEvent(String category, String action, String label, int value, ParamMap params) {
		if (!initialized) {
			Logger.logInfo("tracker not initialized, event dropped: " + category + "/" + action);
			return;
		}
		AnalyticsEvent event = new AnalyticsEvent(category, action, label, value, params);
		TrafficCounter.enrichEvent(event);
		// The queue is guarded by its own lock because callers of trackEvent and the sender thread
		// both touch it; the slow post runs outside that lock.
		synchronized (queue) {
			queue.add(event);
		}
		flush();
	}

	public void trackThrowable(Exception e) {
		Logger.logError("tracked exception", e);
	}

	public void setUserId(String userId) {
		TrafficCounter.UserIdStore.saveUserId(userId);
	}

	/** Uploads the queued events in order on the sender thread. */
	public void flush() {
		sender.execute(new Runnable() {
			@Override
			public void run() {
				upload();
			}
		});
	}

	private void upload() {
		while (true) {
			AnalyticsEvent event;
			synchronized (queue) {
				event = queue.peek();
			}
			if (event == null) {
				return;
			}
			// On failure the event stays at the head and the loop stops instead of retrying;
			// waitForWifi arms at most one receiver, which calls flush again once wifi is on.
			if (!post(event)) {
				NetworkMonitor.waitForWifi(LocalConfig.getInstance().getContext());
				return;
			}
			synchronized (queue) {
				// The event is removed only after it was taken, so a failed or interrupted post
				// leaves it queued for the next attempt.
				queue.remove(event);
			}
		}
	}

	private static boolean post(AnalyticsEvent event) {
		String url = LocalConfig.getInstance().getUploadUrl();
		// With no reaper_url meta-data, every post returns false and the queue keeps growing.
		if (url == null) {
			Logger.logInfo("no upload url (meta-data reaper_url)");
			return false;
		}
		try {
			byte[] body = event.toJson().toString().getBytes("UTF-8");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			int code = conn.getResponseCode();
			conn.disconnect();
			Logger.logInfo("uploaded " + event.getCategory() + "/" + event.getAction() + ": " + code);
			// Any other code counts as a failure, so for example 201 or 500 both leave the event
			// queued.
			return code == 200;
		} catch (Exception e) {
			Logger.logError("upload failed", e);
			return false;
		}
	}
}
