/*
 * Receives a request's result as a NetworkState value, or the offline notice, after any
 * ConnectionListener has been called.
 */
package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

public interface RequestListener {
	void onConnection(Context context, NetworkRequest.NetworkState state, NetworkRequest request, Message msg);

	void onInternetNotSupport(Context context, NetworkRequest request, Message msg);
}
