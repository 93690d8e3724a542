/*
 * Inherits all of NetworkTask's behaviour and adds nothing beyond its constructor.
 */
package com.brilavik.common.network;

import android.content.Context;
import android.os.Handler;

public class RequestTask extends NetworkTask {
	public RequestTask(Context context, Handler handler, boolean showProgress, boolean cancelable) {
		super(context, handler, showProgress, cancelable);
	}
}
