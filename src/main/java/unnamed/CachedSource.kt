package unnamed

/** A keyed value served from a cache, fetched as a result. */
interface CachedSource {
    suspend fun fetch(key: String): Result<Any?>
}
