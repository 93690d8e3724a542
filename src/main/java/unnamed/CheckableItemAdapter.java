/*
 * Size-bounded cache whose entries report their own size and, when removed, are released back to
 * the owner's store. The owner field must be set for a removal to release anything.
 */
package unnamed;

public final class CheckableItemAdapter extends SizedCache {
    public CacheOwner owner;

    public CheckableItemAdapter(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object value) {
        CachedEntry entry = (CachedEntry) value;
        // A null value is charged one unit, so it still counts toward the maximum.
        if (entry == null) {
            return 1;
        }
        return entry.getSize();
    }

    @Override
    public final void onEntryRemoved(Object key, Object value) {
        CachedEntry entry = (CachedEntry) value;
        CacheOwner cacheOwner = this.owner;
        if (cacheOwner != null && entry != null) {
            cacheOwner.store.release(entry, true);
        }
    }
}
