package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

/** The SSP request under the name that the interstitial view uses. */
public class SSPRequest extends SspRequest {
	public SSPRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}
}
