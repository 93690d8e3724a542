package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

/** Hears a request's result; each ad view implements the form it was written against. */
public interface ConnectionListener {
	default void onConnection(Context context, NetworkRequest.ResultCode resultCode, NetworkRequest request, Message msg) {}

	default void onConnection(Context context, NetworkRequest.ResultState state, NetworkRequest request, Message msg) {}

	default void onConnection(Context context, BaseRequest.Status status, BaseRequest request, Message msg) {}

	default void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {}

	default void onInternetNotSupport(Context context, BaseRequest request, Message msg) {}
}
