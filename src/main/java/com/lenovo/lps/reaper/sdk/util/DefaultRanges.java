/*
 * Interface constants: three two-element int ranges, each starting at 1, and three boolean pairs,
 * all true.
 */
package com.lenovo.lps.reaper.sdk.util;

public interface DefaultRanges {
	public final static int[] versionRanges = {1, 8};
	
	public final static int[] levelRanges = {1, 8};
	
	public final static int[] flagRanges = {1, 1};
	
	public static final boolean[] enabledA = {true, true};
	public static final boolean[] enabledB = {true, true};
	public static final boolean[] enabledC = {true, true};

}
