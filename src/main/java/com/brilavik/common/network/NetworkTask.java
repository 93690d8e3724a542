/*
 * Runs one NetworkRequest off the main thread and posts its outcome to the caller's Handler.
 * execute checks connectivity first, and when offline it posts the request's no-internet delivery
 * and starts nothing. Otherwise it may show the progress listener, then downloads the body with
 * get on AsyncRunner and lets the request parse it there. Back on the handler's thread it hides
 * progress and delivers the result code; cancel suppresses only that last step.
 */
package com.brilavik.common.network;

import android.content.Context;
import android.os.Handler;

import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.AsyncRunner;
import com.brilavik.common.NetworkState;
import com.brilavik.common.network.request.NetworkRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs a request on a worker thread and hands its result back on the caller's handler. */
public class NetworkTask {
	public interface ProgressListener {
		void show();

		void hide();
	}

	private final Context context;
	private final Handler handler;
	private final boolean showProgress;
	private ProgressListener progressListener;
	/**
	 * Set from any thread and read inside the posted delivery, hence volatile; once it is true, a
	 * pending result is dropped before progress is hidden.
	 */
	private volatile boolean cancelled;

	public NetworkTask(Context context, Handler handler, boolean showProgress, boolean cancelable) {
		this.context = context;
		this.handler = handler;
		this.showProgress = showProgress;
	}

	public void setProgressListener(ProgressListener l) { progressListener = l; }

	public void execute(final NetworkRequest request) {
		if (!NetworkState.isConnected(context)) {
			handler.post(request::deliverNoInternet);
			return;
		}
		if (showProgress && progressListener != null)
			progressListener.show();
		AsyncRunner.execute(() -> {
			final NetworkRequest.ResultCode code = request.receive(get(request.getUrl()));
			handler.post(() -> {
				if (cancelled)
					return;
				if (showProgress && progressListener != null)
					progressListener.hide();
				request.deliver(code);
			});
			return null;
		});
	}

	public void cancel(boolean mayInterrupt) { cancelled = true; }

	public static String get(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// A status other than 200 returns null, which NetworkRequest.receive maps to
			// NETWORK_FAIL.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			try (InputStream in = con.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; )
					out.write(buf, 0, n);
				return out.toString("UTF-8");
			}
		} catch (Exception e) {
			// Errors are logged and also give null, so a timeout and a bad status reach the
			// request the same way.
			AdCountdownTask.error("request " + url + " : " + e);
			return null;
		} finally {
			if (con != null)
				con.disconnect();
		}
	}
}
