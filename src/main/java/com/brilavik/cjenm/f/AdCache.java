/*
 * Same expiry store as the storage AdCache, built from a context.
 */
package com.brilavik.cjenm.f;

import android.content.Context;

public class AdCache extends com.brilavik.cjenm.storage.AdCache {
	public AdCache(Context context) {
		super(context);
	}
}
