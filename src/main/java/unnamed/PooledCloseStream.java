/*
 * Wraps a source so that closing it also releases its hold on a cache entry. The entry is dropped
 * once its last reader closes and it is already marked removed.
 */
package unnamed;

import java.io.IOException;

public final class PooledCloseStream extends DelegatingSource {
    public final EntryCache pool;
    public final CacheEntry entry;
    public boolean closed;

    public PooledCloseStream(SourceHandle source, EntryCache pool, CacheEntry entry) {
        super(source);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The closed flag makes the release happen once, so repeated close calls never decrement
        // openCount twice. super.close still runs on every call, and if it throws, the release is
        // skipped.
        if (!closed) {
            closed = true;
            EntryCache cache = pool;
            CacheEntry cacheEntry = entry;
            synchronized (cache) {
                // the last reader of an entry marked for removal drops it from the cache
                if (--cacheEntry.openCount == 0 && cacheEntry.removed) {
                    cache.removeEntry(cacheEntry);
                }
            }
        }
    }
}
