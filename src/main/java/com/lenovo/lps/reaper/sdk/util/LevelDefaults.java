/*
 * Re-exports LevelConstants.defaultLevel, so its value is LV0's ordinal, 0.
 */
package com.lenovo.lps.reaper.sdk.util;

public interface LevelDefaults {

	/**
	 * Default Level
	 */
	public final static int levelDefault = LevelConstants.defaultLevel;
}
