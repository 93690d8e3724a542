/*
 * Closing this handle decrements a shared reference count and may release the key from the pool.
 */
package unnamed;

public final class CountedRelease implements AutoCloseable {
    public final RefCounter counter;
    public final ResourcePool pool;
    public final Object key;

    public CountedRelease(RefCounter counter, ResourcePool pool, Object key) {
        this.counter = counter;
        this.pool = pool;
        this.key = key;
    }

    @Override
    public final void close() {
        RefCounter counter = this.counter;
        // The count is decremented on every close, so closing twice counts twice: a count of 1
        // becomes 0 and then -1.
        int remaining = --counter.count;
        // Release runs only when a release is pending and no references remain.
        if (counter.releasePending && remaining <= 0) {
            pool.getReleaser().release(key);
        }
    }
}
