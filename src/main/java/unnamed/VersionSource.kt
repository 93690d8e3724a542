package unnamed

/**
 * The server side of [VersionCache]: [fetch] registers the key under an id with a value and returns
 * the count the server grants (0: nothing cached); [update] reports a new value for a cached
 * version and key and returns the count now served (0 drops the cache).
 */
interface VersionSource {
    suspend fun fetch(id: Long, key: String, value: Int): Int

    suspend fun update(version: Long, key: String, value: Int): Int
}
