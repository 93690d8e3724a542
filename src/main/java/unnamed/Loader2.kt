package unnamed

/** Loads something once when called; a failure comes back in the result, as the callers log it. */
interface Loader2 {
    suspend fun load(): Result<Any?>
}
