/*
 * Empties the cache object held by the given Picasso instance.
 */
package com.squareup.picasso;

public class PicassoCacheCleaner {

	public static void clearCache(Picasso picasso) {
		picasso.cache.clear();
	}
}
