package com.brilavik.cjenm.util;

import android.util.Log;

/** Log output of the ad views, on when the manifest's DEBUG_MODE is 1. */
public class Logger {
	public static boolean debug = false, debugMode = false;

	public static void log(String msg) {
		if (debug || debugMode)
			Log.d("AdSDK", String.valueOf(msg));
	}
}
