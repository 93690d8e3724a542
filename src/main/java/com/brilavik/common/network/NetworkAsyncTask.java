/*
 * Behaves exactly like NetworkTask and only renames the progress listener type;
 * setProgressBarListener stores it through setProgressListener, so show and hide work unchanged.
 */
package com.brilavik.common.network;

import android.content.Context;
import android.os.Handler;

public class NetworkAsyncTask extends NetworkTask {
	public interface ProgressBarListener extends ProgressListener {
	}

	public NetworkAsyncTask(Context context, Handler handler, boolean showProgress, boolean cancelable) {
		super(context, handler, showProgress, cancelable);
	}

	public void setProgressBarListener(ProgressBarListener l) { setProgressListener(l); }
}
