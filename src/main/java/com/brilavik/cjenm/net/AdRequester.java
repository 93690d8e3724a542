/*
 * Turns ad requests into URLs, fetches them on a background thread and hands each answer to the
 * registered surface on the main thread. request and send add an AdRequest's query to the banner
 * or ending base URL taken from UrlManager. Subclasses such as ImageDownloader share deliver.
 */
package com.brilavik.cjenm.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilavik.common.AsyncRunner;
import com.brilavik.common.network.NetworkTask;
import com.dorretec.android.network.UrlManager;


/** Sends ad, impression and tracking requests and hands the answers to the surface on the main thread. */
public class AdRequester {
	protected final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	/**
	 * Holds only one surface: setListener and setSurface both replace it, so the last call wins.
	 */
	private AdSurface surface;

	public AdRequester(Context context) {
		this.context = context;
	}

	public void setListener(AdSurface surface) { this.surface = surface; }

	public void setSurface(AdSurface surface) { this.surface = surface; }

	/** A banner ad. */
	public void request(AdRequest request) { fetch(UrlManager.getInstance().urlImgBanner(context) + request.toQuery()); }

	/** An ending ad. */
	public void send(AdRequest request) { fetch(UrlManager.getInstance().urlEnding(context) + request.toQuery()); }

	public void sendImpression(String url) { requestUrl(url); }

	public void sendRequest(String url) { requestUrl(url); }

	/** A report whose answer is not read. */
	public void requestUrl(final String url) {
		AsyncRunner.execute(() -> NetworkTask.get(url));
	}

	private void fetch(final String url) {
		AsyncRunner.execute(() -> {
			String body = NetworkTask.get(url);
			// A null body reports what -100; any other body reports what 0 with the text.
			deliver(body == null ? -100 : 0, body);
			return null;
		});
	}

	protected void deliver(int what, Object obj) {
		final Message msg = Message.obtain(null, what, obj);
		// The surface is read when the post runs. If it is set to null before then, the answer is
		// dropped; if it is replaced, the new surface gets the answer.
		main.post(() -> {
			if (surface == null)
				return;
			// All three forms get the same Message, so a surface that overrides more than one of
			// them reacts more than once.
			surface.onMessage(msg);
			surface.handleMessage(msg);
			if (surface instanceof com.brilavik.cjenm.c.AdSurface)
				((com.brilavik.cjenm.c.AdSurface) surface).handleResponse(msg);
		});
	}
}
