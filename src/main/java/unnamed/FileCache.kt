/*
 * Keeps an in-memory map from string keys to cache entries. Each operation that touches the map
 * calls scope.lock() first and scope.unlock(null) in finally. getOrFetch fills the map on a miss
 * through the kind's fetch. evict drops the map entry and deletes the backing file.
 */
package unnamed

import android.content.Context

object FileCache {
    private val scope = Constants.getDefaultConfig()
    private val cache = mutableMapOf<String, CacheEntry4>()

    suspend fun evict(context: Context, kind: CacheKind, key: String) {
        scope.lock()
        try {
            // A kind with type 0 uses the file from CoroutineLauncher.cacheFile and any other type
            // uses Logger4.dataFile. The file is deleted even when no map entry existed.
            cache.remove(key)
            (if (kind.type == 0) CoroutineLauncher.cacheFile(context, key) else Logger4.dataFile(context, key)).delete()
        } finally {
            scope.unlock(null)
        }
    }

    suspend fun getOrFetch(context: Context, kind: CacheKind, key: String): CacheEntry4 {
        scope.lock()
        try {
            // On a miss the fetch runs while the lock is held, so other callers wait for it. A
            // fetch that throws stores nothing.
            return cache[key] ?: kind.fetch(context, key).also { cache[key] = it }
        } finally {
            scope.unlock(null)
        }
    }

    /**
     * The entry is resolved under the lock, but getData and ActivityResolver.collect run after it
     * is released.
     */
    suspend fun getData2(context: Context, kind: CacheKind, key: String): Any? {
        return ActivityResolver.collect(getOrFetch(context, kind, key).getData())
    }

    /**
     * The block runs after getOrFetch has released the lock.
     */
    suspend fun withData(context: Context, kind: CacheKind, key: String, block: suspend (CacheEntry4) -> Any?): Any? {
        return getOrFetch(context, kind, key).invokeWith(block)
    }
}
