package unnamed

/** A keyed remote string value, fetched as a result. */
interface StringSource {
    suspend fun fetch(key: String): Result<Any?>
}

/** A keyed value served from a cache, fetched as a result. */
interface CachedSource {
    suspend fun fetch(key: String): Result<Any?>
}
