/*
 * Logs ad SDK messages under one tag. Debug and info messages need debugEnabled, while errors
 * always log.
 */
package com.brilavik.common;

import android.util.Log;

/** Log output of the ad SDK; quiet unless debugging is switched on. */
public class AdCountdownTask {
	private static final String TAG = "AdSDK";
	public static boolean debugEnabled = false;

	/**
	 * String.valueOf writes a null message as "null" rather than failing.
	 */
	public static void d(String msg) { if (debugEnabled) Log.d(TAG, String.valueOf(msg)); }
	public static void debug(String msg) { d(msg); }
	public static void logDebug(String msg) { d(msg); }
	public static void log(String msg) { d(msg); }
	public static void i(String msg) { if (debugEnabled) Log.i(TAG, String.valueOf(msg)); }
	public static void info(String msg) { i(msg); }
	public static void logInfo(String msg) { i(msg); }
	public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
	public static void error(String msg) { e(msg); }
}
