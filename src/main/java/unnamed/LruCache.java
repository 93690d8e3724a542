/*
 * Keeps values in an access-ordered LinkedHashMap with a running size total, and after each put
 * evicts least recently used entries until size is at most maxSize. Subclasses can override sizeOf
 * and entryRemoved. handleError reuses the same fields for another job: map holds the first error,
 * maxSize a deadline and size a next-time value, all read from SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public long maxSize;
    public long size;
    public Serializable map;

    public LruCache(long j) {
        // With access order on, get moves an entry to the end, so trimToSize's iterator starts at
        // the least recently used entry.
        this.map = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = j;
    }

    public void entryRemoved(Object k, Object v) {
    }

    public synchronized Object get(Object k) {
        LruCacheEntry entry = (LruCacheEntry) ((LinkedHashMap) this.map).get(k);
        return entry != null ? entry.value : null;
    }

    public synchronized Object put(Object k, Object v) {
        // An item whose size is at least maxSize is never stored. For example, with maxSize 1 and
        // the default sizeOf of 1, every put is rejected, entryRemoved sees the new value, and
        // null is returned.
        int iSizeOf = sizeOf(v);
        long itemSize = iSizeOf;
        Object none = null;

        if (itemSize >= this.maxSize) {
            entryRemoved(k, v);
            return null;
        }

        if (v != null) {
            this.size += itemSize;
        }

        LruCacheEntry v0 = (LruCacheEntry) ((LinkedHashMap) this.map).put(k, v == null ? null : new LruCacheEntry(v, iSizeOf));

        // A replaced entry's size is taken back out of the total. entryRemoved fires only when the
        // old value is not equal to the new one.
        if (v0 != null) {
            this.size -= (long) v0.size;
            if (!v0.value.equals(v)) {
                entryRemoved(k, v0.value);
            }
        }

        trimToSize(this.maxSize);
        return v0 != null ? v0.value : none;
    }

    public int sizeOf(Object v) {
        return 1;
    }

    public synchronized void trimToSize(long maxSize) {
        // Evicts least recently used entries until the total size fits.
        while (this.size > maxSize) {
            Iterator iterator = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            LruCacheEntry toRemove = (LruCacheEntry) entry.getValue();
            this.size -= (long) toRemove.size;
            Object key = entry.getKey();
            iterator.remove();
            entryRemoved(key, toRemove.value);
        }
    }

    public void handleError(Exception error) {
        try {
            long uptimeMs = SystemClock.elapsedRealtime();

            // The first error seen is kept. The deadline is set 200 ms ahead only while it is
            // unset and ReentrancyTracker.recursiveLockDepth is at most 0. For example, an error
            // at 1000 sets the deadline to 1200; an error at 1210 throws the first error with the
            // later one suppressed and resets all three fields.
            if ((Exception) this.map == null) {
                this.map = error;
            }
            if (this.maxSize == -9223372036854775807L && ReentrancyTracker.recursiveLockDepth.get() <= 0) {
                this.maxSize = 200L + uptimeMs;
            }

            long j = this.maxSize;
            if (j != -9223372036854775807L && uptimeMs >= j) {
                Throwable firstError = (Exception) this.map;
                if (firstError != error) {
                    firstError.addSuppressed(error);
                }
                Exception pendingError = (Exception) this.map;
                this.map = null;
                this.maxSize = -9223372036854775807L;
                this.size = -9223372036854775807L;
                throw pendingError;
            }
            this.size = uptimeMs + 50L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This constructor leaves map null and puts the sentinel that handleError treats as unset into
     * both numbers.
     */
    public LruCache() {
        this.maxSize = -9223372036854775807L;
        this.size = -9223372036854775807L;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
