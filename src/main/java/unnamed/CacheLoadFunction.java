/*
 * Runs on an SQLite connection and returns a quota entry for one id and name. A stored entry whose
 * resetAt is later than timestamp is returned unchanged. Otherwise a new entry is built from the
 * clamped limit, ttl and timestamp, passed to a blocking, writable, transactional block on the
 * store's source, and then returned.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CacheLoadFunction implements Function1 {
    public final EntryRepository store;
    public final long id;
    public final String name;
    public final int limit;
    public final long timestamp;
    public final long ttl;

    public CacheLoadFunction(EntryRepository store, long id, String name, int limit, long timestamp, long ttl) {
        this.store = store;
        this.id = id;
        this.name = name;
        this.limit = limit;
        this.timestamp = timestamp;
        this.ttl = ttl;
    }

    @Override
    public final Object invoke(Object connProv) {
        ((SQLiteConnection) connProv).getClass();
        String name = this.name;
        name.getClass();
        long id = this.id;
        int limit = this.limit;
        // A negative limit becomes 0, e.g. -5 gives 0; the clamped value fills two constructor
        // slots.
        if (limit < 0) {
            limit = 0;
        }
        LivePreviewQuotaEntity existing = this.store.queryEntry(id, name);
        if (existing != null && existing.getResetAt() > this.timestamp) {
            return existing;
        }
        // A refresh keeps the stored createdAt; only a first entry takes timestamp.
        long createdAt = existing != null ? existing.getCreatedAt() : this.timestamp;
        LivePreviewQuotaEntity fresh = new LivePreviewQuotaEntity(
            id, name, limit, limit, this.ttl, createdAt, this.timestamp
        );
        androidx.room.util.DBUtil.performBlocking(this.store.source, false, true, new DispatchingLambda3(23, this.store, fresh));
        return fresh;
    }
}
