package unnamed;

/**
 * A cache entry stamped with the time it was made (PendingEntry passes its timestamp here). The
 * name CacheEntry, which the given PendingEntry line extends, stands in the tree for a copy of
 * Coil's disk-cache response, which has no timestamp constructor.
 */
public abstract class StampedEntry {
    public final long timestamp;

    public StampedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
