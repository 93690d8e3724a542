/*
 * Size-bounded memory cache that moves each removed entry into a weak cache and measures entries
 * by their stored size.
 */
package unnamed;

import coil.memory.MemoryCache$Key;

public final class MemoryCacheCallback extends BoundedCache {
    public final ShortDramaStateField cache;

    public MemoryCacheCallback(final int n, final ShortDramaStateField cache) {
        this.cache = cache;
        super(n);
    }

    @Override
    public final void onRemoved(final Object o, final Object o2, final Object o3) {
        final MemoryCache$Key key = (MemoryCache$Key)o;
        final CacheEntry entry = (CacheEntry)o2;
        final CacheEntry entry2 = (CacheEntry)o3;
        ((WeakCache)this.cache.weakCache).put(key, entry.value, entry.extras, entry.size);
    }

    @Override
    public final int sizeOf(final Object o, final Object o2) {
        // The budget counts each entry's own size field against the limit n given at construction.
        return ((CacheEntry)o2).size;
    }
}
