/*
 * Checks that PicassoCacheCleaner.clearCache empties the memory cache a Picasso instance was built
 * with: one 4×4 bitmap goes into a 1 MiB LruCache, the cleaner runs, and the cache must report
 * size zero.
 */
package com.squareup.picasso;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicassoCacheCleanerTest {
	@Test
	public void clearsTheMemoryCache() {
		Context context = RuntimeEnvironment.getApplication();
		LruCache cache = new LruCache(1 << 20);
		Picasso picasso = new Picasso.Builder(context).memoryCache(cache).build();
		cache.set("still", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		PicassoCacheCleaner.clearCache(picasso);
		assertEquals(0, cache.size());
		picasso.shutdown();
	}
}
