package com.lenovo.lps.reaper.sdk.serverconfig;

/**
 * Settings of the analytics service. No server configuration is fetched, so its defaults hold: a
 * heartbeat every 300 s after the first fixed steps, and a session that ends after 30 minutes.
 */
public final class ServerConfig {
	private static final ServerConfig instance = new ServerConfig();

	/**
	 * In seconds; nothing in this class changes it.
	 */
	private int heartbeatStep = 300;
	/**
	 * 30 min = 30 * 60 * 1000 = 1,800,000 ms.
	 */
	private long sessionTimeout = 30 * 60 * 1000L;

	private ServerConfig() {
	}

	public static ServerConfig getInstance() {
		return instance;
	}

	/** Seconds between heartbeats once the fixed first steps are over. */
	public int getHeartbeatStep() {
		return heartbeatStep;
	}

	/** Milliseconds, compared with SystemClock.elapsedRealtime(). */
	public long getSessionTimeout() {
		return sessionTimeout;
	}
}
