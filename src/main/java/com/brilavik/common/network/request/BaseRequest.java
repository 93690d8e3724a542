/*
 * A NetworkRequest whose listeners also receive results through the BaseRequest overloads, as
 * Status values.
 */
package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

public class BaseRequest extends NetworkRequest {
	public enum Status { NETWORK_SUCCESS, NETWORK_FAIL, NETWORK_DATA_NULL }

	public BaseRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}
}
