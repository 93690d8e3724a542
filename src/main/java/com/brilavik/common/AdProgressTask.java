package com.brilavik.common;

import android.content.Context;

import java.util.UUID;

/** Ad session state: the request id and which ad server answers (a setting, "ad_server"). */
public class AdProgressTask {
	public static final String PREFS = "com.dorretec.android.ad", KEY_SERVER = "ad_server";
	private static AdProgressTask instance;
	private String requestId = UUID.randomUUID().toString();

	public static synchronized AdProgressTask getInstance() {
		if (instance == null)
			instance = new AdProgressTask();
		return instance;
	}

	public String getRequestId() { return requestId; }

	public void newRequestId() { requestId = UUID.randomUUID().toString(); }

	/** The ad server set for this install, or null for the real one. */
	public String getServer(Context ctx) {
		String server = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER, null);
		return server == null || server.isEmpty() ? null : server;
	}

	public void setServer(Context ctx, String server) {
		ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SERVER, server).apply();
	}

	public boolean isRealServer(Context ctx) { return getServer(ctx) == null; }
}
