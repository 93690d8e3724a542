/*
 * Stores each cached ad image's expiry in a private preferences file, keyed by name.
 */
package com.brilavik.cjenm.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Expiry (epoch seconds) of each cached ad image, by file key. */
public class AdCache {
	private final SharedPreferences prefs;

	public AdCache(Context context) {
		prefs = context.getSharedPreferences("com.brilavik.cjenm.cache", Context.MODE_PRIVATE);
	}

	/**
	 * apply updates memory at once and writes the file in the background.
	 */
	public void put(String name, long expiry) { prefs.edit().putLong(name, expiry).apply(); }

	public boolean contains(String name) { return prefs.contains(name); }

	/**
	 * A name never stored gives 0, as does one stored with 0, so use contains to tell them apart.
	 */
	public Long getExpireTime(String name) { return prefs.getLong(name, 0); }

	public Long getTimestamp(String name) { return getExpireTime(name); }

	public void remove(String name) { prefs.edit().remove(name).apply(); }
}
