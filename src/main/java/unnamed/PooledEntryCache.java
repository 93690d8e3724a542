/*
 * Size-bounded cache that recycles entries: the removal callback puts each entry back into
 * PooledEntry's static pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledEntryCache extends SizedCache {
    // Returns each removed entry to the shared pool.
    @Override
    public final void onEntryRemoved(Object obj, Object obj2) {
        PooledEntry entry = (PooledEntry) obj;
        entry.getClass();
        ArrayDeque arrayDeque = PooledEntry.POOL;
        // ArrayDeque is not thread-safe, so each offer locks the deque itself, and other users of
        // POOL need the same lock.
        synchronized (arrayDeque) {
            arrayDeque.offer(entry);
        }
    }

    public PooledEntryCache(long l) {
        super(l);
    }
}
