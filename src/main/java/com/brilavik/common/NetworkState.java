/*
 * Reports whether the active network is connected. It gives false when there is no connectivity
 * service or no active network.
 */
package com.brilavik.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public class NetworkState {
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Gives the same answer as isConnected.
	 */
	public static boolean isAvailable(Context context) { return isConnected(context); }
}
