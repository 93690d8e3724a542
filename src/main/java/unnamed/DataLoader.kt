package unnamed

/**
 * Loads a screen's data: [load] fetches it (with [force] set, past any cached copy); the status
 * source says where the loader stands, which a failed load reports with its error.
 */
interface DataLoader {
    suspend fun load(force: Boolean = false): Any?

    fun statusSource(): StatusSource

    /** The loader's current status. */
    fun interface StatusSource {
        fun currentStatus(): Any?
    }
}
