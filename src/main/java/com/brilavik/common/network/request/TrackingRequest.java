package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

/** A tracking or report call whose answer is not read. */
public class TrackingRequest extends NetworkRequest {
	public TrackingRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}
}
