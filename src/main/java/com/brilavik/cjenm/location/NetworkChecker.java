/*
 * Checks connectivity through NetworkState for the context stored at construction, asking again on
 * each call.
 */
package com.brilavik.cjenm.location;

import android.content.Context;

import com.brilavik.common.NetworkState;

public class NetworkChecker {
	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() { return NetworkState.isConnected(context); }
}
