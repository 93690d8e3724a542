/*
 * Keeps a per-install id in preferences and builds the uuid and os parameters added to click URLs.
 * It also gives screen size helpers.
 */
package com.brilavik.cjenm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.util.UUID;

/** The install's ad ids, cache folder names, screen sizes and the parameters sent with clicks. */
public class AdUtils {
	public static final String imageFolder = "adimage", cacheSubDir = "adending";
	public static String uuid = "", deviceId = "";

	public static void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com.brilavik.cjenm.ids", Context.MODE_PRIVATE);
		// The first call makes a random UUID and stores it. Later calls reuse it, so it lasts
		// until the app's data is cleared.
		uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).apply();
		}
		// deviceId is the same value as uuid.
		deviceId = uuid;
	}

	/**
	 * Only prefixes a slash: "adimage" gives "/adimage".
	 */
	public static String resolvePath(String folder) { return "/" + folder; }

	public static String getPath(String folder) { return resolvePath(folder); }

	private static DisplayMetrics metrics(Context context) { return context.getResources().getDisplayMetrics(); }

	public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }

	public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }

	/** The screen width in density-independent pixels. */
	public static int getScaledWidth(Context context) { return Math.round(metrics(context).widthPixels / metrics(context).density); }

	/** The parameters appended to a click URL; first tells whether they start the query. */
	public static String buildParams(Context context, boolean first) {
		// init runs on every call, so the uuid is read from preferences each time and exists even
		// if nothing called init before.
		init(context);
		// With first true the result starts with "?", otherwise with "&", as in
		// "?uuid=...&os=android". The values are URL-encoded.
		return (first ? "?" : "&") + new Uri.Builder().appendQueryParameter("uuid", uuid)
				.appendQueryParameter("os", "android").build().getEncodedQuery();
	}

	public static String getParams(Context context, boolean first) { return buildParams(context, first); }

	public static String getClickParams(Context context, boolean first) { return buildParams(context, first); }
}
