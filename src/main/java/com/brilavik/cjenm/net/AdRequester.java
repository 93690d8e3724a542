package com.brilavik.cjenm.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilavik.common.AsyncRunner;
import com.dorretec.android.network.UrlManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends ad, impression and tracking requests and hands the answers to the surface on the main thread. */
public class AdRequester {
	protected final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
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
		AsyncRunner.execute(() -> get(url));
	}

	private void fetch(final String url) {
		AsyncRunner.execute(() -> {
			String body = get(url);
			deliver(body == null ? -100 : 0, body);
			return null;
		});
	}

	protected void deliver(int what, Object obj) {
		final Message msg = Message.obtain(null, what, obj);
		main.post(() -> {
			if (surface == null)
				return;
			surface.onMessage(msg);
			surface.handleMessage(msg);
			if (surface instanceof com.brilavik.cjenm.c.AdSurface)
				((com.brilavik.cjenm.c.AdSurface) surface).handleResponse(msg);
		});
	}

	static String get(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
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
			return null;
		} finally {
			if (con != null)
				con.disconnect();
		}
	}
}
