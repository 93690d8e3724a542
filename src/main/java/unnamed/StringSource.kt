package unnamed

/** A keyed remote string value, fetched as a result. */
interface StringSource {
    suspend fun fetch(key: String): Result<Any?>
}
