package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

/** A tracking or report call whose answer is not read. */
public class SimpleRequest extends BaseRequest {
	public SimpleRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}
}
