/*
 * Static shortcut to NetworkState.isConnected for the given context.
 */
package com.brilavik.common;

import android.content.Context;

public class NetworkChecker {
	public static boolean isNetworkAvailable(Context context) { return NetworkState.isConnected(context); }
}
