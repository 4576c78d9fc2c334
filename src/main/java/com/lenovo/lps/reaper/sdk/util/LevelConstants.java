/*
 * Declares a two-value log level enum; the default level is LV0's ordinal, 0.
 */
package com.lenovo.lps.reaper.sdk.util;

public interface LevelConstants {

	enum LogLevel {
		LV0,
		LV1
	};

	/**
	 * Default Level
	 */
	public final static int defaultLevel = LogLevel.LV0.ordinal();
}
